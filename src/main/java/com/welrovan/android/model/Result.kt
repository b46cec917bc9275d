package com.welrovan.android.model

/** A load's outcome for the screens: its status, the data (also kept on errors when given) and an error message. */
data class Result<out T>(val status: Status, val data: T?, val message: String?) {

    enum class Status {
        SUCCESS, ERROR, LOADING
    }

    companion object {
        @JvmStatic
        fun <T> success(data: T): Result<T> = Result(Status.SUCCESS, data, null)

        @JvmStatic
        fun <T> error(message: String, data: T? = null): Result<T> = Result(Status.ERROR, data, message)

        @JvmStatic
        fun <T> loading(data: T? = null): Result<T> = Result(Status.LOADING, data, null)
    }
}
