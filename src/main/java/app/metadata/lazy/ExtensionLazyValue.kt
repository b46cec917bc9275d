/*
 * Loads the parameter annotations at index for proto through the context's annotation loader, then
 * copies the result into a list.
 */
package app.metadata.lazy

import app.metadata.model.ParameterProto
import app.metadata.protobuf.Message

class ExtensionLazyValue(
    val container: MetadataContainer,
    val classId: ClassRef,
    val proto: Message,
    val nameResolver: EnumEntry,
    val index: Int,
    val typeTable: ParameterProto
) : Function0<List<Any?>> {
    override fun invoke(): List<Any?> {
        val annotationDeserializer = container.context.components.annotationLoader
        // classId is passed in directly rather than looked up from the container's owner, so there
        // is no empty-list fallback.
        return annotationDeserializer
            .loadParameterAnnotations(classId, proto, nameResolver, index, typeTable)
            .toList()
    }

}
