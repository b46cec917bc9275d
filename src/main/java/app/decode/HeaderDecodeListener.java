/*
 * Configures an Android ImageDecoder once an image header has been read. It picks hardware or
 * software allocation through the target's BitmapConfigPolicy and asks for low-RAM memory when
 * RGB_565 is preferred. It also makes partial images fail the decode, scales the output size with
 * the TargetSizer, and chooses Display P3 or sRGB output. Every setting comes from fields fixed in
 * the constructor, so only the image's own size and color space vary between calls.
 */
package app.decode;

import android.graphics.ColorSpace;
import android.graphics.ImageDecoder;
import android.util.Log;
import android.util.Size;

import bitmapdecode.BitmapConfigPolicy;
import bitmapdecode.DecodeTarget;
import bitmapdecode.TargetSizer;

import decodeoptions.ColorSpaceMode;
import decodeoptions.DecodePreference;

public final class HeaderDecodeListener implements ImageDecoder.OnHeaderDecodedListener {
    public final boolean allowHardware;
    public final ColorSpaceMode colorSpaceMode;
    public final DecodePreference decodePreference;
    public final int requestedHeight;
    public final int requestedWidth;
    public final DecodeTarget target;
    public final TargetSizer targetSizer;

    public HeaderDecodeListener(DecodeTarget decodeTarget, int requestedWidth, int requestedHeight, boolean allowHardware, DecodePreference decodePreference, TargetSizer targetSizer, ColorSpaceMode colorSpaceMode) {
        this.target = decodeTarget;
        this.requestedWidth = requestedWidth;
        this.requestedHeight = requestedHeight;
        this.allowHardware = allowHardware;
        this.decodePreference = decodePreference;
        this.targetSizer = targetSizer;
        this.colorSpaceMode = colorSpaceMode;
    }

    @Override // android.graphics.ImageDecoder.OnHeaderDecodedListener
    public final void onHeaderDecoded(ImageDecoder decoder, ImageDecoder.ImageInfo imageInfo, ImageDecoder.Source source) {
        Size size = imageInfo.getSize();
        // 3 and 1 are ImageDecoder.ALLOCATOR_HARDWARE and ALLOCATOR_SOFTWARE; target.configPolicy
        // must be a BitmapConfigPolicy, or this cast throws ClassCastException.
        if (((BitmapConfigPolicy) this.target.configPolicy).isHardwareConfigAllowed(this.requestedWidth, this.requestedHeight, this.allowHardware, false)) {
            decoder.setAllocator(3);
        } else {
            decoder.setAllocator(1);
        }
        if (this.decodePreference == DecodePreference.PREFER_RGB_565) {
            // 0 is ImageDecoder.MEMORY_POLICY_LOW_RAM, which lets the decoder trade quality for a
            // smaller bitmap; other preferences keep the decoder's default policy.
            decoder.setMemorySizePolicy(0);
        }
        // Without this listener, a truncated or corrupt image could still yield a partly filled
        // bitmap.
        decoder.setOnPartialImageListener(new NoPartialImageListener());
        // Integer.MIN_VALUE in either requested dimension means the image's own width or height
        // becomes that target dimension.
        int targetWidth = this.requestedWidth;
        if (targetWidth == Integer.MIN_VALUE) {
            targetWidth = size.getWidth();
        }
        int targetHeight = this.requestedHeight;
        if (targetHeight == Integer.MIN_VALUE) {
            targetHeight = size.getHeight();
        }
        int width = size.getWidth();
        int height = size.getHeight();
        // The sizer sees the source and target sizes and returns one factor that is applied to
        // both axes, so the aspect ratio is kept.
        float scale = this.targetSizer.getScaleFactor(width, height, targetWidth, targetHeight);
        // Worked example: a 4000x3000 image with a scale of 0.25 gives 1000x750, with each side
        // rounded to the nearest pixel.
        int scaledWidth = Math.round(size.getWidth() * scale);
        int scaledHeight = Math.round(scale * size.getHeight());
        if (Log.isLoggable("ImageDecoder", 2)) {
            size.getWidth();
            size.getHeight();
        }
        decoder.setTargetSize(scaledWidth, scaledHeight);
        // Display P3 is chosen only when that mode is set and the image reports a non-null,
        // wide-gamut color space; every other case decodes to sRGB.
        decoder.setTargetColorSpace(ColorSpace.get((this.colorSpaceMode == ColorSpaceMode.DISPLAY_P3 && imageInfo.getColorSpace() != null && imageInfo.getColorSpace().isWideGamut()) ? ColorSpace.Named.DISPLAY_P3 : ColorSpace.Named.SRGB));
    }
}
