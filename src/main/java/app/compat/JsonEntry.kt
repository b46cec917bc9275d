package app.compat

/** One key of a [JsonWrapper]'s object, as [JsonKeySet] (mode 0) lists and looks it up. */
class JsonEntry(val json: JsonWrapper, val key: String)
