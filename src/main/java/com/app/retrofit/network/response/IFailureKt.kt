/*
 * Builds an ErrorModel from a message alone, leaving body and exception null.
 */
@file:JvmName("IFailureKt")

package com.app.retrofit.network.response

fun getErrorModel(errorMessage: String): ErrorModel {
    return ErrorModel(errorMessage = errorMessage)
}
