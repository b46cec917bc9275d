/*
 * Sorts failures into six kinds, each carrying an ErrorModel. Because Failure is sealed, a when
 * over it can cover every kind without an else branch.
 */
package com.app.retrofit.network.response

sealed class Failure(override val errorModel: ErrorModel) : IFailure {
    /**
     * Each subclass redeclares errorModel in its own constructor, so data-class equals, copy and
     * toString include it.
     */
    data class Other(override val errorModel: ErrorModel) : Failure(errorModel = errorModel)
    data class Network(override val errorModel: ErrorModel) : Failure(errorModel)
    data class Data(override val errorModel: ErrorModel) : Failure(errorModel)
    data class UnknownHost(override val errorModel: ErrorModel) : Failure(errorModel)
    data class HttpErrors(override val errorModel: ErrorModel) : Failure(errorModel)
    data class Timeout(override val errorModel: ErrorModel) : Failure(errorModel)
}
