package app.metadata.lazy

import app.metadata.model.PropertyProto

/**
 * Loads the annotations of the property proto [location] for the container of [container],
 * using the loader call selected by [includeAll].
 */
class IncludeAllLazyValue(
    val container: MetadataContainer,
    val includeAll: Boolean,
    val location: PropertyProto
) : Function0<List<Any?>> {
    override fun invoke(): List<Any?> {
        // When no container reference resolves for the owner, the result is an empty list rather
        // than null.
        return container.containerRef(container.context.owner)?.let {
            // includeAll picks between the full property-annotation load and the plain one; both
            // are copied into a List.
            if (includeAll) {
                container.context.components.annotationLoader.loadAllPropertyAnnotations(it, location).toList()
            } else {
                container.context.components.annotationLoader.loadPropertyAnnotations(it, location).toList()
            }
        } ?: emptyList()
    }

}
