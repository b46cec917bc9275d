/*
 * Pairs an abstract base for view-bound layout helpers with a companion of shared utilities. In
 * the base, every open member defaults to zero, null or a no-op. The companion builds its
 * DataComponent and AppComponent on first request and caches them in mutable fields; the second is
 * built from the first, so getSharedComponent also triggers getAppComponent. The companion also
 * loads drawables through fallback paths, sends messages to registered string listeners, formats
 * UTC dates, measures the screen to derive pixel density, and caches reflective lookups of newer
 * Class methods.
 */
package util.android

import builders.ComponentHelper
import components.AppComponent
import components.AppComponentHolder
import components.ComponentProvider
import components.DataComponent
import accessors.TypeAccessorCache
import android.app.Application
import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.graphics.drawable.Drawable
import android.os.Build
import android.util.DisplayMetrics
import android.view.Display
import android.view.View
import android.view.WindowManager
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import app.di3.ApplicationHolder
import app.di3.ContextHolder
import app.widget.IdGenerator
import com.google.android.gms.common.api.Result as l_2
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import kotlin.math.pow
import kotlin.math.roundToInt
import kotlin.math.sqrt

abstract class ComponentLocator {

    /**
     * This is the only member subclasses must implement; every other member has a default.
     */
    abstract fun canHandleView(view: View): Boolean


    /**
     * Returns 0 unless overridden, and ignores position; getItemHeight follows the same pattern.
     */
    open fun getItemWidth(position: Int): Int {
        return 0
    }

    open fun getItemHeight(position: Int): Int {
        return 0
    }

    open fun getDefaultLabel(): String? {
        return null
    }

    open fun getSubtitle(): String? {
        return null
    }

    open fun getColumnCount(): Int {
        return 0
    }

    open fun getRowCount(): Int {
        return 0
    }

    open fun onDrag(view: View, x: Float, y: Float) {}

    open fun onItemChanged(position: Int) {}

    open fun onSizeChanged(width: Int, height: Int) {}

    /**
     * By default this ignores timeUnit and returns null.
     */
    open fun toApiTimeout(timeUnit: TimeUnit): l_2? = null

    companion object {

        private var reflectionHelper: ComponentHelper? = null

        /**
         * This is public and mutable, so code outside can replace or clear it; getAppComponent
         * fills it only while it is null.
         */
        var appComponent: DataComponent? = null

        var sharedComponent: AppComponent? = null

        /**
         * These are the listeners run by notifyListeners, in list order. Null means none are
         * registered.
         */
        var pendingList: ArrayList<(String) -> Unit>? = null

        /**
         * Marked volatile so that when one thread switches this to false, other threads see it.
         * Nothing here sets it back to true, so the AppCompat path stays off afterwards.
         */
        @Volatile
        var useNativeDrawables: Boolean = true

        /**
         * Builds the component on the first call from holders wrapping the context and its
         * Application, then returns the cached instance. The cast throws if applicationContext is
         * not an Application.
         */
        fun getAppComponent(context: Context): ComponentProvider? {
            if (appComponent == null) {
                synchronized(ComponentLocator::class) {
                    appComponent = ComponentHelper()
                            .setContextHolder(ContextHolder(context))
                            .setApplicationHolder(ApplicationHolder(context.applicationContext as Application))
                            .build()
                }
            }
            return appComponent
        }

        fun getSharedComponent(context: Context): AppComponentHolder? {
            if (sharedComponent == null) {
                synchronized(ComponentLocator::class) {
                    // The application context is passed so that the cached component does not
                    // depend on whichever context the first caller supplied.
                    sharedComponent = TypeAccessorCache().set(getAppComponent(context.applicationContext)).build()
                }
            }
            return sharedComponent
        }

        fun getDrawableCompat(
                baseContext: Context,
                drawContext: Context,
                id: Int,
                theme: Resources.Theme?
        ): Drawable? {
            try {
                // The AppCompat path applies an explicit theme by wrapping drawContext. Without a
                // theme, it uses drawContext as is.
                if (useNativeDrawables) {
                    return AppCompatResources.getDrawable(if (theme != null) ContextThemeWrapper(drawContext, theme) else drawContext, id)
                }
            } catch (e: NoClassDefFoundError) {
                // A missing AppCompat class disables this path for all later calls. This call
                // falls through to ResourcesCompat.
                useNativeDrawables = false
            } catch (e: IllegalStateException) {
                // For a context in this app, the error is rethrown. For a context from another
                // package, it retries with ContextCompat, which applies no explicit theme.
                if (baseContext.packageName == drawContext.packageName) {
                    throw e
                }
                return ContextCompat.getDrawable(drawContext, id)
            } catch (e: Resources.NotFoundException) {
            }
            // This is reached when the native path is off, when AppCompat raised
            // NotFoundException, or when AppCompat is missing. A null theme falls back to
            // drawContext's own theme.
            val themed = theme ?: drawContext.theme
            return ResourcesCompat.getDrawable(drawContext.resources, id, themed)
        }

        fun notifyListeners(message: String) {
            (pendingList ?: ArrayList()).forEach {
                it(message)
            }
        }

        /**
         * Formats the epoch-millisecond value in UTC with English names. For example, date 0 with
         * pattern "yyyy-MM-dd" gives "1970-01-01".
         */
        fun formatUtcDate(format: String, date: Long): String {
            val utc = TimeZone.getTimeZone("UTC")
            val calendar = Calendar.getInstance(utc)
            val formatter = SimpleDateFormat(format, Locale.ENGLISH)
            formatter.timeZone = utc
            formatter.calendar = calendar
            calendar.timeInMillis = date
            return formatter.format(calendar.time)
        }

        fun getScreenSize(context: Context): IdGenerator
        {
            // First takes the metrics size, then overwrites it with getRealSize through
            // reflection. If the reflective call fails, the metrics values stay. Width and height
            // go into the first two IdGenerator arguments, which getScreenDiagonalInches reads
            // back as currentId and generatorId.
            val wm = context.getSystemService("window") as WindowManager
            val display = wm.getDefaultDisplay()
            val metrics = DisplayMetrics()
            display.getMetrics(metrics)
            var width = metrics.widthPixels
            var height = metrics.heightPixels

            try {
                val realSize = Point()
                Display::class.java.getMethod("getRealSize", Point::class.java).invoke(display, realSize)
                width = realSize.x
                height = realSize.y
            } catch (ignored: Exception) {
            }

            return IdGenerator(width, height, 0)
        }

        /**
         * احسب كثافة الشاشة بالبكسل لكل بوصة، مقربة إلى منزلة عشرية واحدة.
         */
        fun getScreenDiagonalInches(context: Context): Double
        {
            try {
                val screenWidth: Int
                val screenHeight: Int
                // On API 30 and above, the size comes from the current window's bounds rather than
                // from the display.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    // نحصل على حجم الشاشة لأندرويد 11 وما فوق
                    val wm = context.getSystemService("window") as WindowManager
                    screenWidth = wm.currentWindowMetrics.bounds.width()
                    screenHeight = wm.currentWindowMetrics.bounds.height()
                } else {
                    // نحصل على حجم الشاشة في الإصدارات السابقة
                    val screenSize = getScreenSize(context)
                    screenWidth = screenSize.currentId
                    screenHeight = screenSize.generatorId
                }

                // نحسب الطول والعرض للشاشة بالبوصات على حدة
                val widthInInches = (screenWidth / context.resources.displayMetrics.xdpi).toDouble()
                val heightInInches = (screenHeight / context.resources.displayMetrics.ydpi).toDouble()

                // نحصل على قطر الشاشة بالبوصات
                val diagonalInInches = sqrt(widthInInches.pow(2.0) + heightInInches.pow(2.0))

                // القطر بالبكسل مقسوما على القطر بالبوصات
                val diagonalInPx = sqrt(screenWidth.toDouble().pow(2.0) + screenHeight.toDouble().pow(2.0))
                // Multiplying by 10, rounding to an Int and dividing by 10.0 keeps one decimal
                // place. For example, 400.04 becomes 400.0.
                val size = (diagonalInPx / diagonalInInches * 10).roundToInt() / 10.0
                return size
            } catch (e: Exception) {
                e.printStackTrace()
                return 0.0 // إذا حدث أي خطأ في أثناء الحساب
            }
        }


        /**
         * Looks up four Class methods by reflection: isSealed, getPermittedSubclasses, isRecord
         * and getRecordComponents. These exist only on newer Java runtimes. If any one is missing,
         * all four are passed as null, so the helper gets either the full set or none. The result
         * is cached after the first call.
         */
        fun getReflectionHelper(): ComponentHelper {
            if (reflectionHelper == null) {
                reflectionHelper = try {
                    ComponentHelper(
                            Class::class.java.getMethod("isSealed"),
                            Class::class.java.getMethod("getPermittedSubclasses"),
                            Class::class.java.getMethod("isRecord"),
                            Class::class.java.getMethod("getRecordComponents")
                    )
                } catch (ignored: NoSuchMethodException) {
                    ComponentHelper(null, null, null, null)
                }
            }

            // Both branches above assign a value, so this is non-null here.
            return reflectionHelper!!
        }
    }
}
