/*
 * Initializer functions that look up hidden Android asset classes and methods by reflection,
 * chosen by mode. Modes 1 and 2 find methods on the ApkAssets class taken from
 * NativeAssetManager's lazy holder, so that class is resolved only once. Any other mode looks up
 * AssetManager.setConfiguration. Each invocation repeats its lookup, which is why
 * NativeAssetManager wraps these instances in lazy.
 */
package app.compat

import android.content.res.AssetManager

class ReflectiveAccessor(
    private val mode: Int
) : () -> Any {

    /**
     * Throws ClassNotFoundException or NoSuchMethodException when the running platform lacks the
     * class or the exact signature.
     */
    override fun invoke(): Any = when (mode) {
        0 -> Class.forName("android.content.res.ApkAssets")
        1 -> (NativeAssetManager.APK_ASSETS_CLASS_HOLDER.value as Class<*>).getDeclaredMethod(
            "openXml",
            String::class.java
        )
        // The parameter types must match the declared method exactly: one String followed by two
        // primitive booleans, not boxed Boolean.
        2 -> (NativeAssetManager.APK_ASSETS_CLASS_HOLDER.value as Class<*>).getDeclaredMethod(
            "loadFromPath",
            String::class.java,
            java.lang.Boolean.TYPE,
            java.lang.Boolean.TYPE
        )
        else -> AssetManager::class.java.getDeclaredMethod(
            "setConfiguration",
            Integer.TYPE,
            Integer.TYPE,
            String::class.java,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE,
            Integer.TYPE
        )
    }

    companion object {
        val APK_ASSETS_CLASS = ReflectiveAccessor(0)
        val OPEN_XML_METHOD = ReflectiveAccessor(1)
        val LOAD_FROM_PATH_METHOD = ReflectiveAccessor(2)
    }
}
