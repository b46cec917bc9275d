package com.welrovan.android.fenlerix.data.model

import android.net.Uri

/**
 * One row of the ringtone pickers (alarm, timer): the title shown, the sound's URI (null for the
 * app's default tone), the RingtoneManager row id (-1 for the default tone) and whether the row is
 * the chosen one.
 */
data class RingToneModel(
    val name: String,
    val uri: Uri?,
    val id: Int?,
    var selected: Boolean = false,
)

/**
 * A ringtone as the alarm repository lists it from RingtoneManager (alarm.LoadRingtonesJob):
 * title, content URI and row id.
 */
data class RingtoneDto(
    val name: String,
    val uri: Uri,
    val id: Int,
)

/** The picker row for a listed ringtone, not selected. */
fun RingtoneDto.toRinToneModel(): RingToneModel = RingToneModel(name, uri, id, false)
