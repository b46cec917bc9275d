package app.factory

/**
 * The values of a group's customizations while its edit dialog is open (sets copied), written back
 * to the group by [applyTo] only when the edit is saved.
 */
class HeaderClickHandler(config: CustomizationMap) {
    val values = LinkedHashMap<String, Any?>()

    init {
        for (customization in config.entries()) {
            val value = customization.value
            values[customization.key] = if (value is Set<*>) HashSet(value) else value
        }
    }

    operator fun get(key: String): Any? = values[key]

    operator fun set(key: String, value: Any?) {
        values[key] = value
    }

    fun applyTo(config: CustomizationMap) {
        for ((key, value) in values) config[key]?.value = value
    }
}
