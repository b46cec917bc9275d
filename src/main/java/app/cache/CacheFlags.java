/*
 * Immutable pair of booleans for the memory and disk storage switches; only the disk switch also
 * has a getter.
 */
package app.cache;

/**
 * Cache flags.
 */
public final class CacheFlags {
    public final boolean diskEnabled;

    public final boolean memoryEnabled;

    public CacheFlags(boolean memoryEnabled, boolean diskEnabled) {
        this.memoryEnabled = memoryEnabled;
        this.diskEnabled = diskEnabled;
    }

    public final boolean getDiskEnabled() {
        return diskEnabled;
    }

}
