/*
 * Collects static launcher helpers that turn stored spec strings into objects: icon pack specs
 * become PackKey values, JSON or class-name specs become gesture handlers and fonts through
 * reflection, and a package is checked for icon pack activities. Other helpers launch the weather
 * screen, swap in clock icon drawables and fill the default-launcher prompt. Icon pack parsing
 * enters at parseIconPackSpec, which passes specs with a slash in the first segment, or with no
 * "|", to parseIconPackUri. eraseTypeWithParams computes an erased upper bound and then hands it
 * to eraseTypeWithAttr. The IconPackRegistry and DefaultLauncherPrompt singletons are created
 * lazily on first use and reused by later calls.
 */
package app.launcher.helpers

import A7.i3_2

import B7.z_2

import app.connectivity.SharedPreferencesDataStore

import Y8.A_2
import Y8.H_2
import Y8.M_2
import Y8.U_2
import Y8.V_2
import Y8.c_2
import Y8.i0_2
import Y8.u0_2

import kotlin.reflect.jvm.internal.impl.load.java.lazy.types.JavaTypeFlexibility
import kotlin.reflect.jvm.internal.impl.types.Variance as x0_2

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View

import cache.WeatherCache

import ch.android.launcher.gestures.handlers.SleepGestureHandler
import ch.android.launcher.iconpack.IconEntry
import ch.android.launcher.iconpack.IconPackRegistry
import ch.android.launcher.iconpack.IconType
import ch.android.launcher.iconpack.PackKey

import clock.ClockIcons

import com.android.launcher3.util.MiscUtils
import com.android.weather.presentation.ui.home.WeatherInfoActivity

import app.actions.HomeChooser
import app.actions.DataStores

import ch.android.launcher.R

import font.Font

import gestures.FallbackGestureHandler
import gestures.GestureHandler
import gestures.GestureHandlers

import j8.E_2
import j8.h0_2

import java.lang.reflect.InvocationTargetException

import org.json.JSONException
import org.json.JSONObject

import app.parcel.PrefsProvider

import prompt.DefaultLauncherPrompt

import providers.ProviderRegistry

class LauncherUtils : w0.b_2, i3_2, j7.a_2, d2.f_2, ea.b_2, l5.j_2, u6.e_2 {

    companion object {

        /**
         * Checks whether the package has an activity for one of the icon pack intents.
         */
        @JvmStatic
        fun hasActivityForPackage(
            context: Context, packageName: String?
        ): Boolean {
            // Null or empty package names return false without querying the package manager.
            if (packageName != null && packageName.isNotEmpty()) {
                var activityPackageName: String? = null
                // Each icon pack intent action is queried only against this package. The first
                // action that resolves to any activity ends both loops through the label. For
                // example, if the second action matches, the third is never queried.
                loop@ for (intent in IconPackRegistry.iconPackIntents) {
                    val resolveInfoList: List<ResolveInfo> =
                        context.packageManager.queryIntentActivities(
                            Intent(intent).setPackage(packageName),
                            PackageManager.GET_META_DATA
                        )

                    for (resolveInfo in resolveInfoList) {
                        // The inner loop only tests whether the list is non-empty, and the matched
                        // action string serves purely as a non-null marker for the return value.
                        activityPackageName = intent
                        break@loop
                    }
                }

                return activityPackageName != null
            } else return false
        }

        /**
         * Parses an icon pack spec split by "/".
         * For "lawnchairUriPack/<category>|<subCategory>" the category and subcategory are decoded,
         * otherwise everything after the first segment is decoded as the category.
         *
         * @return PackKey
         */
        @JvmStatic
        fun parseIconPackUri(iconPackSpec: String): PackKey {
            // Everything after the first slash is rejoined with "/", so "pkg/x/y" gives "x/y" as
            // the remainder and "pkg" as segment 0.
            val iconPackDetails: List<String> = iconPackSpec.split("/")
            val iconName: String? = TextUtils.join(
                "/",
                iconPackDetails.subList(1, iconPackDetails.size)
            )

            // Only the URI-pack prefix with a non-blank remainder is split on "|" into category
            // and subcategory. Any other spec keeps its first segment as the pack and the whole
            // decoded remainder as the category.
            if (iconPackDetails[0] == "lawnchairUriPack" && iconName != null && !iconName.isBlank()) {
                val iconPack: String = iconPackDetails[0]
                val iconCategories: List<String> =
                    iconName.split("|")
                // For "<prefix>/a|b", index 0 is "a" and index 1 is "b", and both are passed
                // through DataStores.decode. Reading index 1 requires the remainder to contain at
                // least one "|".
                val category: String? = DataStores.decode(iconCategories[0])
                val subCategory: String? = DataStores.decode(iconCategories[1])

                return PackKey(
                    iconPack,
                    category,
                    subCategory
                )
            } else {
                // The result is a two-argument key. For example, "pkg/cat" yields pack "pkg" with
                // the decoded "cat" as its category.
                return PackKey(
                    iconPackDetails[0],
                    DataStores.decode(iconName)
                )
            }
        }

        /**
         * Starts the WeatherInfoActivity with optional flags and options.
         *
         * @param context The context to use for starting the activity.
         * @param flavourName The name of the app flavour.
         * @param authToken The authentication token.
         * @param appWidgetId The app widget ID of the associated weather widget. Default is -1.
         * @param options The options for the activity transition.
         * @param flags The flags to set on the intent.
         * @param baseUrl The base URL for accessing weather data.
         * @param cloudFunctionUrl The URL of the cloud function.
         */
        @JvmStatic
        fun startWeatherInfo(
            context: Context,
            flavourName: String,
            authToken: String,
            appWidgetId: Int? = -1,
            options: Bundle? = null,
            flags: Int,
            baseUrl: String,
            cloudFunctionUrl: String
        ) {
            val appWidgetIdCreated = appWidgetId

            val intent = Intent(context, WeatherInfoActivity::class.java)
            // The widget id defaults to -1 when the caller omits it. It travels with the other
            // four strings as extras under these literal keys.
            intent.putExtra("appwidget_id", appWidgetIdCreated)
            intent.putExtra("app_scheme", flavourName)
            intent.putExtra("auth_token", authToken)
            intent.putExtra("weather_base_url", baseUrl)
            intent.putExtra("cloud_function_url", cloudFunctionUrl)
            intent.addFlags(flags)
            context.startActivity(intent, options)
            // The vertical slide transition is applied only when the context is an Activity. Other
            // contexts start the screen without overriding the transition.
            val activity: Activity? = context as? Activity
            activity?.overridePendingTransition(R.anim.slide_in_vertical, R.anim.slide_out_vertical)
        }

        /**
         * Every read delegates to WeatherCache.sharedInstance, so no reference is cached here.
         */
        @JvmStatic
        val sharedInstance: HomeChooser
            get() = WeatherCache.sharedInstance

        @JvmStatic
        fun isLegacyInstall(context: Context): Boolean {
            // A missing key yields the default passed here, so installs that never stored a
            // version count as legacy, as does the one version string compared below. The cast
            // throws ClassCastException if the store is another type.
            val version: String? = (PrefsProvider.getInstance(context).store as SharedPreferencesDataStore)
                .getString("app_install_vern", "")
            return version == "" || version == "2.18.0"
        }

        @JvmStatic
        fun eraseTypeWithAttr(
            typeParameter: h0_2,
            typeAttr: c_2,
            typeParameterUpperBoundEraser: i0_2,
            erasedUpperBound: A_2
        ): M_2 {
            // Attributes that are not w8.a_2 skip the flexibility handling entirely and get the
            // erased bound with OUT_VARIANCE.
            if (typeAttr !is w8.a_2) {
                return M_2(erasedUpperBound, x0_2.OUT_VARIANCE)
            }
            var attr: w8.a_2 = typeAttr
            // When flag c is false, attr is replaced by attr.t(INFLEXIBLE) before its b field is
            // matched below.
            if (!attr.c) {
                attr = attr.t(JavaTypeFlexibility.INFLEXIBLE)
            }
            // The when covers all three JavaTypeFlexibility values. FLEXIBLE_LOWER_BOUND always
            // gets INVARIANT, and the other two go through the out-position check.
            return when (attr.b) {
                JavaTypeFlexibility.FLEXIBLE_LOWER_BOUND -> M_2(
                    erasedUpperBound,
                    x0_2.INVARIANT
                )

                JavaTypeFlexibility.FLEXIBLE_UPPER_BOUND, JavaTypeFlexibility.INFLEXIBLE -> {
                    // If the parameter's variance forbids out position, as Kotlin's IN_VARIANCE
                    // does, the result is INVARIANT over a type taken from the parameter itself.
                    // Otherwise an erased bound without type parameters is handed to u0_2.m, and
                    // one with parameters keeps OUT_VARIANCE.
                    if (!typeParameter.v().allowsOutPosition) {
                        M_2(
                            O8.e_2.e(typeParameter).o(),
                            x0_2.INVARIANT
                        )
                    } else {
                        val params = erasedUpperBound.u0().parameters
                        if (params.isEmpty()) u0_2.m(
                            typeParameter,
                            attr
                        ) else M_2(
                            erasedUpperBound,
                            x0_2.OUT_VARIANCE
                        )
                    }
                }
            }
        }

        fun eraseTypeWithParams(
            typeParameter: h0_2,
            typeAttr: c_2,
            typeParameterUpperBoundEraser: i0_2
        ): M_2 {
            // The bound is computed first and then handed over, so a caller that already holds an
            // erased bound can call eraseTypeWithAttr directly.
            val erasedUpperBound: A_2 = typeParameterUpperBoundEraser.c(typeParameter, typeAttr)
            return eraseTypeWithAttr(typeParameter, typeAttr, typeParameterUpperBoundEraser, erasedUpperBound)
        }

        @JvmStatic
        fun createGestureHandler(
            context: Context,
            gestureHandlerSpec: String?,
            fallback: FallbackGestureHandler
        ): GestureHandler {
            // A null or empty spec goes straight to the fallback.
            if (!TextUtils.isEmpty(gestureHandlerSpec)) {
                var className = gestureHandlerSpec
                var json: JSONObject? = null
                // The spec is either a plain class name or a JSON object. When parsing fails, json
                // stays null and the raw string is used as the class name. For example,
                // {"class":"a.B","config":{}} gives class "a.B" plus a config object, while "a.B"
                // alone gives a null config.
                try {
                    json = JSONObject(gestureHandlerSpec)
                } catch (ignored: JSONException) {
                }
                if (json != null) {
                    className = json.getString("class") ?: className
                }

                // Class names listed in legacySleepHandlerClasses are mapped to
                // SleepGestureHandler before lookup.
                if (GestureHandlers.legacySleepHandlerClasses.contains(className)) {
                    className = SleepGestureHandler::class.java.name
                }
                val configJson = if (json != null && json.has("config")) json.getJSONObject(
                    "config"
                ) else null
                // The handler class needs a public (Context, JSONObject) constructor. Any
                // throwable from the lookup, the construction or the cast is logged and ends in
                // the fallback, as does a handler whose isAvailable returns false.
                try {
                    val clazz = className?.let { Class.forName(it) }
                    val instance =
                        clazz!!.getConstructor(Context::class.java, JSONObject::class.java)
                            .newInstance(context, configJson)
                    val handler = instance as GestureHandler
                    if (handler.isAvailable()) {
                        return handler
                    }
                } catch (t: Throwable) {
                    Log.e("GestureController", "can't create gesture handler", t)
                }
            }
            return fallback
        }

        @JvmStatic
        fun getKPropertyType(module: E_2): H_2? {
            // A null lookup result returns null early. single() below throws unless the class has
            // exactly one type parameter.
            val kPropertyClass = y3.c_2.r(module, g8.q_2.Q) ?: return null
            val attributes: V_2 = U_2.b()
            val typeParam: h0_2 = kPropertyClass.c().parameters.single()
            return Y8.f_2.p(attributes, kPropertyClass, listOf(M_2(typeParam)))
        }


        /**
         * Loads a custom font from the font specification in the given JSON string.
         */
        @JvmStatic
        @Throws(
            ClassNotFoundException::class,
            IllegalAccessException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class,
            JSONException::class
        )
        fun loadFontFromJson(context: Context, fontSpec: String): Font {
            // Unlike createGestureHandler, nothing is caught here, so JSON and reflection errors
            // reach the caller as declared. The named class must expose a static fromJson(Context,
            // JSONObject), which is invoked with a null receiver and given the whole JSON object,
            // including "className".
            val json = JSONObject(fontSpec)
            val fontClass =
                Class.forName(json.getString("className"))
            val fontInstance =
                fontClass.getMethod("fromJson", Context::class.java, JSONObject::class.java)
                    .invoke(null, context, json)
            return fontInstance as Font

        }

        @JvmStatic
        fun parseIconPackSpec(iconPackSpec: String?): PackKey? {
            // Null input returns null rather than a default key.
            if (iconPackSpec == null) return null

            // A spec such as "com.pack|cat|sub" has no slash before its first "|", so it becomes a
            // three-part key with a decoded category and subcategory. "prefix/a|b" has a slash in
            // its first segment and goes to parseIconPackUri, as does every spec without "|".
            if (iconPackSpec.contains("|")) {
                val decodedIconPackArray: List<String> =
                    iconPackSpec.split("|")

                if (decodedIconPackArray[0].contains("/")) {
                    return parseIconPackUri(iconPackSpec)
                } else {
                    return when (decodedIconPackArray.size) {
                        // <packageName>
                        1 -> PackKey(decodedIconPackArray[0])
                        // <packageName>|<category>|<subCategory>
                        else -> PackKey(
                            decodedIconPackArray[0],
                            DataStores.decode(decodedIconPackArray[1]),
                            DataStores.decode(decodedIconPackArray[2])
                        )
                    }
                }
            } else {
                return parseIconPackUri(iconPackSpec)
            }

        }

        @JvmStatic
        fun resolveGestureClass(spec: String?): String? {
            // This resolves a class name the same way as createGestureHandler but never
            // instantiates it. A JSON spec without "class" throws JSONException out of this
            // method, because only the constructor parse is caught.
            var className = spec
            var config: JSONObject? = null
            try {
                config = JSONObject(spec)
            } catch (e: JSONException) {

            }
            if (config != null) {
                className = config.getString("class")
            }
            return if (GestureHandlers.legacySleepHandlerClasses.contains(className)) SleepGestureHandler::class.java.name else className
        }

        @JvmStatic
        fun getProviderDisplayName(providerName: String): Int {
            // Unknown provider names throw IllegalStateException rather than falling back to a
            // default value.
            return ProviderRegistry.displayNames[providerName]
                ?: throw IllegalStateException("No display name for provider $providerName")
        }

        @JvmStatic
        fun applyClockIcon(
            context: Context, bitmap: Drawable?,
            packKey: IconEntry, iconSize: Int
        ): Drawable? {
            var mutableBitmap = bitmap

            // load runs for every entry before its type is read. Only CLOCK entries replace the
            // drawable, using a clone of the clock layers that is updated before its drawable is
            // taken, and null layers yield null. Every other type returns the input drawable
            // unchanged.
            packKey.load(iconSize, context)

            when (packKey.type) {
                IconType.CLOCK -> {
                    // A CLOCK entry with null clockData throws NullPointerException through the !!
                    // operator.
                    val clockLayers = ClockIcons.getClockLayers(
                        context,
                        packKey.clockData!!.first,
                        packKey.clockData!!.second,
                        false
                    ).clone()
                    mutableBitmap = if (clockLayers != null) {
                        clockLayers.update()
                        clockLayers.drawable
                    } else {
                        null
                    }
                }

                else -> {}
            }

            return mutableBitmap
        }

        @JvmStatic
        fun getIconPackInstance(context: Context): IconPackRegistry {
            // The registry keeps the application context, not the caller's context, so one created
            // from an Activity does not keep that Activity.
            if (IconPackRegistry.instance == null) {
                IconPackRegistry.instance = IconPackRegistry(context.applicationContext)
            }
            return IconPackRegistry.instance!!
        }

        @JvmStatic
        fun isExternalId(id: String): Boolean {
            // For example, "external_42" returns true and "42" returns false. Only the prefix is
            // checked.
            return id.startsWith("sesame_") || id.startsWith("external_")
        }
    }

    override fun i() {}

    override fun h(i: Int) {}

    override fun g(): Float {
        return 0.0f
    }

    override fun f(f: Float): Boolean {
        return false
    }

    /**
     * The bitmap is recycled immediately, so the caller must not draw it afterwards.
     */
    override fun a(bitmap: Bitmap) {
        bitmap.recycle()
    }

    override fun k(): Float {
        return 1.0f
    }

    override fun e(): com.airbnb.lottie.value.Keyframe<*> {
        throw IllegalStateException("not implemented")
    }

    /**
     * Each call allocates a fresh bitmap of the requested size. A null config throws
     * NullPointerException through the !! operator.
     */
    override fun b(i: Int, i1: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(i, i1, config!!)
    }

    override fun d(f: Float): Boolean {
        throw IllegalStateException("not implemented")
    }

    /**
     * This behaves exactly like b: a new bitmap is created for each call.
     */
    override fun c(i: Int, i1: Int, config: Bitmap.Config?): Bitmap {
        return Bitmap.createBitmap(i, i1, config!!)
    }

    // size is clamped between 4 KiB and 1 MiB
    fun create(i: Int): z_2 {
        // A request of 100 becomes 4096, 200000 stays 200000, and 2000000 becomes 1048576.
        return z_2(fa.g_2(), Math.min(1024 * 1024, Math.max(4096, i)))
    }

    override fun j(message: String) {
        // The message is forwarded unchanged to aa.l_2.a.j.
        aa.l_2.a.j(message)
    }

    override fun isEmpty(): Boolean {
        return true
    }

    fun getDefaultLauncherView(context: Context): View {
        // The null check is repeated inside the lock so that a caller who waited for the lock on
        // this instance does not create a second prompt after another caller made one.
        if (DefaultLauncherPrompt.instance == null) {
            synchronized(this) {
                if (DefaultLauncherPrompt.instance == null) {
                    DefaultLauncherPrompt.instance = DefaultLauncherPrompt(context)
                }
            }
        }
        val prompt = DefaultLauncherPrompt.instance!!
        val samsung = MiscUtils.isSamsung()
        val hintText = prompt.hintText
        val stepText = prompt.stepText
        val statusText = prompt.statusText
        // Strings and preferences come from the context stored in the singleton, so the context
        // argument matters only on the call that creates the prompt.
        val promptContext = prompt.context
        // The three device-maker checks run in order, and their branches differ only in the string
        // resource formatted into the hint. In each branch the preferred_launcher flag selects the
        // status text and whether the step text shows a right-hand drawable.
        if (samsung) {
            if ((PrefsProvider.getInstance(promptContext).store as SharedPreferencesDataStore)
                    .getBoolean("preferred_launcher", false)
            ) {
                statusText.setText(2132017605)
                stepText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231077, 0)
            } else {
                statusText.setText(2132017329)
                stepText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            stepText.text = String.format(
                promptContext.getString(2132017469),
                promptContext.getString(2132018385)
            )
            hintText.text = DefaultLauncherPrompt.toStyledText(
                String.format(promptContext.getString(2132017470), promptContext.getString(2132018383))
            )
            hintText.visibility = View.VISIBLE
        } else if (MiscUtils.isRedmi()) {
            if ((PrefsProvider.getInstance(promptContext).store as SharedPreferencesDataStore)
                    .getBoolean("preferred_launcher", false)
            ) {
                statusText.setText(2132017605)
                stepText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231077, 0)
            } else {
                statusText.setText(2132017329)
                stepText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            stepText.text = String.format(
                promptContext.getString(2132017469),
                promptContext.getString(2132018385)
            )
            hintText.text = DefaultLauncherPrompt.toStyledText(
                String.format(promptContext.getString(2132017470), promptContext.getString(2132018096))
            )
            hintText.visibility = View.VISIBLE
        } else if (MiscUtils.isLGE()) {
            if ((PrefsProvider.getInstance(promptContext).store as SharedPreferencesDataStore)
                    .getBoolean("preferred_launcher", false)
            ) {
                statusText.setText(2132017605)
                stepText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231077, 0)
            } else {
                statusText.setText(2132017329)
                stepText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            stepText.text = String.format(
                promptContext.getString(2132017469),
                promptContext.getString(2132018385)
            )
            hintText.text = DefaultLauncherPrompt.toStyledText(
                String.format(promptContext.getString(2132017470), promptContext.getString(2132018383))
            )
            hintText.visibility = View.VISIBLE
        } else {
            // Only this generic branch hides the hint when the flag is false. The device-maker
            // branches always make it visible.
            if ((PrefsProvider.getInstance(promptContext).store as SharedPreferencesDataStore)
                    .getBoolean("preferred_launcher", false)
            ) {
                statusText.setText(2132017605)
                stepText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 2131231077, 0)
                hintText.visibility = View.VISIBLE
            } else {
                statusText.setText(2132017329)
                hintText.visibility = View.GONE
                stepText.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0)
            }
            stepText.text = String.format(
                promptContext.getString(2132017469),
                promptContext.getString(2132018385)
            )
            hintText.text = DefaultLauncherPrompt.toStyledText(
                String.format(promptContext.getString(2132017470), promptContext.getString(2132018383))
            )
        }
        // Every call returns the same singleton view, with its texts updated in place.
        return DefaultLauncherPrompt.instance!!.view
    }
}
