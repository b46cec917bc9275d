/*
 * Acts as a deferred computation over one property proto, where invoke dispatches on kind. Kinds 0
 * and 2 load a constant directly. Other kinds wrap a new instance in a NullableLazyValue backed by
 * the context's storage. Kind 1 pairs with 0, and kind 3 or any other kind pairs with 2, so the
 * wrapper later calls back into computeConstant.
 */
package app.metadata.lazy

import app.metadata.constants.ConstantValue
import app.metadata.descriptors.PropertyInfo
import app.metadata.model.PropertyProto
import app.metadata.storage.LazyValue
import app.metadata.storage.LockingStorage
import app.metadata.storage.NullableLazyValue

/**
 * Computes a constant of the property proto [location] (kinds 0 and 2), or a lazy value
 * that wraps that computation (kinds 1 and 3).
 */
class AccessorLazyValue(
    val container: MetadataContainer,
    val location: PropertyProto,
    val property: PropertyInfo,
    val kind: Int
) : Function0<Any?> {

    /**
     * Kind 0 uses loadConstant, and every other kind, including 2, uses loadDefaultValue. The !!
     * throws if no container ref is found for the owner.
     */
    fun computeConstant(): ConstantValue? {
        val containerRef = container.containerRef(container.context.owner)!!
        val annotationDeserializer = container.context.components.constantLoader
        val returnType = property.returnType
        return when (kind) {
            0 -> annotationDeserializer.loadConstant(containerRef, location, returnType)
            else -> annotationDeserializer.loadDefaultValue(containerRef, location, returnType)
        }
    }

    /**
     * The storage must be a LockingStorage, or the cast throws a ClassCastException.
     */
    fun computeLazy(): LazyValue {
        val storage = container.context.components.storage
        return when (kind) {
            1 -> NullableLazyValue(storage as LockingStorage, AccessorLazyValue(container, location, property, 0))
            else -> NullableLazyValue(storage as LockingStorage, AccessorLazyValue(container, location, property, 2))
        }
    }

    override fun invoke(): Any? {
        // Kinds outside 0 to 2 reach computeLazy, which treats them the same as 3.
        return when (kind) {
            0 -> computeConstant()
            1 -> computeLazy()
            2 -> computeConstant()
            else -> computeLazy()
        }
    }
}
