package app.compat

import org.json.JSONObject

/** Read access to a JSON object by key: a missing key (or JSON null) reads as null. */
class JsonWrapper(val jsonObject: JSONObject) {
    operator fun get(key: String): Any? = if (jsonObject.isNull(key)) null else jsonObject.get(key)
}
