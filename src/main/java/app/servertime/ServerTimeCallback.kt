package app.servertime

import com.welrovan.android.servertime.ServerTimeResponse

/** Told the server time once it is fetched, to keep it as the app's install time (app.hotwords.InstallDateTracker). */
interface ServerTimeCallback {
    fun saveInstallTime(data: ServerTimeResponse)
}
