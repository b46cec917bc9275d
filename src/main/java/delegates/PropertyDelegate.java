package delegates;

import preferences.PreferenceKey;

/**
 * Reads a value for the given owner object under a preference key.
 */
public interface PropertyDelegate {
    Object getValue(Object obj, PreferenceKey preferenceKey);
}
