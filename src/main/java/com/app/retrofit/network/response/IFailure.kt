/*
 * Contract that every failure exposes an ErrorModel, as each Failure subclass does.
 */
package com.app.retrofit.network.response

interface IFailure {
    val errorModel: ErrorModel
}
