/*
 * Groups static helpers in a companion object: colour contrast search and Gaussian blur on ARGB
 * arrays, view visibility toggles, cached package-manager feature checks, readers for a
 * size-prefixed Parcel field format, argument and index checks, SQLite table checks, and helpers
 * over descriptor types from other packages. Every Parcel reader follows one path: readSize takes
 * the field size from the header int or from the next int, the value is read, and the data
 * position is then set to the payload start plus that size, so fields can be read one after
 * another. readObjectHeader returns an absolute end position that checkEndPosition can later
 * compare against. The nullable fields are lazy caches: each is null until its first use, then
 * shared by every caller for the rest of the process.
 */
package app.helpers

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.Parcel
import android.os.Parcelable
import android.os.PatternMatcher
import android.text.Editable
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.view.WindowManager
import androidx.core.graphics.ColorUtils
import app.actions.MultiLambda
import app.launcher.picker.SelectionResultReceiver
import app.profiles.UserProfile
import ch.android.launcher.preferences.SelectableAppsActivity
import com.android.launcher3.util.ComponentKey
import java.io.File
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicLong
import java.util.regex.Pattern

/**
 * Only buildClient is an instance member; everything else lives in the companion and needs no
 * instance.
 */
abstract class GeneralHelpers {
    /**
     * Each subclass decides how the client is built from the looper, the settings and the three
     * listener objects passed in.
     */
    abstract fun buildClient(
        context: Context,
        looper: Looper,
        clientSettings: com.google.android.gms.common.internal.h_2,
        connectionCallbacks: com.google.android.gms.common.api.b_2,
        connectionFailedListener: com.google.android.gms.common.api.f_2,
        clientListener: com.google.android.gms.common.api.g_2): com.google.android.gms.common.internal.k_2

    companion object {

        @JvmField
        var cachedSystemFlag: Boolean? = null

        @JvmField
        var cachedPlatformFlag: Boolean? = null

        @JvmField
        var cachedDeviceFlag: Boolean? = null

        /**
         * Filled once by getTypeAccessorCache; after that, the holder passed to later calls is
         * ignored.
         */
        @JvmField
        var typeAccessorCache: Z3.z_2? = null

        /**
         * Null until hasServicesUpdater first runs; it then holds the combined result of both
         * feature checks.
         */
        @JvmField
        var hasServicesUpdaterFeature: Boolean? = null

        /**
         * Null until hasCnGoogleFeatureCached first runs; isWatchWithCnGoogle reads it through
         * that method.
         */
        @JvmField
        var hasCnGoogleFeature: Boolean? = null

        /**
         * Caches only the watch feature, not the full result of isWatchWithCnGoogle.
         */
        @JvmField
        var isWatch: Boolean? = null

        // Binary search on the LAB lightness until the contrast ratio against the background reaches 4.5.
        @JvmStatic
        fun adjustColorForContrast(searchColor: Int, contrast: Int): Int = if (ColorUtils.calculateContrast(searchColor, contrast) >= 4.5) searchColor else
        {
            // One buffer is reused, so after the second conversion lab holds the foreground's L, a
            // and b; a and b stay fixed and only L is searched.
            val lab = DoubleArray(3)
            ColorUtils.colorToLAB(contrast, lab)
            val backgroundLuminance = lab[0]
            ColorUtils.colorToLAB(searchColor, lab)
            val colorLuminance = lab[0]
            // Lightness below 50 counts as dark. Then the range runs from the colour's own L up to
            // 100; otherwise it runs from 0 up to its L. For example, L 70 on a dark background
            // searches 70..100.
            val backgroundIsDark = backgroundLuminance < 50
            var low = if (backgroundIsDark) colorLuminance else 0.0
            var high = if (backgroundIsDark) 100.0 else colorLuminance
            val a = lab[1]
            val b = lab[2]
            var iteration = 0
            // Ends after 15 halvings or when the range falls under 1e-5. Fifteen halvings of a
            // 100-wide range leave a gap of about 0.003.
            while (iteration < 15 && (high - low) > 1e-5)
            {
                val mid = (low + high) / 2
                val color = ColorUtils.LABToColor(mid, a, b)
                val contrastRatio = ColorUtils.calculateContrast(color, contrast)
                // On a light background, a passing mid (ratio above 4.5) raises low, which moves
                // toward the lightest passing shade. On a dark background, xor flips the test, so
                // a passing mid lowers high instead. Either way the result stays as close as
                // possible to the original lightness.
                if ((contrastRatio > 4.5) xor backgroundIsDark)
                {
                    low = mid
                }
                else
                {
                    high = mid
                }
                iteration++
            }
            // Returns the passing bound: low on a light background, high on a dark one. It is not
            // checked again against 4.5 after the loop.
            ColorUtils.LABToColor(if (backgroundIsDark) high else low, a, b)
        }

        /**
         * Walks the list once and replaces the current pick whenever j8.s.b on the two
         * visibilities gives a negative number. A null result counts as 0 and keeps the current
         * pick, so among equal candidates the earliest one wins.
         */
        @JvmStatic
        fun pickTopmostDescriptor(
            descriptors: LinkedList<j8.d>,
        ): j8.d {
            // assert only checks when JVM assertions are enabled. Otherwise an empty list reaches
            // checkNotNull, which throws IllegalStateException.
            assert(!descriptors.isEmpty())
            var descriptor: j8.d? = null
            for (candidate in descriptors)
            {
                if (descriptor == null || (j8.s.b(descriptor.visibility, candidate.visibility) ?: 0) < 0)
                {
                    descriptor = candidate
                }
            }

            return checkNotNull(descriptor)
        }

        /**
         * Convolves each row of src with the kernel into dst, reading the kernel with its centre
         * at size/2. RGB channels become weighted sums, and alpha is copied from the centre pixel.
         * src and dst must be different arrays, because later pixels read neighbours that would
         * already have been overwritten.
         */
        @JvmStatic
        fun blurHorizontal(
            kernel: FloatArray,
            src: IntArray,
            dst: IntArray,
            width: Int,
            height: Int
        ) {
            // With a kernel of 5 taps, radius is 2 and k runs -2..2, which covers kernel indices
            // 0..4.
            val radius = kernel.size / 2
            for (y in 0 until height)
            {
                val rowStart = y * width
                for (x in 0 until width)
                {
                    var r = 0f
                    var g = 0f
                    var b = 0f
                    for (k in -radius..radius)
                    {
                        val weight = kernel[radius + k]
                        // A zero weight adds nothing to the sums, so skipping it changes no
                        // result.
                        if (weight == 0f) continue

                        // Samples are clamped to the first or last column, so border pixels are
                        // repeated. For example, x=0 with k=-2 reads column 0.
                        var sx = x + k
                        if (sx < 0) sx = 0
                        else if (sx >= width) sx = width - 1

                        val argb = src[rowStart + sx]
                        r += (argb shr 16 and 0xFF) * weight
                        g += (argb shr 8 and 0xFF) * weight
                        b += (argb and 0xFF) * weight
                    }

                    // Alpha is never blurred; it is taken from the pixel itself.
                    val a: Int = src[rowStart + x].shr(24).and(0xFF)

                    // Adding 0.5 rounds each channel sum to the nearest integer before it passes
                    // through y3.c_2.j and is packed back into its byte of the ARGB int.
                    dst[rowStart + x] =
                        (a shl 24) or
                            (y3.c_2.j((r + 0.5).toInt()) shl 16) or
                            (y3.c_2.j((g + 0.5).toInt()) shl 8) or
                            y3.c_2.j((b + 0.5).toInt())
                }
            }
        }

        /**
         * Does the same convolution as blurHorizontal down each column. Samples are clamped to the
         * first or last row, and alpha again comes from the centre pixel.
         */
        @JvmStatic
        fun blurVertical(
            kernel: FloatArray,
            src: IntArray,
            dst: IntArray,
            width: Int,
            height: Int
        ) {
            val radius = kernel.size / 2
            for (x in 0 until width)
            {
                for (y in 0 until height)
                {
                    var r = 0f
                    var g = 0f
                    var b = 0f
                    for (k in -radius..radius)
                    {
                        val weight = kernel[radius + k]
                        if (weight == 0f) continue

                        var sy = y + k
                        if (sy < 0) sy = 0
                        else if (sy >= height) sy = height - 1

                        // Pixels are stored row-major, so pixel (x, y) sits at y * width + x.
                        val argb = src[sy * width + x]
                        r += (argb shr 16 and 0xFF) * weight
                        g += (argb shr 8 and 0xFF) * weight
                        b += (argb and 0xFF) * weight
                    }

                    val a: Int = src[y * width + x].shr(24).and(0xFF)

                    dst[y * width + x] =
                        (a shl 24) or
                            (y3.c_2.j((r + 0.5).toInt()) shl 16) or
                            (y3.c_2.j((g + 0.5).toInt()) shl 8) or
                            y3.c_2.j((b + 0.5).toInt())
                }
            }
        }

        /**
         * Builds a normalised Gaussian kernel of 2*radius+1 taps and applies it to pixels in
         * place, using a scratch buffer of width*height.
         */
        @JvmStatic
        fun gaussianBlur(pixels: IntArray, width: Int, height: Int, radius: Int, direction: Int)
        {
            val size = width * height
            val buffer = IntArray(size)
            val kernelSize = radius * 2 + 1
            val kernel = FloatArray(kernelSize)
            // Sigma grows with radius. For radius 2, sigma is 1.5 and twoSigmaSquared is 4.5.
            val sigma = (radius + 1) / 2.0f
            val twoSigmaSquared = 2.0f * sigma * sigma
            var sum = 0f
            var index = 0
            for (k in -radius..radius)
            {
                // Each weight is exp(-k²/2σ²)/σ. The division by sigma cancels out in the
                // normalisation below. For radius 2, k=±1 gives exp(-1/4.5) ≈ 0.80 before scaling.
                kernel[index] = (Math.exp((k * k * -1 / twoSigmaSquared).toDouble()) / sigma).toFloat()
                sum += kernel[index]
                index++
            }
            // Normalising makes the taps sum to 1, so a flat-coloured image keeps its colour.
            for (i in 0 until kernelSize)
            {
                kernel[i] /= sum
            }
            // 0 blurs rows only, 1 blurs columns only, any other value blurs both.
            if (direction == 0)
            {
                // A single pass cannot write into its own source, so it writes into buffer and the
                // result is copied back.
                blurHorizontal(kernel, pixels, buffer, width, height)
                System.arraycopy(buffer, 0, pixels, 0, size)
            }
            else if (direction == 1)
            {
                blurVertical(kernel, pixels, buffer, width, height)
                System.arraycopy(buffer, 0, pixels, 0, size)
            }
            else
            {
                // Two passes need no copy: rows go from pixels into buffer, then columns go from
                // buffer back into pixels, with alpha carried through unchanged.
                blurHorizontal(kernel, pixels, buffer, width, height)
                blurVertical(kernel, buffer, pixels, width, height)
            }
        }

        /**
         * Takes the first supertype of the descriptor's type that passes both filter checks and
         * climbs upward until that supertype's b0() is a v8.Q_2. It returns null as soon as a
         * level has no supertype that passes.
         */
        @JvmStatic
        fun findSuperclassDescriptor(
            descriptor: j8.g_2,
        ): v8.Q_2?
        {
            val superClassType = descriptor.i().u0().h()
                .firstOrNull { superTypeEntry -> !g8.k_2.y(superTypeEntry) && K8.f_2.p(superTypeEntry.u0().g()) }
                ?: return null

            // The cast throws ClassCastException if the accepted supertype's g() is not a j8.g_2.
            val superClassDescriptor = superClassType.u0().g() as j8.g_2
            val superClassDescriptorImpl = superClassDescriptor.b0() as? v8.Q_2

            // Recursion stops at the first level whose b0() is a v8.Q_2.
            return superClassDescriptorImpl ?: findSuperclassDescriptor(superClassDescriptor)
        }

        /**
         * Writes visibility only when it differs, so repeated calls change nothing.
         */
        @JvmStatic
        fun hideView(view: View)
        {
            if (view.visibility != View.GONE)
            {
                view.visibility = View.GONE
            }
        }

        /**
         * index selects hue (0, in degrees 0..360), saturation (1) or value (2, both 0..1). The
         * product is truncated: saturation 0.5 with factor 255 gives 127. Any index outside 0..2
         * throws ArrayIndexOutOfBoundsException.
         */
        @JvmStatic
        fun scaleHsvComponent(colour: Int, index: Int, factor: Int): Int
        {
            val hsv = FloatArray(3)
            Color.colorToHSV(colour, hsv)
            return (hsv[index] * factor).toInt()
        }

        /**
         * Builds the cache from the first holder's public getType and getAccessor methods, which
         * getMethod also finds when they are inherited. If either method is missing, both are
         * stored as null. Every later call returns that same cache.
         */
        @JvmStatic
        fun getTypeAccessorCache(holder: Any): Z3.z_2
        {
            return typeAccessorCache ?: run {
                val clazz: Class<out Any?> = holder::class.java
                typeAccessorCache = try {
                    val type = clazz.getMethod("getType")
                    val accessor = clazz.getMethod("getAccessor")
                    Z3.z_2(16, type, accessor)
                } catch (e: NoSuchMethodException) {
                    Z3.z_2(16, null, null)
                }
                typeAccessorCache!!
            }
        }

        /**
         * Both features must be present. The answer is computed with the first context passed in
         * and reused for every later call.
         */
        @JvmStatic
        fun hasServicesUpdater(context: Context): Boolean
        {
            if (hasServicesUpdaterFeature == null)
            {
                val packageManager = context.packageManager
                hasServicesUpdaterFeature =
                    packageManager.hasSystemFeature("com.google.android.feature.services_updater")
                        && packageManager.hasSystemFeature("cn.google.services")
            }
            return hasServicesUpdaterFeature == true
        }

        /**
         * && short-circuits, so on a device without the watch feature neither the cn.google check
         * nor y3.c_2.C() runs. y3.c_2.C() is not cached and is evaluated on every qualifying call.
         */
        @JvmStatic
        fun isWatchWithCnGoogle(context: Context): Boolean {
            val packageManager = context.packageManager
            if (isWatch == null) {
                isWatch = packageManager.hasSystemFeature("android.hardware.type.watch")
            }

            // The result requires the watch feature, the cn.google feature and y3.c_2.C().
            return isWatch == true && hasCnGoogleFeatureCached(context) && y3.c_2.C()
        }

        @JvmStatic
        fun hasCnGoogleFeatureCached(context: Context): Boolean {
            if (hasCnGoogleFeature == null) {
                hasCnGoogleFeature = context.packageManager.hasSystemFeature("cn.google")
            }

            return hasCnGoogleFeature == true
        }

        /**
         * The first argument becomes a literal scheme-specific part of package: data, and each
         * vararg becomes an action. For example, ("example.app", ACTION_PACKAGE_ADDED) matches
         * only package:example.app with that action.
         */
        @JvmStatic
        fun createPackageFilter(action: String, vararg filters: String): IntentFilter
        {
            val result = IntentFilter()
            for (filter in filters)
            {
                result.addAction(filter)
            }
            result.addDataScheme("package")
            result.addDataSchemeSpecificPart(action, PatternMatcher.PATTERN_LITERAL)
            return result
        }

        /**
         * Reads the current configuration on every access, so the value follows rotation; it is
         * one of the Configuration.ORIENTATION_ constants.
         */
        @JvmStatic
        val Context.orientation: Int get() = resources.configuration.orientation

        /**
         * The field must declare exactly 4 bytes, and any non-zero int reads as true.
         */
        @JvmStatic
        fun readBoolean(param: Int, parcel: Parcel): Boolean
        {
            validateFixedSize(parcel, param, 4)
            return parcel.readInt() != 0
        }

        /**
         * A declared size of 0 means null and reads nothing more. Otherwise the position is moved
         * to the payload start plus the size, whatever readStrongBinder itself consumed.
         */
        @JvmStatic
        fun readStrongBinder(param: Int, parcel: Parcel): IBinder?
        {
            val fieldSize = readSize(param, parcel)
            // The start is taken after readSize, which may already have consumed an extended size
            // int.
            val position = parcel.dataPosition()
            if (fieldSize == 0)
            {
                return null
            }
            else
            {
                val strongBinder = parcel.readStrongBinder()
                parcel.setDataPosition(position + fieldSize)
                return strongBinder
            }
        }

        @JvmStatic
        fun readInt(param: Int, parcel: Parcel): Int
        {
            validateFixedSize(parcel, param, 4)
            return parcel.readInt()
        }

        /**
         * Throws through validateFixedSize unless the header declares exactly 8 bytes.
         */
        @JvmStatic
        fun readLong(param: Int, parcel: Parcel): Long
        {
            validateFixedSize(parcel, param, 8)
            return parcel.readLong()
        }

        // The upper 16 bits hold the field size, unless they are 0xFFFF and the size follows as a separate int.
        @JvmStatic
        fun readSize(param: Int, parcel: Parcel): Int
        {
            // For example, header 0x00080003 gives size 8. Header 0xFFFF0003 makes the size come
            // from the next int, which moves the parcel forward 4 bytes.
            return if (param and -0x10000 != -0x10000) ((param shr 16) and 0xFFFF) else parcel.readInt()
        }

        /**
         * Fills a new DisplayMetrics from the window manager's default display on every access.
         */
        @JvmStatic
        val Context.displayMetrics: DisplayMetrics
            get() {
                val wm = getSystemService(Context.WINDOW_SERVICE) as WindowManager
                val metrics = DisplayMetrics()
                val display = wm.defaultDisplay
                display.getMetrics(metrics)
                return metrics
            }

        /**
         * Counterpart of hideView: writes VISIBLE only when the view is not already visible.
         */
        @JvmStatic
        fun showView(view: View)
        {
            if (view.visibility != View.VISIBLE)
            {
                view.visibility = View.VISIBLE
            }
        }

        /**
         * Skips the payload without reading it. For an extended size, readSize first consumes the
         * size int itself.
         */
        @JvmStatic
        fun skipUnknownField(param: Int, parcel: Parcel)
        {
            val fieldSize = readSize(param, parcel)
            parcel.setDataPosition(parcel.dataPosition() + fieldSize)
        }

        /**
         * Launches SelectableAppsActivity with three extras: the current selection as ComponentKey
         * strings, a SelectionResultReceiver built on a main-looper Handler that is given
         * listener, and the profile under filterIsWork.
         */
        @JvmStatic
        fun Context.openAppSelector(
            selection: Collection<ComponentKey>,
            listener: MultiLambda,
            profile: UserProfile,
        )
        {
            val intent = Intent(this, SelectableAppsActivity::class.java)
                .putStringArrayListExtra("selection", ArrayList(selection.map(ComponentKey::toString)))
                .putExtra("callback", SelectionResultReceiver(this, Handler(Looper.getMainLooper()), listener))
                .putExtra("filterIsWork", profile)

            startActivity(intent)
        }

        /**
         * Creates a new Editable from the receiver's toString() on every call.
         */
        @JvmStatic
        fun Any.toEditable(): Editable = Editable.Factory.getInstance().newEditable(toString())

        /**
         * Reads the header int, requires its low 16 bits to equal OBJECT_HEADER, and returns the
         * absolute end position of the object. The end must lie between the data start and
         * dataSize. An end that overflows int becomes negative, falls below the start, and is
         * rejected.
         */
        @JvmStatic
        fun readObjectHeader(parcel: Parcel): Int
        {
            val propertyField = parcel.readInt()
            val OBJECT_HEADER = 0x4f45
            // toChar keeps only the low 16 bits, so the size bits cannot affect the id check.
            val c = propertyField.toChar()
            val fieldSize = readSize(propertyField, parcel)
            val dataStart = parcel.dataPosition()
            if (c.toInt() != OBJECT_HEADER)
            {
                throw a3.b_2(
                    "Expected object header. Got 0x" + Integer.toHexString(propertyField),
                    parcel,
                )
            }
            else
            {
                val dataEnd = fieldSize + dataStart
                // For example, start 100 with size 40 gives end 140, which is accepted only if the
                // parcel holds at least 140 bytes.
                if (dataEnd >= dataStart && dataEnd <= parcel.dataSize())
                {
                    return dataEnd
                }
                else
                {
                    throw a3.b_2("Size read is invalid start=$dataStart end=$dataEnd", parcel)
                }
            }
        }

        /**
         * Throws a3.b_2 unless position equals end exactly; both values appear in the message.
         */
        @JvmStatic
        fun checkSizeMatches(parcel: Parcel, position: Int, end: Int)
        {
            if (end != position)
            {
                throw a3.b_2(
                    "Expected size $end got $position (0x${Integer.toHexString(position)})",
                    parcel,
                )
            }
        }

        /**
         * Follows the same size-then-seek pattern as readString. A declared size of 0 yields null,
         * not an empty array.
         */
        @JvmStatic
        fun readByteArray(param: Int, parcel: Parcel): ByteArray?
        {
            val blockSize = readSize(param, parcel)
            val dataPosition = parcel.dataPosition()
            if (blockSize == 0)
            {
                return null
            }
            else
            {
                val byteArray = parcel.createByteArray()
                parcel.setDataPosition(dataPosition + blockSize)
                return byteArray
            }
        }

        /**
         * Makes sure the table exists, then checks its columns. Every name in the comma-separated
         * whereCondition must be present, or SQLiteException is thrown. extraColumnsMap holds
         * name/SQL pairs, and each pair's SQL runs when that name is absent. Columns left over are
         * only passed to logger.d.
         */
        @JvmStatic
        fun verifyTableColumns(
            helper: s3.o1_2,
            db: SQLiteDatabase,
            tableName: String,
            tableCreateSql: String,
            whereCondition: String,
            extraColumnsMap: Array<String>?,
        )
        {
            val logger: s3.m1_2 = helper.J
            var tableExists = false

            // A failed lookup is passed to logger.d and treated as a missing table, so the create
            // statement runs next.
            var cursor: Cursor? = null
            try {
                cursor = db.query(
                    "SQLITE_MASTER", arrayOf("name"), "name=?", arrayOf(tableName), null, null, null
                )
                // moveToFirst returns true when SQLITE_MASTER has a row with that name.
                tableExists = cursor.moveToFirst()
            } catch (e: SQLiteException) {
                logger.d(tableName, "Error querying for table", e)
            } finally {
                cursor?.close()
            }

            if (!tableExists) {
                // An exception from the create statement is not caught here and propagates before
                // any column check.
                db.execSQL(tableCreateSql)
            }

            try {
                val existingColumns = HashSet<String>()
                // LIMIT 0 returns no rows but still exposes the column names.
                db.rawQuery("SELECT * FROM $tableName LIMIT 0", null).use { cursor ->
                    val headers = cursor.columnNames
                    Collections.addAll(existingColumns, *headers)
                }

                // Names are split on bare commas with no trimming, so "a, b" looks for a column
                // named " b".
                val whereConditionColumns = Pattern.compile(",").split(whereCondition)
                for (column in whereConditionColumns)
                {
                    // remove both checks that the column exists and takes it out of the leftovers,
                    // so a name listed twice fails on its second occurrence.
                    if (!existingColumns.remove(column))
                    {
                        throw SQLiteException("Table $tableName is missing required column: $column")
                    }
                }

                if (extraColumnsMap != null)
                {
                    // Entries come in pairs: an even index holds a column name and the next index
                    // holds the SQL that adds it, e.g. ["size", "ALTER TABLE t ADD COLUMN size
                    // INTEGER"]. With an odd length, a missing last name throws
                    // ArrayIndexOutOfBoundsException.
                    for (i in extraColumnsMap.indices step 2)
                    {
                        if (!existingColumns.remove(extraColumnsMap[i]))
                        {
                            db.execSQL(extraColumnsMap[i + 1])
                        }
                    }
                }

                // What remains was in the table but in neither list.
                if (existingColumns.isNotEmpty())
                {
                    logger.d(tableName, "Table has extra columns. table, columns", TextUtils.join(", ", existingColumns))
                }
            } catch (e: SQLiteException) {
                // Any SQLiteException from the column checks or the added columns is passed to
                // helper.G.c and then rethrown to the caller.
                helper.G.c(
                    tableName,
                    "Failed to verify columns on table that was just created")
                throw e
            }
        }

        /**
         * == calls equals on a non-null receiver and is true when both sides are null.
         */
        @JvmStatic
        fun String?.objectsEqual(that: Any?): Boolean = this == that

        /**
         * Consumes the size header and throws a3.b_2 unless it equals size, leaving the position
         * at the start of the value.
         */
        @JvmStatic
        fun validateFixedSize(parcel: Parcel, param: Int, size: Int)
        {
            val fieldSize = readSize(param, parcel)
            if (fieldSize != size)
            {
                throw a3.b_2(
                    "Expected size $size got $fieldSize (0x${Integer.toHexString(fieldSize)})",
                    parcel,
                )
            }
        }

        /**
         * A size of 0 yields null without calling creator. Otherwise the seek after
         * createFromParcel puts the next read at the block end, even if creator read less or more
         * than the block.
         */
        @JvmStatic
        fun readSafeParcelable(
            parcel: Parcel,
            param: Int,
            creator: Parcelable.Creator<out Parcelable>,
        ): Parcelable?
        {
            val blockSize = readSize(param, parcel)
            // Taken after the size is read, so blockEnd marks where the payload begins; the seek
            // target is blockEnd + blockSize.
            val blockEnd = parcel.dataPosition()
            if (blockSize == 0)
            {
                return null
            }
            else
            {
                val parcelable = creator.createFromParcel(parcel) as Parcelable
                parcel.setDataPosition(blockEnd + blockSize)
                return parcelable
            }
        }

        /**
         * A size of 0 yields null. Otherwise the seek skips anything in the block that readString
         * left unread.
         */
        @JvmStatic
        fun readString(param: Int, parcel: Parcel): String?
        {
            val blockSize = readSize(param, parcel)
            val blockEnd = parcel.dataPosition()
            if (blockSize == 0)
            {
                return null
            }
            else
            {
                val string = parcel.readString()
                parcel.setDataPosition(blockEnd + blockSize)
                return string
            }
        }

        /**
         * Same pattern as readString; a size of 0 yields null, not an empty array.
         */
        @JvmStatic
        fun readStringArray(param: Int, parcel: Parcel): Array<out String>?
        {
            val blockSize = readSize(param, parcel)
            val blockEnd = parcel.dataPosition()
            if (blockSize == 0)
            {
                return null
            }
            else
            {
                val strings = parcel.createStringArray()
                parcel.setDataPosition(blockEnd + blockSize)
                return strings
            }
        }

        /**
         * Same pattern; a size of 0 yields null, not an empty list.
         */
        @JvmStatic
        fun readStringArrayList(param: Int, parcel: Parcel): ArrayList<String>?
        {
            val blockSize = readSize(param, parcel)
            val blockEnd = parcel.dataPosition()
            if (blockSize == 0)
            {
                return null
            }
            else
            {
                val strings = parcel.createStringArrayList()
                parcel.setDataPosition(blockEnd + blockSize)
                return strings
            }
        }

        /**
         * creator builds each element. The block size, not the array length, decides where the
         * next read starts.
         */
        @JvmStatic
        fun <T : Parcelable> readTypedArray(parcel: Parcel, param: Int, creator: Parcelable.Creator<T>): Array<T>?
        {
            val blockSize = readSize(param, parcel)
            val blockEnd = parcel.dataPosition()
            if (blockSize == 0)
            {
                return null
            }
            else
            {
                val array = parcel.createTypedArray(creator)
                parcel.setDataPosition(blockEnd + blockSize)
                return array
            }
        }

        @JvmStatic
        fun <T> readTypedArrayList(parcel: Parcel, param: Int, creator: Parcelable.Creator<T>): ArrayList<T>?
        {
            val blockSize = readSize(param, parcel)
            val blockEnd = parcel.dataPosition()
            if (blockSize == 0)
            {
                return null
            }
            else
            {
                val array = parcel.createTypedArrayList(creator)
                parcel.setDataPosition(blockEnd + blockSize)
                return array
            }
        }

        /**
         * Same pattern; the Bundle is read with the parcel's default class loading.
         */
        @JvmStatic
        fun readBundle(param: Int, parcel: Parcel): Bundle?
        {
            val blockSize = readSize(param, parcel)
            val blockEnd = parcel.dataPosition()
            if (blockSize == 0)
            {
                return null
            }
            else
            {
                val bundle = parcel.readBundle()
                parcel.setDataPosition(blockEnd + blockSize)
                return bundle
            }
        }

        /**
         * Compares against an absolute end such as readObjectHeader returns. A position before or
         * after end throws a3.b_2.
         */
        @JvmStatic
        fun checkEndPosition(end: Int, parcel: Parcel)
        {
            if (parcel.dataPosition() != end)
            {
                throw a3.b_2("Overread allowed size end=$end", parcel)
            }
        }

        /**
         * index may equal size, as an insertion point can: size 3 accepts 0..3.
         */
        @JvmStatic
        fun checkPositionIndex(index: Int, size: Int)
        {
            if (index < 0 || index > size)
            {
                throw IndexOutOfBoundsException(boundsMessage(index, size, "index"))
            }
        }

        /**
         * The message reports the first failing bound in order: a start outside 0..size, then an
         * end outside it, otherwise end before start. For example, (2, 1, 5) reports the order.
         */
        @JvmStatic
        fun checkPositionIndexes(start: Int, end: Int, size: Int)
        {
            if (start < 0 || end < start || end > size)
            {
                throw IndexOutOfBoundsException(if (start !in 0..size)
                {
                    boundsMessage(start, size, "start index")
                }
                else if (end !in 0..size)
                {
                    boundsMessage(end, size, "end index")
                }
                else
                {
                    com.bumptech.glide.d.N0("end index (%s) must not be less than start index (%s)", end, start)
                })
            }
        }

        /**
         * The receiver Int is the value supplied to the template. It throws only when zeroTokens
         * is false.
         */
        @JvmStatic
        fun Int.checkArgument(template: String, zeroTokens: Boolean)
        {
            if (!zeroTokens)
            {
                throw IllegalArgumentException(com.bumptech.glide.d.N0(template, this))
            }
        }

        /**
         * A negative index is reported before the size is checked. With a valid index and a
         * negative size, it throws IllegalArgumentException itself instead of returning a message.
         */
        @JvmStatic
        fun boundsMessage(index: Int, size: Int, type: String): String
        {
            return if (index < 0)
            {
                com.bumptech.glide.d.N0("%s (%s) must not be negative", type, index)
            }
            else if (size < 0)
            {
                throw IllegalArgumentException(
                    StringBuilder(26).append("negative size: ").append(size).toString())
            }
            else
            {
                com.bumptech.glide.d.N0("%s (%s) must not be greater than size (%s)", type, index, size)
            }
        }

        /**
         * templateLength is the value supplied to the template when expression is false.
         */
        @JvmStatic
        fun checkArgument(template: String, expression: Boolean, templateLength: Any?)
        {
            if (!expression)
            {
                throw IllegalArgumentException(com.bumptech.glide.d.N0(template, templateLength))
            }
        }

        /**
         * errorMessage.toString() runs only when the receiver is null; a null errorMessage yields
         * the message "null".
         */
        @JvmStatic
        fun Any?.checkNotNullMessage(errorMessage: Any?)
        {
            if (this == null)
            {
                throw NullPointerException(errorMessage.toString())
            }
        }

        /**
         * Unlike the overload that takes a value, this one uses the template unchanged as the
         * message.
         */
        @JvmStatic
        fun Boolean.checkArgument(template: String)
        {
            if (this)
            {
            }
            else
            {
                throw IllegalArgumentException(template)
            }
        }

        /**
         * tlen is the value supplied to the template when the receiver is false.
         */
        @JvmStatic
        fun Boolean.checkArgument(template: String, tlen: Long)
        {
            if (!this)
            {
                throw IllegalArgumentException(com.bumptech.glide.d.N0(template, tlen))
            }
        }

        /**
         * Unlike checkPositionIndex, the index must be strictly below size: size 3 accepts 0..2. A
         * negative index is reported before a negative size is checked.
         */
        @JvmStatic
        fun Int.checkElementIndex(size: Int)
        {
            if (this >= 0 && this < size)
            {
                return
            }
            throw IndexOutOfBoundsException(
                if (this < 0)
                {
                    com.bumptech.glide.d.N0("%s (%s) must not be negative", "index", this)
                }
                else
                {
                    if (size < 0)
                    {
                        throw IllegalArgumentException(
                            StringBuilder(26).append("negative size: ").append(size).toString())
                    }
                    com.bumptech.glide.d.N0("%s (%s) must be less than size (%s)", "index", this, size)
                })
        }

        /**
         * Same as checkArgument, but throws IllegalStateException.
         */
        @JvmStatic
        fun checkState(template: String, expression: Boolean, templateLength: Any?)
        {
            if (!expression)
            {
                throw IllegalStateException(com.bumptech.glide.d.N0(template, templateLength))
            }
        }

        /**
         * Same as Boolean.checkArgument, but throws IllegalStateException with the template
         * unchanged.
         */
        @JvmStatic
        fun Boolean.checkState(template: String)
        {
            if (this)
            {
            }
            else
            {
                throw IllegalStateException(template)
            }
        }

        /**
         * Returns j() unchanged unless e() holds or g_3() is a j8.b_2. Otherwise it also gathers
         * parameters from the chain O8.e_2.l(this) and from the first j8.g_2 in that chain,
         * passing each to j8.e_2 with this and the size of j().
         */
        @JvmStatic
        fun j8.k_2.getAllTypeParameters(): List<j8.h0_2>
        {
            val currentLevelTypeParameters = j()
            if (!e() && g_3() !is j8.b_2) return currentLevelTypeParameters

            val typeParametersOfParentClassesAndThemselves: List<j8.h0_2> =
                g9.n_2.I0(g9.n_2.A0(g9.n_2.y0(g9.n_2.H0(O8.e_2.l(this)), j8.j0_2.a), j8.k0_2.a))

            val parentClassTypeParameters = ((O8.e_2.l(this).firstOrNull { it is j8.g_2 } as j8.g_2?)?.c()
                ?.parameters).orEmpty()

            // When neither source yields anything, the own list is returned through a fresh j()
            // call.
            if (typeParametersOfParentClassesAndThemselves.isEmpty() && parentClassTypeParameters.isEmpty()) return j()
            val typeParameters = J7.q_2.b1(parentClassTypeParameters, typeParametersOfParentClassesAndThemselves)
                .map { j8.e_2(it, this, currentLevelTypeParameters.size) }
            return J7.q_2.b1(currentLevelTypeParameters, typeParameters)
        }

        /**
         * Pairs new types with old parameters by position and builds an m8.c0_2 for each one.
         * Index, annotations, name, source and the s0, w0 and x0 values are copied from the old
         * parameter; the owner and type come from the arguments.
         */
        @JvmStatic
        fun copyValueParameters(
            newReturnTypes: java.util.ArrayList<Y8.A_2>,
            oldValueParameters: Collection<j8.n0_2>,
            newOwner: j8.b_2,
        ): java.util.ArrayList<m8.c0_2>
        {
            // zip stops at the shorter list, so with assertions off a size mismatch drops the
            // extra entries.
            assert(newReturnTypes.size == oldValueParameters.size)
            return newReturnTypes.zip(oldValueParameters)
                .mapTo(java.util.ArrayList()) { (newReturnType, oldParameter) ->
                    val descriptor = oldParameter as m8.c0_2
                    // The v0() slot is recomputed from newOwner and the new type only when the old
                    // parameter had one; otherwise it stays null.
                    m8.c0_2(
                        newOwner, null, descriptor.index, descriptor.annotations, descriptor.name,
                        newReturnType, descriptor.s0(), descriptor.w0(), descriptor.x0(),
                        descriptor.v0()?.let { O8.e_2.k(newOwner).f().f(newReturnType) }, descriptor.source
                    )
                }
        }

        /**
         * Walks outward from callable while e() holds. Each level takes the slice of delegate.s0()
         * that starts at startFrom and spans its own j().size entries, and the levels are linked
         * into a chain of o4.y_2. For example, an inner callable with 1 parameter takes [0,1) and
         * its outer level starts at 1. A slice that runs past s0().size throws
         * IndexOutOfBoundsException.
         */
        @JvmStatic
        fun buildOuterTypeContext(
            delegate: Y8.H_2,
            callable: j8.k_2?,
            startFrom: Int,
        ): o4.y_2?
        {
            // A null callable or a true a9.l_2.g ends the chain with null.
            if (callable == null) return null
            val shouldSkip = a9.l_2.g(callable)
            if (shouldSkip) return null
            val parameterCount = callable.j().size
            val nextIndex = startFrom + parameterCount
            if (callable.e())
            {
                val lastCallable = callable.g_3() as? j8.k_2
                val parentOccurrences = delegate.s0().subList(startFrom, nextIndex)
                val nextLevel = buildOuterTypeContext(delegate, lastCallable, nextIndex)
                return o4.y_2(callable, parentOccurrences, nextLevel)
            }

            // K8.f_2.w runs when the outermost level's count does not end exactly at the size of
            // s0(); the slice below still takes everything left.
            if (nextIndex != delegate.s0().size)
            {
                K8.f_2.w(callable)
            }
            val parentOccurrences = delegate.s0().subList(startFrom, delegate.s0().size)
            return o4.y_2(callable, parentOccurrences, null)
        }

        /**
         * Creates an executor with one thread and an unbounded queue, wraps it so callers cannot
         * reconfigure it, and registers a JVM shutdown hook for it. Threads come from e3.a_2 with
         * the name and a counter starting at 1. DiscardPolicy drops rejected tasks, such as those
         * submitted after shutdown, without an exception.
         */
        @JvmStatic
        fun newNamedExecutor(name: String): ExecutorService
        {
            val nameCount = AtomicLong(1)
            val executor = Executors.unconfigurableExecutorService(
                ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, LinkedBlockingQueue(),
                    e3.a_2(name, nameCount), ThreadPoolExecutor.DiscardPolicy()))
            Runtime.getRuntime().addShutdownHook(Thread(X3.w_2(name, executor, TimeUnit.SECONDS),
                "Crashlytics Shutdown Hook for $name"))
            return executor
        }

        /**
         * First clears read and write for everyone, then grants both back to the owner only. The
         * order matters because the owner-only calls leave other users' bits unchanged. Each
         * failure goes to helper.J.b and the next step still runs; execute bits are never touched.
         */
        @JvmStatic
        fun restrictDatabaseFile(helper: s3.o1_2, db: SQLiteDatabase)
        {
            val dbFile = File(db.path)
            if (!dbFile.setReadable(false, false))
            {
                helper.J.b("Failed to turn off database read permission")
            }
            if (!dbFile.setWritable(false, false))
            {
                helper.J.b("Failed to turn off database write permission")
            }
            if (!dbFile.setReadable(true, true))
            {
                helper.J.b("Failed to turn on database read permission for owner")
            }
            if (!dbFile.setWritable(true, true))
            {
                helper.J.b("Failed to turn on database write permission for owner")
            }
        }
    }
}
