package com.android.launcher3.database

import android.content.Intent

/**
 * An installed app that LocalAppsRepository lists: its label, its package and its launch intent.
 * Two entries are equal when label and package are (Intent has no value equality).
 */
class LocalApp(val name: String, val packageName: String, val launchIntent: Intent) {
    override fun equals(other: Any?): Boolean =
        other is LocalApp && other.name == name && other.packageName == packageName

    override fun hashCode(): Int = name.hashCode() * 31 + packageName.hashCode()

    override fun toString(): String = "LocalApp(name=$name, packageName=$packageName)"
}
