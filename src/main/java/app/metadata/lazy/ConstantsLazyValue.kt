/*
 * Loads the callable annotations of proto with kind for the container's owner, and returns an
 * empty list when no container ref is found.
 */
package app.metadata.lazy

import app.metadata.protobuf.Message

class ConstantsLazyValue(
    val container: MetadataContainer,
    val proto: Message,
    val kind: EnumEntry
) : Function0<List<Any?>> {
    override fun invoke(): List<Any?> {
        return container.containerRef(container.context.owner)?.let {
            container.context.components.annotationLoader
                .loadCallableAnnotations(it, proto, kind)
        } ?: emptyList()
    }

}
