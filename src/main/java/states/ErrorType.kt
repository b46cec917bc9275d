package states

/** What the wallpaper screens' error card shows: nothing, a server error, no connection, or an image that failed. */
enum class ErrorType {
    NONE,
    SERVER,
    NO_INTERNET,
    IMAGE_LOAD
}
