package app.serialization

import kotlinx.serialization.json.JsonBuilder

/**
 * JSON configuration lambda declaring ignoreUnknownKeys and isLenient both as `true`.
 */
object JsonConfigurer : (JsonBuilder) -> Unit {
    override fun invoke(jsonBuilder: JsonBuilder) {
        // Input fields with no matching property are skipped instead of failing decoding.
        jsonBuilder.ignoreUnknownKeys = true
        // Lenient mode also accepts relaxed JSON such as unquoted strings.
        jsonBuilder.isLenient = true
    }
}
