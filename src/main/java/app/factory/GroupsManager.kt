/*
 * Keeps an ordered list of groups for one GroupType and persists it as JSON in a string preference
 * under the type's prefsKey. loadGroups parses the stored JSON, asks the subclass's create for a
 * GroupCreator per entry, restores each group's customizations, then puts any missing default
 * groups in front; saveGroups writes the list back in the version 2 format. setGroups replaces the
 * list using the same default-filling rule. While disabled, getGroups returns the lazily built
 * defaults instead, and checkIsEnabled recomputes that flag and calls onGroupsChanged only when it
 * flips.
 */
package app.factory

import android.content.Context
import java.lang.Runnable as i_2
import android.util.Log
import app.actions.DispatchLambda2
import app.factory.StringPref
import app.compat.JsonWrapper
import java.util.ArrayList
import java.util.LinkedHashSet
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

abstract class GroupsManager(val manager: FormatDateLabel, val type: GroupType) {
    val context: Context = manager.prefs.context
    /**
     * Reads and writes go through StringPref on manager.prefs, with an empty JSON object as the
     * default, so an unset preference loads as no stored tabs.
     */
    private var groupsDataJson: String by StringPref(
        manager.prefs, type.prefsKey, "{}", DispatchLambda2(6, manager.prefs, this), 8
    )
    val groups = ArrayList<Group>()
    /**
     * Computed once at construction; checkIsEnabled recomputes it with the same rule.
     */
    var isEnabled: Boolean = manager.isEnabled() && manager.activeType == type
    /**
     * Built on first access and then cached; creators whose createGroup returns null are dropped.
     */
    val defaultGroups: Lazy<List<Group>> = lazy {
        getDefaultCreators().mapNotNull { it.createGroup(context) as Group? }
    }

    fun checkIsEnabled(callback: i_2) {
        val z = manager.isEnabled() && manager.activeType == type
        if (this.isEnabled != z) {
            this.isEnabled = z
            onGroupsChanged(callback)
        }
    }

    abstract fun getDefaultCreators(): List<GroupCreator>

    abstract fun create(type: String): GroupCreator

    fun getGroups(): List<Group> {
        if (!this.isEnabled) {
            return defaultGroups.value
        }
        return this.groups
    }

    /**
     * Rebuilds groups from scratch: stored entries keep their stored order, and any missing
     * defaults end up ahead of them.
     */
    fun loadGroups() {
        groups.clear()
        var jSONArray: JSONArray
        try {
            val jSONObject = JSONObject(groupsDataJson)
            // A missing version counts as 0; anything above 2 throws and falls through to the
            // fallback parse below.
            val version = if (jSONObject.has("version")) jSONObject.getInt("version") else 0
            if (version > 2) {
                throw IllegalArgumentException("Version $version is higher than supported (2)")
            }
            jSONArray = jSONObject.getJSONArray("tabs")
            // Older data stored the type as a number
            if (version < 2) {
                for (i in 0 until jSONArray.length()) {
                    val tab = jSONArray.getJSONObject(i)
                    if (tab.has("type")) {
                        tab.put("type", tab.getInt("type").toString())
                    }
                }
            }
        } catch (e: IllegalArgumentException) {
            // Fallback for data that is not a versioned object: the whole string is tried as a
            // bare JSON array, and if that fails too the list starts empty, leaving only defaults.
            // A version above 2 also ends empty here, since an object string does not parse as an
            // array.
            jSONArray = try {
                JSONArray(groupsDataJson)
            } catch (e2: JSONException) {
                JSONArray()
            }
        } catch (e: JSONException) {
            jSONArray = try {
                JSONArray(groupsDataJson)
            } catch (e2: JSONException) {
                JSONArray()
            }
        }
        val linkedHashSet = LinkedHashSet<GroupCreator>()
        // Logs under the simple class name taken from the current stack frame.
        val className = Throwable().stackTrace[0].className
        Log.e(className.substringAfterLast('.'), "loadGroups")
        val tabs = (0 until jSONArray.length()).map { jSONArray.getJSONObject(it) }
        for (jSONObject2 in tabs) {
            val groupType = if (jSONObject2.has("type")) jSONObject2.getString("type") else "-1"
            val creator = create(groupType)
            // LinkedHashSet membership uses GroupCreator equality, so the defaults pass below
            // skips any creator already produced from a stored entry.
            linkedHashSet.add(creator)
            val group = creator.createGroup(this.context) as Group?
            if (group != null) {
                val values = JsonWrapper(jSONObject2)
                for (customization in group.customizations.entries()) {
                    customization.load(this.context, values[customization.key])
                }
                groups.add(group)
            }
        }
        // Walking defaults in reverse and inserting each at index 0 keeps them in declared order
        // at the front: with defaults [A, B] and stored [C], B goes in first, then A, giving [A,
        // B, C].
        for (creator in getDefaultCreators().asReversed()) {
            if (!linkedHashSet.contains(creator)) {
                val group = creator.createGroup(this.context) as Group?
                if (group != null) {
                    groups.add(0, group)
                }
            }
        }
    }

    abstract fun onGroupsChanged(callback: i_2)

    /**
     * Each entry holds the group's type plus every customization whose save returns non-null; null
     * results are left out.
     */
    fun saveGroups() {
        val jSONArray = JSONArray()
        for (group in groups) {
            val hashMap = HashMap<String, Any>()
            hashMap["type"] = group.type
            for (customization in group.customizations.entries()) {
                val saved = customization.save(this.context)
                if (saved != null) {
                    hashMap[customization.key] = saved
                }
            }
            jSONArray.put(JSONObject(hashMap))
        }
        val jSONObject = JSONObject()
        // Always written as version 2 with string types, so the next loadGroups skips the
        // numeric-type conversion.
        jSONObject.put("version", 2)
        jSONObject.put("tabs", jSONArray)
        groupsDataJson = jSONObject.toString()
    }

    /**
     * Same default-filling rule as loadGroups, with creators looked up from each group's type;
     * nothing is persisted until saveGroups runs.
     */
    fun setGroups(list: List<Group>) {
        groups.clear()
        groups.addAll(list)
        val linkedHashSet = LinkedHashSet<GroupCreator>()
        for (group in list) {
            linkedHashSet.add(create(group.type))
        }
        for (creator in getDefaultCreators().asReversed()) {
            if (!linkedHashSet.contains(creator)) {
                val group = creator.createGroup(this.context) as Group?
                if (group != null) {
                    groups.add(0, group)
                }
            }
        }
    }
}
