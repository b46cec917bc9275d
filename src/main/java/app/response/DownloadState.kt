package app.response

/** The outcome of saving a wallpaper to a file, as the wallpaper screen toasts it. */
sealed class DownloadState {
    data class Done(val filePath: String) : DownloadState()
    data class Error(val errorMessage: String?) : DownloadState()
}
