package notification

import android.content.Context

/** The clock view's settings source; CustomDigitalClock makes one for its context and reads nothing from it. */
class SettingRepository(val context: Context)
