package app.wallpaper.blur

/**
 * How WallpaperLoader's blur runs (read by TransformProcessor): mode 0 box, 1 gaussian, 2 stack;
 * the radius in pixels of the sampled-down image; sampleFactor shrinks the image before blurring;
 * forceCopy blurs a copy even when the sampled image is the input itself; upscale scales the result
 * back to the input's size.
 */
class TransformOptions {
    var mode: Int = 2
    var radius: Float = 5f
    var sampleFactor: Float = 1f
    var forceCopy: Boolean = false
    var upscale: Boolean = true
}
