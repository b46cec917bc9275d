package app.compat;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;

/**
 * The serialization exclusion strategy of PublicIpCallback's shared Gson. That Gson only reads
 * (the IP lookup's LocationDTO), so no field or class is left out.
 */
public final class SyncBlock implements ExclusionStrategy {
    @Override
    public boolean shouldSkipField(FieldAttributes f) {
        return false;
    }

    @Override
    public boolean shouldSkipClass(Class<?> clazz) {
        return false;
    }
}
