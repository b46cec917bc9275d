package app.compat

import org.json.JSONObject

/** Read access to a JSON object by key: a missing key (or JSON null) reads as null. */
class JsonWrapper(private val json: JSONObject) {
    operator fun get(key: String): Any? = if (json.isNull(key)) null else json.get(key)
}
