/*
 * Presents the keys of the wrapped JSON object as a read-only Set. Mode 0 treats elements as
 * JsonEntry objects, and any other mode treats them as plain String keys. Membership checks go
 * straight to the JSON object's has, and iteration wraps its key iterator.
 */
package app.compat

class JsonKeySet(
    val json: JsonWrapper,
    val mode: Int
) : Set<Any> {
    /**
     * Captured once at construction, so keys added to or removed from the JSON object later are
     * not reflected in size.
     */
    override val size: Int = json.jsonObject.length()

    override fun contains(element: Any): Boolean {
        if (mode == 0) {
            return element is JsonEntry && json.jsonObject.has(element.key)
        } else {
            return element is String && json.jsonObject.has(element)
        }
    }

    override fun containsAll(elements: Collection<Any>): Boolean {
        if (elements.isEmpty()) return true

        for (element in elements) {
            val hasKey = if (mode == 0) {
                // Unlike contains, an element of the wrong type throws ClassCastException here
                // instead of returning false.
                json.jsonObject.has((element as JsonEntry).key)
            } else {
                json.jsonObject.has(element as String)
            }
            if (!hasKey) return false
        }
        return true
    }

    override fun isEmpty(): Boolean = size == 0

    override fun iterator(): Iterator<Any> {
        val keys = json.jsonObject.keys()
        return if (mode == 0) {
            val cloneSpec = { s: String -> JsonEntry(json, s) }
            TransformingIterator(keys, cloneSpec)
        } else {
            keys
        }
    }
}
