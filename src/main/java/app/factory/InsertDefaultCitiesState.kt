/*
 * A Customization whose value is either a set of ComponentKeys or a plain string, fixed by which
 * constructor runs. The set form is stored as a JSON array of key strings: load turns each string
 * back into a ComponentKey through Utilities.makeComponentKey, and save writes each key's toString
 * into a new array. The string form is loaded and saved as is.
 */
package app.factory

import android.content.Context
import com.android.launcher3.Utilities
import com.android.launcher3.util.ComponentKey
import org.json.JSONArray
import org.json.JSONException
import java.util.HashSet

// kind 0: set of component keys; kind 1: plain string value
abstract class SetCustomization : Customization {
    private val kind: Int

    constructor(key: String, default: String) : super(key, default) {
        kind = 1
    }

    constructor(key: String, default: Set<*>) : super(key, default) {
        kind = 0
    }

    @Throws(JSONException::class)
    final override fun load(context: Context, `object`: Any?) {
        when (kind) {
            0 -> {
                val array = `object` as JSONArray?
                if (array == null) {
                    value = null
                } else {
                    val keys = HashSet<ComponentKey>()
                    for (i in 0 until array.length()) {
                        val key = Utilities.makeComponentKey(context, array.get(i) as String)
                        keys.add(key)
                    }
                    value = keys
                }
                // A null array resets the value to a new HashSet copied from the default, so later
                // edits to the value leave the default set untouched.
                if (value == null) {
                    value = HashSet(defaultValue as Collection<*>)
                }
            }
            else -> value = `object` as String?
        }
    }

    override fun save(context: Context): Any? {
        if (kind == 1) return value
        // An unset value saves as null, not as an empty array.
        val keys = value as Set<ComponentKey>? ?: return null
        val array = JSONArray()
        for (componentKey in keys) {
            array.put(componentKey.toString())
        }
        return array
    }
}
