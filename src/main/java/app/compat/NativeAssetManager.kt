/*
 * Loads the APK at a path through the hidden ApkAssets class and reads its AndroidManifest.xml as
 * an XmlResourceParser. The class and methods are looked up by reflection only once, through lazy
 * holders that all instances share.
 */
package app.compat

import android.content.res.XmlResourceParser
import java.lang.reflect.Method

class NativeAssetManager(
    path: String
) {
    /**
     * A static reflective call with a null receiver, passing the path and two boolean flags, so
     * the APK is loaded as soon as the object is constructed.
     */
    val assetManager: Any =
        (ADD_ASSET_PATH_METHOD.value as Method).invoke(null, path, false, true)

    fun openManifest(): XmlResourceParser =
        (OPEN_XML_METHOD_HOLDER.value as Method).invoke(assetManager, "AndroidManifest.xml") as XmlResourceParser

    companion object {
        val APK_ASSETS_CLASS_HOLDER = lazy(ReflectiveAccessor.APK_ASSETS_CLASS)
        val ADD_ASSET_PATH_METHOD = lazy(ReflectiveAccessor.LOAD_FROM_PATH_METHOD)
        val OPEN_XML_METHOD_HOLDER = lazy(ReflectiveAccessor.OPEN_XML_METHOD)
    }
}
