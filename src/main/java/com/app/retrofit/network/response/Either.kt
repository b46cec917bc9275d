package com.app.retrofit.network.response

/**
 * The outcome of a repository, database or network call: the value it produced, or the failure
 * that stopped it.
 */
sealed class Either<out T> {

    data class Success<out T>(val successVal: T) : Either<T>()

    data class Error<out L : IFailure>(val errorVal: L) : Either<Nothing>()

    fun isSuccess(): Boolean = this is Success

    /** The value of a success; null for an error. */
    fun successValue(): T? = (this as? Success<T>)?.successVal

    /** The value of a success read as the type the caller names; null for an error. */
    @JvmName("successValueAs")
    @Suppress("UNCHECKED_CAST")
    fun <R> successValue(): R? = (this as? Success<*>)?.successVal as R?
}
