/*
 * Runs one of three actions chosen by the integer tag, and the companion holds one shared instance
 * per tag. Tag 0 sets a one-hour minimum fetch interval on a Remote Config settings builder. Tag 1
 * only casts its argument to ItemMarker. Any other tag upper-cases the first character of a
 * string.
 */
package app.actions

import app.compat.ItemMarker
import java.util.Locale
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings

class ConfigOrCapitalizeAction(val tag: Int) : Function1<Any, Any> {

    companion object {
        val REMOTE_CONFIG_SETTINGS: ConfigOrCapitalizeAction = ConfigOrCapitalizeAction(0)
        val PASSTHROUGH_ARG: ConfigOrCapitalizeAction = ConfigOrCapitalizeAction(1)
        val CAPITALIZE_FIRST: ConfigOrCapitalizeAction = ConfigOrCapitalizeAction(2)
    }

    override operator fun invoke(arg: Any): Any {
        return when (tag) {
            0 -> {
                val settings = arg as FirebaseRemoteConfigSettings.Builder
                settings.setMinimumFetchIntervalInSeconds(3600L)
                Unit
            }
            1 -> {
                arg as ItemMarker
                Unit
            }
            else -> {
                val input = arg as String
                // An empty string is returned unchanged; "hello" becomes "Hello", and "Hello" is
                // rebuilt as it was.
                if (input.length > 0) {
                    val filterResult = input[0]
                    val firstChar =  if (filterResult.isLowerCase()) {
                        filterResult.titlecase(Locale.getDefault())
                    } else {
                        filterResult.toString()
                    }
                    firstChar + input.substring(1)
                } else {
                    input
                }
            }
        }
    }
}
