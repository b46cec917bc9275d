/*
 * Offers ready-made Unit success and failure results, plus a mapper that converts the value inside
 * a successful Either.
 */
@file:JvmName("EitherKt")

package com.app.retrofit.network.response

val unitSuccess: Either.Success<Unit> = Either.Success(Unit)

val unitFailure = Either.Error(Failure.Other(ErrorModel()))

fun <R, T> Either<R>.toDomain(transformation: (R) -> T): Either<T> {
    // An error is returned unchanged and transformation is not called.
    return when (this) {
        is Either.Error<*> -> this
        is Either.Success -> Either.Success(transformation(this.successVal))
    }
}
