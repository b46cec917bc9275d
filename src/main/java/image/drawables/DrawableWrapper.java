/*
 * Adapts a Drawable for a resource cache that asks for its byte size, its class, a pre-draw
 * warm-up and a release step. The resourceType picks the behaviour in each method. With 0, the
 * value is a plain drawable that is sized from its intrinsic dimensions and has nothing to
 * release. Any other value in getSize, getResourceClass and recycle treats it as a
 * FrameAnimationDrawable: its size is summed from the decoder's buffers, and recycle stops
 * playback, cancels pending frame targets and hands bitmaps and buffers back to their pools.
 */
package image.drawables;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import animation.FrameAnimationDrawable;
import animation.FrameLoader;
import animation.FrameTarget;

import com.bumptech.glide.q_2;
import com.google.android.gms.internal.measurement.p1_2;

import decoder.FrameDecoder;
import decoder.ResourceProvider;

import pool.BitmapRecycler;
import pool.BufferPool;
import pool.SizedBufferPool;

// resourceType 0 wraps a plain drawable; any other value wraps a FrameAnimationDrawable.
public final class DrawableWrapper extends DrawableDelegate {
    /**
     * getSize, getResourceClass and recycle treat any nonzero value as an animation, while
     * initialize casts only for 1 and, for every other value, checks the runtime type instead.
     */
    public final int resourceType;

    public DrawableWrapper(Drawable drawable, int i) {
        super(drawable);
        this.resourceType = i;
    }

    @Override
    public final int getSize() {
        switch (this.resourceType) {
            case 0:
                Drawable drawable = this.drawable;
                // Counts four bytes per pixel, so a 100x50 drawable reports 20000. Drawable
                // reports -1 for a missing intrinsic dimension, and a negative product is clamped
                // to 1, so the size is never below 1.
                return Math.max(1, drawable.getIntrinsicHeight() * drawable.getIntrinsicWidth() * 4);
            default:
                FrameLoader frameLoader = ((FrameAnimationDrawable) this.drawable).state.frameLoader;
                FrameDecoder frameDecoder = (FrameDecoder) frameLoader.decoder;
                // Needs rawData, pixelBytes and pixelInts to be non-null, and recycle sets rawData
                // to null, so the size must be taken before recycling.
                int limit = frameDecoder.rawData.limit() + frameDecoder.pixelBytes.length;
                int[] iArr = frameDecoder.pixelInts;
                // With a raw data limit of 1000, 400 pixel bytes and 100 pixel ints, this gives
                // 400 + 1400 + firstFrameSize.
                return (iArr.length * 4) + limit + frameLoader.firstFrameSize;
        }
    }

    @Override
    public final Class getResourceClass() {
        switch (this.resourceType) {
            case 0:
                return this.drawable.getClass();
            default:
                // Reports the animation class rather than the wrapped object's runtime class.
                return FrameAnimationDrawable.class;
        }
    }

    @Override
    public final void initialize() {
        switch (this.resourceType) {
            case 1:
                ((FrameAnimationDrawable) this.drawable).state.frameLoader.firstFrame.prepareToDraw();
                return;
            default:
                // Checks the runtime type here because this branch also serves type 0, whose
                // drawable may be a bitmap, an animation or neither. For any other drawable type
                // it does nothing.
                Drawable drawable = this.drawable;
                if (drawable instanceof BitmapDrawable) {
                    ((BitmapDrawable) drawable).getBitmap().prepareToDraw();
                    return;
                } else {
                    if (drawable instanceof FrameAnimationDrawable) {
                        ((FrameAnimationDrawable) drawable).state.frameLoader.firstFrame.prepareToDraw();
                        return;
                    }
                    return;
                }
        }
    }

    @Override
    public final void recycle() {
        switch (this.resourceType) {
            case 0:
                break;
            default:
                FrameAnimationDrawable animationDrawable = (FrameAnimationDrawable) this.drawable;
                // Stops playback and marks the drawable recycled before its loader's resources are
                // taken apart below.
                animationDrawable.stop();
                animationDrawable.isRecycled = true;
                FrameLoader frameLoader = animationDrawable.state.frameLoader;
                // Clears the callbacks so that no listener hears about frames from a loader that
                // is being torn down.
                frameLoader.callbacks.clear();
                Bitmap bitmap = frameLoader.firstFrame;
                if (bitmap != null) {
                    frameLoader.bitmapPool.put(bitmap);
                    // Nulls the first frame once it is back in the bitmap pool, so the loader no
                    // longer holds a bitmap the pool may hand out again.
                    frameLoader.firstFrame = null;
                }
                frameLoader.running = false;
                FrameTarget currentTarget = frameLoader.current;
                q_2 requestManager = frameLoader.requestManager;
                // Each of the three frame targets, if present, is passed to requestManager.j and
                // its field is then nulled.
                if (currentTarget != null) {
                    requestManager.j(currentTarget);
                    frameLoader.current = null;
                }
                FrameTarget nextTarget = frameLoader.next;
                if (nextTarget != null) {
                    requestManager.j(nextTarget);
                    frameLoader.next = null;
                }
                FrameTarget pendingTarget = frameLoader.pendingTarget;
                if (pendingTarget != null) {
                    requestManager.j(pendingTarget);
                    frameLoader.pendingTarget = null;
                }
                FrameDecoder frameDecoder = (FrameDecoder) frameLoader.decoder;
                frameDecoder.currentState = null;
                byte[] bArr = frameDecoder.pixelBytes;
                ResourceProvider provider = frameDecoder.provider;
                // Each decoder buffer goes to the buffer pool cast from the provider only when
                // both the buffer and the pool are non-null; otherwise it is simply dropped.
                if (bArr != null) {
                    BufferPool bufferPool = (BufferPool) ((p1_2) provider).c;
                    if (bufferPool != null) {
                        ((SizedBufferPool) bufferPool).put(bArr);
                    }
                }
                int[] iArr = frameDecoder.pixelInts;
                if (iArr != null) {
                    BufferPool bufferPool2 = (BufferPool) ((p1_2) provider).c;
                    if (bufferPool2 != null) {
                        ((SizedBufferPool) bufferPool2).put(iArr);
                    }
                }
                Bitmap bitmap2 = frameDecoder.previousBitmap;
                if (bitmap2 != null) {
                    ((BitmapRecycler) ((p1_2) provider).b).put(bitmap2);
                }
                // Clears the decoder's remaining frame data so that it keeps no references after
                // recycling.
                frameDecoder.previousBitmap = null;
                frameDecoder.rawData = null;
                frameDecoder.frameInfo = null;
                byte[] bArr2 = frameDecoder.blockBytes;
                if (bArr2 != null) {
                    BufferPool bufferPool3 = (BufferPool) ((p1_2) provider).c;
                    if (bufferPool3 != null) {
                        ((SizedBufferPool) bufferPool3).put(bArr2);
                    }
                }
                // Marks the loader as cleared once all of its resources have been released.
                frameLoader.cleared = true;
                return;
        }
    }
}
