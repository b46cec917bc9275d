@file:JvmName("EitherKt")

package com.app.retrofit.network.response

val unitSuccess: Either.Success<Unit> = Either.Success(Unit)

val unitFailure = Either.Error(Failure.Other(ErrorModel()))

/**
 * Error values pass through unchanged and the transformation is never called for them, so only the
 * success type changes.
 */
fun <L, R, T> Either<L, R>.toDomain(transformation: (R) -> T): Either<L, T> {
    return when (this) {
        is Either.Error -> this
        is Either.Success -> Either.Success(transformation(this.successVal))
    }
}
