/*
 * Weakly holds an AlarmBindingBase, registered with the given queue, while keeping its key and
 * possibly a strong reference to its resource.
 */
package app.resource

import app.cache.ResourceKey
import java.lang.ref.ReferenceQueue
import java.lang.ref.WeakReference
import kotlin.jvm.internal.i_2

class ResourceWeakReference(key: ResourceKey, referent: AlarmBindingBase, queue: ReferenceQueue<in AlarmBindingBase>, isMemoryCacheable: Boolean) : WeakReference<AlarmBindingBase>(referent, queue) {
    val key: ResourceKey = key.also { i_2.e(it, "Argument must not be null") }
    val isCacheable: Boolean = referent.isCacheable
    /**
     * Non-null only when the referent is cacheable and isMemoryCacheable is true; either flag
     * false leaves it null.
     */
    var resource: Resource? = if (referent.isCacheable && isMemoryCacheable) {
        referent.resource.also { i_2.e(it, "Argument must not be null") }
    } else {
        null
    }
}
