/*
 * Answers false to every partial-image callback, which makes ImageDecoder abort the decode with
 * its exception instead of returning a partial image.
 */
package app.decode;

import android.graphics.ImageDecoder;

public final class NoPartialImageListener implements ImageDecoder.OnPartialImageListener {
    @Override // android.graphics.ImageDecoder.OnPartialImageListener
    public final boolean onPartialImage(ImageDecoder.DecodeException exception) {
        return false;
    }
}
