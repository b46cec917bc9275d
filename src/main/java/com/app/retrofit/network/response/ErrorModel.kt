/*
 * Holds optional failure details: raw body, message and exception, each defaulting to null.
 */
package com.app.retrofit.network.response

data class ErrorModel(
    val errorBody: String? = null,
    val errorMessage: String? = null,
    val exception: Exception? = null
)
