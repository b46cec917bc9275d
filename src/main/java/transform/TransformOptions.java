/*
 * A mutable holder of the settings that BitmapTransform copies when it is built.
 */
package transform;


public final class TransformOptions {
    public int width;
    public int height;
    public float radius;
    public boolean antiAlias;
    public boolean dither;
    public com.bumptech.glide.load.Key cacheKey;
}
