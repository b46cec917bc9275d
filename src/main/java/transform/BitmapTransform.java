/*
 * A base for image-load transformations whose width, height, radius, paint flags and cache key are
 * copied from a TransformOptions at construction. Subclasses supply transform.
 */
package transform;

import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;


public abstract class BitmapTransform implements Transformation {

    public final int width;
    /**
     * height and radius stay mutable after construction, while width, the flags and the key are
     * final.
     */
    public int height;
    public float radius;
    public final boolean antiAlias;
    public final boolean dither;
    public final com.bumptech.glide.load.Key cacheKey;

    public BitmapTransform(TransformOptions opts) {
        width = opts.width;
        height = opts.height;
        radius = opts.radius;
        antiAlias = opts.antiAlias;
        dither = opts.dither;
        cacheKey = opts.cacheKey;
    }

    public abstract Bitmap transform(Bitmap bitmap);
}
