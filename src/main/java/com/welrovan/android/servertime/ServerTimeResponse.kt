package com.welrovan.android.servertime

/** The server-time API's answer (`/api/getServerTime`): the server's clock, epoch milliseconds. */
data class ServerTimeResponse(val timeMillis: Long)
