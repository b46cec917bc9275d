/*
 * Contract for reading a value, given an owner object and a Kotlin property.
 */
package delegates;

import kotlin.reflect.KProperty;

public interface PropertyDelegate {
    Object getValue(Object obj, KProperty preferenceKey);
}
