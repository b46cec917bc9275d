package app.factory

import android.content.Context

/**
 * One editable property of a group (its title, its apps...), stored in the group's JSON under [key].
 * [value] holds the current setting; it starts at [defaultValue].
 */
abstract class Customization(val key: String, val defaultValue: Any?) {
    var value: Any? = defaultValue

    /** Reads the value from its stored JSON form (null when the group has none). */
    abstract fun load(context: Context, `object`: Any?)

    /** The JSON form of the value; null leaves it out of the saved group. */
    abstract fun save(context: Context): Any?

    fun get(): Any? = value
}

/** A group's own title; empty or unset means the group's default title. */
class CustomTitle(key: String, default: String) : Customization(key, default) {
    override fun load(context: Context, `object`: Any?) {
        value = `object` as String? ?: defaultValue
    }

    override fun save(context: Context): Any? = (value as String?)?.takeIf { it.isNotEmpty() && it != defaultValue }
}

/** A group's customizations by key, in display order. */
class CustomizationMap {
    private val map = LinkedHashMap<String, Customization>()

    fun add(customization: Customization) {
        map[customization.key] = customization
    }

    operator fun get(key: String): Customization? = map[key]

    fun entries(): Collection<Customization> = map.values

    /** Puts the named customizations first, in the given order; the others follow as they were. */
    fun setOrder(vararg keys: String) {
        val ordered = LinkedHashMap<String, Customization>()
        for (key in keys) map[key]?.let { ordered[key] = it }
        ordered.putAll(map.filterKeys { it !in ordered })
        map.clear()
        map.putAll(ordered)
    }
}
