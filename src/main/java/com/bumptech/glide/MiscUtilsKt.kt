/*
 * Holds unrelated top-level helpers: Kotlin type and descriptor queries, flow and channel
 * operators, serializer lookup, coroutine exception delivery, small list builders, Android UI and
 * overlay-permission helpers, and pixel routines for color blending and blurring. Several helpers
 * feed each other. getContextReceiverCount decides where receiver and parameter slices start
 * inside a function type's argument list. withNullability and expandIntersectionType call each
 * other. serializerForType and createCollectionSerializer recurse into each other per type
 * argument. The two stack-blur passes each blur one axis of an ARGB array in place, so running
 * both blurs along both axes.
 */
package com.bumptech.glide

import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.provider.Settings
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import annotations.Annotations
import annotations.AnnotationsUtils
import annotations.BuiltInAnnotationDescriptor
import builders.ListBuilder
import builtins.BuiltinNames
import builtins.FunctionTypeNames
import builtins.KotlinBuiltIns
import builtins.SubstitutionFactory
import bytes.SegmentedByteString
import captured.CapturedType
import captured.CapturedTypeConstructor
import captured.IntersectionWrapper
import ch.android.launcher.iconpack.CancellationCallback
import channels.BufferOverflow
import channels.ReceiveChannel
import collections.ArrayAsCollection
import collections.ArrayAsList
import com.welrovan.android.fenlerix.R
import com.welrovan.android.fenlerix.data.model.RingToneModel
import constants.IntValue
import constants.StringValue
import coroutines.ContextKeys
import descriptors.CallableDescriptor
import descriptors.ClassDescriptor
import descriptors.ClassKind
import descriptors.ClassifierDescriptor
import descriptors.DeclarationDescriptor
import descriptors.DescriptorVisibilityUtils
import descriptors.DescriptorWithVisibility
import descriptors.FunctionDescriptor
import descriptors.TypeParameterDescriptor
import descriptors.VisibilityUtils
import descriptorutils.DescriptorUtils
import errors.UndeliveredElementException
import flow.ChannelFlow
import flow.ChannelFlowBuilder
import flow.DebounceFlow
import flow.DebounceTimeout
import flow.DefaultAreEquivalent
import flow.DefaultKeySelector
import flow.DistinctFlowImpl
import flow.Flow
import flow.FlowCollector
import flow.LatestValueTransform
import flow.ScopedFlow
import flow.StateFlowImpl
import flowinternal.AbortFlowException
import flowinternal.ChannelFlowOperatorImpl
import flowinternal.ChannelFlowTransformLatest
import flowinternal.FusibleFlow
import flowinternal.NopCollector
import flowinternal.NullSurrogate
import functions.FunctionClassKind
import helpers.CommonHelpers
import javaresolve.UserDataKeys
import javatypes.JavaDescriptorVisibilities
import javatypes.JavaTypeEnhancementState
import javatypes.JvmAnnotationNames
import javatypes.ReportLevel
import app.stopwatch.functions.ArityFunction1
import app.stopwatch.functions.ArityFunction2
import app.alarm.ui.AlarmClickListener
import names.FqName
import names.Name
import outlines.InlineHelpers
import app.datastore.PreferencesAccess
import qualifiers.NullabilityQualifier
import qualifiers.NullabilityQualifierWithMigrationStatus
import reflection.KTypeImpl
import reflectioninternal.KotlinReflectionInternalError
import render.DescriptorRenderers
import runtime.SerializerLookup
import runtime.emitAllImpl
import serialization.KSerializer
import serialization.SerializationException
import serializers.ArraySerializer
import serializers.BuiltinSerializers
import serializers.CollectionSerializer
import serializers.MapLikeSerializer
import serializers.PairedSerializer
import serializers.PlatformUtils
import serializers.TripleSerializer
import serialmodules.SerializersModuleBuilder
import storage.LockBasedStorageManager
import typeutil.SimpleTypeUtils
import typewrap.TypeWrapper
import types.AbbreviatedType
import types.DefinitelyNotNullType
import types.IndexedParametersSubstitution
import types.IntersectionTypeConstructor
import types.KotlinType
import types.KotlinTypeFactory
import types.LazyWrapper
import types.SimpleLazyType
import types.SimpleType
import types.TypeAttributes
import types.TypeAttributesUtils
import types.TypeConstructor
import types.TypeProjection
import types.TypeSubstitution
import types.UnwrappedType
import types.UnwrappedTypeUtils
import types.Variance
import java.util.Calendar
import java.util.Collections
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlin.reflect.KClassifier
import kotlin.reflect.KType
import kotlin.reflect.KTypeParameter

@JvmField
var primaryText: String? = null

@JvmField
var secondaryText: String? = null

@JvmField
var tertiaryText: String? = null

@JvmField
var quaternaryText: String? = null

/**
 * Forwards every element received from the channel to this collector by delegating to emitAllImpl,
 * always with the flag set to true.
 */
suspend fun <T> FlowCollector<T>.collectSuspending(channel: ReceiveChannel<T>) {
    emitAllImpl(channel, true)
}

/**
 * Blends two ARGB colors at fraction a. Alpha is interpolated directly, while red, green and blue
 * are taken into linear light first and converted back to sRGB afterwards. Example: opaque black
 * to opaque white at 0.5 gives linear 0.5 per channel, which becomes about 0.735 in sRGB, times
 * 255 is 187.5, rounded to 188, so the result is 0xFFBCBCBC rather than the naive 0xFF808080.
 */
fun interpolateColor(a: Float, fromColor: Int, toColor: Int): Int {
    if (fromColor == toColor) {
        return fromColor
    }
    // Fractions outside 0..1 are clamped to the endpoint colors, so callers may pass overshooting
    // animation values.
    if (a <= 0f) {
        return fromColor
    }
    if (a >= 1f) {
        return toColor
    }
    // The shift right is arithmetic and keeps the sign, but masking with 0xff still isolates one
    // unsigned channel byte even when alpha makes the Int negative.
    val startA = (fromColor shr 24 and 0xff) / 255.0f
    val startR = srgbToLinear((fromColor shr 16 and 0xff) / 255.0f)
    val startG = srgbToLinear((fromColor shr 8 and 0xff) / 255.0f)
    val startB = srgbToLinear((fromColor and 0xff) / 255.0f)
    val endR = srgbToLinear((toColor shr 16 and 0xff) / 255.0f)
    val endG = srgbToLinear((toColor shr 8 and 0xff) / 255.0f)
    val endB = srgbToLinear((toColor and 0xff) / 255.0f)
    val endA = (toColor shr 24 and 0xff) / 255.0f
    // Alpha stays in plain 0..1 space. Only the color channels pass through linearToSrgb before
    // being scaled back to 0..255.
    val finalA = (endA - startA) * a + startA
    val finalR = ((endR - startR) * a + startR).linearToSrgb() * 255.0f
    val finalG = ((endG - startG) * a + startG).linearToSrgb() * 255.0f
    val finalB = ((endB - startB) * a + startB).linearToSrgb() * 255.0f
    // Math.round on a Float returns Int, and every rounded channel lies in 0..255, so shifting
    // each into its byte position and OR-ing them cannot spill into a neighbouring channel.
    return (Math.round(finalA * 255.0f) shl 24) or (Math.round(finalR) shl 16) or
        (Math.round(finalG) shl 8) or Math.round(finalB)
}

/**
 * Reads a name from the type's parameter-name annotation. It returns null when the annotation is
 * absent, when it has no value argument or more than one, when that argument is not a string
 * constant, or when the string is not a valid identifier.
 */
fun KotlinType.getJvmName(): Name? {
    val annotation = annotations.findAnnotation(FunctionTypeNames.PARAMETER_NAME) ?: return null
    // singleOrNull yields null for zero or several arguments, and the safe cast then leaves
    // argument null as well.
    val argument = annotation.allValueArguments.values.singleOrNull() as? StringValue
    val literal = argument?.value as String?
    if (literal != null) {
        val internalName = if (Name.isValidIdentifier(literal)) literal else null
        if (internalName != null) {
            return Name.identifier(internalName)
        }
    }
    return null
}

/**
 * Formats with String.format before throwing. A pattern that does not match args raises the
 * formatter's own exception instead of the AssertionError.
 */
fun assertionFailed(s: String, vararg args: Any?): Nothing {
    throw AssertionError("INTERNAL ASSERTION FAILED: " + String.format(s, *args))
}

/**
 * Suspends until the flow emits once, then stops collection by throwing AbortFlowException from
 * inside emit. The exception is tagged with this collector, so aborts raised by other nested
 * first() calls are told apart and rethrown.
 */
suspend fun <T> Flow<T>.first(): T {
    // A sentinel instead of null, so a flow whose first element really is null still returns null
    // instead of reporting an empty flow.
    var result: Any? = NullSurrogate.NULL
    // Stores the first value and aborts the collection
    val collector = object : FlowCollector<T> {
        override suspend fun emit(value: T) {
            result = value
            throw AbortFlowException(this)
        }
    }
    try {
        collect(collector)
    } catch (e: AbortFlowException) {
        // An abort owned by a different collector belongs to some other operator and must keep
        // propagating.
        if (e.owner !== collector) {
            throw e
        }
    }
    // The sentinel survives only if collect finished without any emission.
    if (result === NullSurrogate.NULL) {
        throw NoSuchElementException("Expected at least one element")
    }
    @Suppress("UNCHECKED_CAST")
    return result as T
}

/**
 * Applies a context to the upstream of this flow. Contexts containing a Job are rejected. A
 * fusible flow merges the context into itself, and any other flow is wrapped in a channel-based
 * operator.
 */
fun <T> Flow<T>.flowWithUpstreamContext(context: CoroutineContext): Flow<T> {
    if (context[ContextKeys.JOB] != null) {
        throw IllegalArgumentException("Flow context cannot contain job in it. Had $context")
    }
    // Returning the same instance for an empty context avoids stacking a no-op operator.
    if (context == EmptyCoroutineContext) return this
    return when (this) {
        is FusibleFlow<T> -> fuse(context = context)
        else -> ChannelFlowOperatorImpl(this, context = context)
    }
}

/**
 * Returns the first N type arguments, where N is the context-receiver count from the type's
 * annotation. When no count annotation is present, the result is empty. The isFunctionType()
 * result is not used.
 */
fun KotlinType.getParameterTypes(): List<KotlinType> {
    isFunctionType()
    val contextReceiverCount = getContextReceiverCount(this)
    if (contextReceiverCount == 0) return emptyList()
    // subList is a view, but map copies the element types into a new list.
    return arguments.subList(0, contextReceiverCount).map { it.type }
}

/**
 * Classifies a classifier as a function class kind. It must be a class descriptor under the kotlin
 * package with a safe, non-empty fully qualified name. The short name and parent package are
 * handed to FunctionClassKind.parseClassName, and anything that fails these checks gives null.
 */
fun getFunctionKind(descriptor: ClassifierDescriptor): FunctionClassKind? {
    if (descriptor !is ClassDescriptor) return null
    if (!KotlinBuiltIns.isUnderKotlinPackage(descriptor)) return null

    val fqName = DescriptorUtils.getFqName(descriptor)
    // toSafe() is only called after isSafe is confirmed, so the unsafe-name branch never reaches
    // the conversion.
    if (fqName.isSafe && !fqName.value.isEmpty()) {
        val shortName = fqName.shortName().asString()
        val packageFqn = fqName.toSafe().parent()
        return FunctionClassKind.parseClassName(shortName, packageFqn)?.kind
    }
    return null
}

/**
 * Maps a classifier to the class used for it after erasure. A class maps to itself. A type
 * parameter maps to its first class-like bound, else its first bound of any kind, recursing
 * through bounds that are type parameters. A type parameter with no bounds maps to Any. Any other
 * classifier throws.
 */
fun KClassifier.jvmErasure(): KClass<*> {
    return when (this) {
        is KClass<*> -> this
        is KTypeParameter -> {
            // Prefer the first upper bound that is a class other than an interface or annotation
            val bounds = upperBounds
            // Each bound is cast to KTypeImpl, so a bound of another KType implementation throws
            // ClassCastException. Bounds whose descriptor is not a class descriptor are skipped by
            // returning false from the lambda.
            val representativeBound = bounds.firstOrNull {
                val classDescriptor = (it as KTypeImpl).type.constructor.declarationDescriptor as? ClassDescriptor
                    ?: return@firstOrNull false
                classDescriptor.kind != ClassKind.INTERFACE && classDescriptor.kind != ClassKind.ANNOTATION_CLASS
            } ?: bounds.firstOrNull()
            // The recursion goes through KType.jvmErasure below, which throws when a bound has no
            // classifier.
            representativeBound?.jvmErasure() ?: Any::class
        }
        else -> throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")
    }
}

/**
 * A type with a null classifier cannot be erased and throws the same reflection error as an
 * unknown classifier kind.
 */
fun KType.jvmErasure(): KClass<*> = classifier?.jvmErasure()
    ?: throw KotlinReflectionInternalError("Cannot calculate JVM erasure for type: $this")

/**
 * Returns the index of the last element in the List or -1 if the List is empty.
 */
fun <T> List<T>.lastIndex(): Int = size - 1

/**
 * For an extension function type, the receiver sits right after the context receivers. Example:
 * with two context receivers it is arguments[2]. Without the extension annotation the result is
 * null.
 */
val KotlinType.contextualExtensionReceiverClass: KotlinType?
    get() {
        isFunctionType()
        if (annotations.findAnnotation(FunctionTypeNames.EXTENSION_FUNCTION_TYPE) != null) {
            // No bounds check is done here; it relies on the annotations matching the actual
            // argument list.
            return arguments[getContextReceiverCount(this)].type
        }
        return null
    }

/**
 * Builds the fallback tone entry. Its display name comes from a string resource, so it follows the
 * device locale. The other three constructor values are fixed.
 */
fun defaultAlarmTone(app: Application): RingToneModel {
    return RingToneModel(
        app.getString(R.string.default_tone_name),
        null,
        -1,
        false
    )
}

/**
 * Slices out the ordinary value parameters by skipping the context receivers, then the extension
 * receiver if annotated, and dropping the final return-type argument. Example: arguments [C1, R,
 * P1, P2, Ret] with one context receiver and the extension annotation give subList(2, 4) = [P1,
 * P2].
 */
val KotlinType.contextualParameterTypesWithoutExtension: List<TypeProjection>
    get() {
        isFunctionType()
        val arguments = arguments
        val contextReceiverCount = getContextReceiverCount(this)
        val extensionReceiverCount =
            if (isFunctionType() && annotations.findAnnotation(FunctionTypeNames.EXTENSION_FUNCTION_TYPE) != null) 1 else 0
        // The slice needs at least receivers plus one return argument; a shorter list makes
        // subList throw.
        return arguments.subList(extensionReceiverCount + contextReceiverCount, arguments.size - 1)
    }

/**
 * Delivers an exception to the context's handler if there is one. If the handler itself throws a
 * different exception, that failure is wrapped with the original added as suppressed. The wrapped
 * exception, or the original when no handler exists, is passed to
 * SharedUtils.handleUncaughtException.
 */
fun dispatchCoroutineException(context: CoroutineContext, exception: Throwable) {
    var handledException = exception
    // Invoke an exception handler from the context if present
    try {
        val handler = context[ContextKeys.EXCEPTION_HANDLER]
        if (handler != null) {
            handler.handleException(context, handledException)
            return
        }
    } catch (t: Throwable) {
        // When the handler rethrows the very same instance, the exception is not wrapped, which
        // keeps it from being suppressed into itself.
        if (handledException !== t) {
            val wrapped = RuntimeException("Exception while trying to handle coroutine exception", t)
            wrapped.addSuppressed(handledException)
            handledException = wrapped
        }
        SharedUtils.handleUncaughtException(context, handledException)
        return
    }
    // Reached only when the context has no exception handler.
    SharedUtils.handleUncaughtException(context, handledException)
}

/**
 * Raises an AssertionError with a formatted message when the condition is false. The message is
 * formatted only on failure.
 */
fun require(value: Boolean, s: String, vararg args: Any?) {
    if (!value) {
        assertionFailed(s, *args)
    }
}

/**
 * Same pattern for null checks. The value itself is not returned, so callers keep their own
 * reference.
 */
fun requireNotNull(value: Any?, s: String, vararg args: Any?) {
    if (value == null) {
        assertionFailed(s, *args)
    }
}

/**
 * True only for function descriptors whose inline-class user data is exactly true; missing user
 * data counts as false.
 */
fun CallableDescriptor.isInlineClass(): Boolean {
    return this is FunctionDescriptor && getUserData(UserDataKeys.INLINE_CLASS_KEY) == true
}

/**
 * Accepts both plain and suspend function kinds. Any other kind parseClassName reports gives
 * false, and so does a type with no declaration descriptor.
 */
fun KotlinType.isFunctionType(): Boolean {
    val classifier = constructor.declarationDescriptor

    val functionClassKind = if (classifier != null) getFunctionKind(classifier) else null
    return functionClassKind == FunctionClassKind.Function || functionClassKind == FunctionClassKind.SuspendFunction
}

fun KotlinType.isDefinitelyNotNullType() = unwrap() is DefinitelyNotNullType

/**
 * Strict only when the javax Nonnull annotation's report level is STRICT; every other level gives
 * false.
 */
fun isStrictJsr305(javaTypeEnhancementState: JavaTypeEnhancementState) =
    javaTypeEnhancementState.getReportLevelForAnnotation(JvmAnnotationNames.JAVAX_NONNULL_ANNOTATION) == ReportLevel.STRICT

/**
 * Only qualifiers that carry migration status can report true. This needs a non-null qualifier
 * that is not marked warning-only; any other qualifier instance gives false.
 */
fun NullabilityQualifier.isNullableType() =
    (this as? NullabilityQualifierWithMigrationStatus)?.let {
        it.qualifier != null && !it.isForWarningOnly
    } ?: false

/**
 * Unlike isFunctionType, this accepts only the suspend kind.
 */
fun KotlinType.isSuspendFunctionType(): Boolean {
    val classifier = constructor.declarationDescriptor

    return (if (classifier != null) getFunctionKind(classifier) else null) == FunctionClassKind.SuspendFunction
}

fun <T> asList(array: Array<T>): ArrayAsList<T> = ArrayAsList(array)

/**
 * Standard sRGB decoding: a linear segment below the 0.04045 threshold and a 2.4 power curve above
 * it. It expects a channel in 0..1.
 */
fun srgbToLinear(value: Float): Float {
    return if (value <= 0.04045f) {
        value / 12.92f
    } else {
        ((value + 0.055f) / 1.055f).toDouble().pow(2.4f.toDouble()).toFloat()
    }
}

fun <T> singletonListOf(element: T): List<T> = Collections.singletonList(element)

/**
 * Inverse of srgbToLinear, with its threshold at 0.0031308 in linear space. The pow is done in
 * Double and narrowed back to Float.
 */
fun Float.linearToSrgb(): Float {
    return if (this <= 0.0031308f) {
        this * 12.92f
    } else {
        (1.055f * this.toDouble().pow((1.0f / 2.4f).toDouble()) - 0.055f).toFloat()
    }
}

/**
 * An empty vararg yields the shared empty list. Otherwise the list is a fixed-size view over the
 * vararg array.
 */
fun <T> listOfElements(vararg elements: T): List<T> = if (elements.size > 0) elements.asList() else emptyList()

/**
 * Reads the presence marker written by writeParcelable: a nonzero int means a payload follows and
 * the creator decodes it, while 0 means null. Reads must mirror writes in the same order, or later
 * fields shift.
 */
fun Parcel.readParcelable(creator: Parcelable.Creator<*>): Any? {
    return if (readInt() != 0) {
        creator.createFromParcel(this)
    } else {
        null
    }
}

fun <T> listOfNullable(element: T?): List<T> = if (element != null) singletonListOf(element) else emptyList()

/**
 * Writes 1 and then the payload, or only 0 for null, so readParcelable can tell them apart.
 */
fun Parcel.writeParcelable(parcelable: Parcelable?, flags: Int) {
    if (parcelable != null) {
        writeInt(1)
        parcelable.writeToParcel(this, flags)
    } else {
        writeInt(0)
    }
}

/**
 * Tries, in order: a definitely-not-null form, then an intersection rebuilt with non-null members,
 * then a plain non-null copy. The nullable argument reaches only the first step; the fallbacks
 * always request non-null.
 */
fun UnwrappedType.withNullability(nullable: Boolean): UnwrappedType {
    return SimpleTypeUtils.makeDefinitelyNotNull(this, nullable)
        ?: expandIntersectionType()
        ?: makeNullableAsSpecified(false)
}

/**
 * Does nothing when overlay drawing is already allowed. Otherwise it opens the system
 * overlay-permission screen, with a data URI formatted from a string resource and the package
 * name, and records that the request was made.
 */
internal fun FragmentActivity.requestOverlayPermission() {
    if (!Settings.canDrawOverlays(this)) {
        val intent = Intent(
            Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
            Uri.parse(getString(R.string.ask_overlay_permission_message, packageName))
        )
        startActivity(intent)
        // The flag is written right after startActivity returns, before the user has answered, so
        // it records that the screen was shown, not that permission was granted.
        PreferencesAccess.putBoolean("isDrawOverPermissionRequested", true)
    }
}

/**
 * Rebuilds an intersection type with every nullable member made non-null, recursing through
 * withNullability. It returns null when the type is not an intersection or when no member was
 * nullable, which lets withNullability fall through to its last step.
 */
fun KotlinType.expandIntersectionType(): SimpleType? {
    val constructor = constructor
    if (constructor is IntersectionTypeConstructor) {
        var madeSomeChange = false
        // The flag is set inside map, so it reflects whether at least one supertype was nullable.
        val substitutedSuperTypes = constructor.supertypes.map {
            if (UnwrappedTypeUtils.isNullableType(it)) {
                madeSomeChange = true
                it.unwrap().withNullability(false)
            } else
                it
        }
        // The alternative type is made non-null the same way, so the rebuilt intersection keeps a
        // consistent alternative.
        val resultingType = if (madeSomeChange) {
            var alternative = constructor.alternativeType
            if (alternative != null && UnwrappedTypeUtils.isNullableType(alternative)) {
                alternative = alternative.unwrap().withNullability(false)
            }
            IntersectionTypeConstructor(
                IntersectionTypeConstructor(substitutedSuperTypes).supertypes
            ).apply { alternativeType = alternative }
        } else {
            null
        }

        // createType runs only on the rebuilt constructor; the unchanged case stays null.
        return resultingType?.createType()
    }
    return null
}

/**
 * Bundles the handler, the element and the context into one CancellationCallback object for later
 * invocation.
 */
fun UndeliveredElementScope(
    block: ArityFunction1,
    element: Any?,
    endpoint: CoroutineContext
): CancellationCallback {
    return CancellationCallback(block, element, endpoint)
}

/**
 * Wraps this flow in a transform-latest channel flow with the same -2 capacity value that buffer
 * treats specially alongside -1, and suspending overflow.
 */
fun <T> Flow<T>.flowTransform(transform: ArityFunction2) = ChannelFlowTransformLatest(
    LatestValueTransform(transform, null),
    this,
    EmptyCoroutineContext,
    -2,
    BufferOverflow.SUSPEND
)

fun boxBoolean(value: Boolean): Boolean? = value

/**
 * The empty case creates a default ArrayList. Otherwise the ArrayList constructor copies the
 * elements through an ArrayAsCollection wrapper, so the list does not share the vararg array.
 */
fun <T> arrayListOf(vararg elements: T): ArrayList<T> =
    if (elements.size == 0) ArrayList() else ArrayList(ArrayAsCollection(elements, true))

/**
 * Calls the Integer constructor, which creates a fresh boxed object on each call, so identity
 * comparison between two results is false.
 */
fun minusOne(): Int? = java.lang.Integer(-1)

/**
 * Lists of size 0 and 1 are replaced by immutable shared-or-singleton lists. Larger lists are
 * returned as the same instance, so mutating them later is still visible to the caller.
 */
fun <T> toSingletonOrEmpty(list: List<T>): List<T> =
    when (list.size) {
        0 -> emptyList()
        1 -> singletonListOf(list[0])
        else -> list
    }

/**
 * Validates a capacity and fuses it into this channel flow. Values 0 and above pass unchanged, and
 * -2 passes as given. -1 becomes capacity 0 with DROP_OLDEST, so only the newest element is kept.
 * Any other negative value throws.
 */
fun <T> ChannelFlow<T>.buffer(capacity: Int): Flow<T> {
    var bufferCapacity = capacity
    var onBufferOverflow = BufferOverflow.SUSPEND
    // -2 stands for a buffered channel and -1 for a conflated one
    if (bufferCapacity < 0 && bufferCapacity != -2 && bufferCapacity != -1) {
        throw IllegalArgumentException("Buffer size should be non-negative, BUFFERED, or CONFLATED, but was $bufferCapacity")
    }
    // Example: buffer(-1) becomes fuse(capacity = 0, onBufferOverflow = DROP_OLDEST), while
    // buffer(-2) keeps -2 and SUSPEND.
    if (bufferCapacity == -1) {
        onBufferOverflow = BufferOverflow.DROP_OLDEST
        bufferCapacity = 0
    }
    return fuse(capacity = bufferCapacity, onBufferOverflow = onBufferOverflow)
}

/**
 * Finds the segment holding byte pos by searching the first segments.size directory entries for
 * the first one greater than pos. Example: entries [3, 7, 10] with pos 5 search for key 6, which
 * is not found, so the insertion point 1 is returned; pos 2 finds key 3 at index 0.
 */
fun SegmentedByteString.binarySearchIndex(pos: Int): Int {
    val i = directory.binarySearchIndex(key = pos + 1, offset = 0, length = segments.size)
    return if (i >= 0) i else i.inv()
}

/**
 * Classic binary search over [offset, offset + length). The entries must be sorted ascending for
 * the result to mean anything.
 */
private fun IntArray.binarySearchIndex(key: Int, offset: Int, length: Int): Int {
    var low = offset
    var high = offset + length - 1

    while (low <= high) {
        val mid = (low + high).ushr(1) // safe from overflows
        val midVal = get(mid)

        if (midVal < key) low = mid + 1 else if (midVal > key) high = mid - 1 else return mid // key found
    }
    // Encodes the insertion point as -(low + 1). The caller's inv() turns it back into low, since
    // inv() of -(low + 1) is low.
    return -(low + 1)  // key not found
}

/**
 * Finalizes a builder in place. Sub-list builders, which have a non-null backing, are rejected.
 * The builder is marked read-only, so it can be finished only once. An empty builder returns the
 * shared EMPTY instead of itself.
 */
inline fun ListBuilder<*>.buildOrEmpty(): ListBuilder<*> {
    if (backing != null) throw IllegalStateException()
    checkIsMutable()
    isReadOnly = true
    // Both paths leave this builder read-only, even when EMPTY is returned.
    return if (length > 0) this else ListBuilder.EMPTY
}

/**
 * Resolves a serializer for a reflected type. Star projections throw. A non-generic class is
 * looked up by class and then in the built-in map. Generic types go to createCollectionSerializer.
 * Any result is wrapped as nullable when the outer type is marked nullable.
 */
fun SerializersModuleBuilder.serializerForType(type: KType, isNullable: Boolean): KSerializer<*>? {
    val rootClass = PlatformUtils.kclass(type)
    val outerNullabilityFlag = type.isMarkedNullable

    // Every projection must carry a concrete type; a star projection has none and stops the lookup
    // with an exception.
    val typeArguments = ArrayList<KType>(type.arguments.size)
    for (projection in type.arguments) {
        typeArguments.add(
            projection.type
                ?: throw IllegalArgumentException("Star projections in type arguments are not allowed, but had $type")
        )
    }

    // When both lookups miss, the contextual registration for the class is passed to
    // checkContextualSerializer. The return value is still the null lookup result.
    val serializer: KSerializer<*>? = if (typeArguments.isEmpty()) {
        val found = SerializerLookup.serializerOrNull(rootClass) ?: BuiltinSerializers.BY_CLASS[rootClass]
        if (found == null) {
            InlineHelpers.checkContextualSerializer(contextualSerializers[rootClass])
        }
        found
    } else {
        createCollectionSerializer(typeArguments, rootClass, isNullable)
    }

    // Nullability is applied only once, at this outer level. Argument nullability is handled by
    // the recursive calls.
    return serializer?.let {
        if (outerNullabilityFlag) SerializerLookup.nullable(it) else it
    }
}

/**
 * Resolves a serializer for each type argument and picks a container serializer by the root class.
 * Unknown generic classes are built through constructSerializer, falling back to plain class
 * lookup.
 */
fun SerializersModuleBuilder.createCollectionSerializer(typeArguments: ArrayList<KType>, rootClass: KClass<*>, isNullable: Boolean): KSerializer<*>? {
    // With isNullable the per-argument lookup goes through CommonHelpers.serializer. Without it,
    // the recursive lookup's return null exits this whole function, so one unresolvable argument
    // (say Foo in List<Foo>) makes the result null.
    val serializers: List<KSerializer<*>> = if (isNullable) {
        typeArguments.map { CommonHelpers.serializer(this, it) }
    } else {
        typeArguments.map { serializerForType(it, false) ?: return null }
    }

    // Index access assumes the argument count matches the container: one for collections, two for
    // maps and pairs, three for Triple. Fewer arguments throw IndexOutOfBoundsException.
    val serializer: KSerializer<*>? = when {
        rootClass == Collection::class
                || rootClass == List::class
                || rootClass == MutableList::class
                || rootClass == ArrayList::class -> CollectionSerializer(serializers[0], 0)
        rootClass == HashSet::class -> CollectionSerializer(serializers[0], 1)
        rootClass == Set::class
                || rootClass == MutableSet::class
                || rootClass == LinkedHashSet::class -> CollectionSerializer(serializers[0], 2)
        rootClass == HashMap::class -> MapLikeSerializer(serializers[0], serializers[1], 0)
        rootClass == Map::class
                || rootClass == MutableMap::class
                || rootClass == LinkedHashMap::class -> MapLikeSerializer(serializers[0], serializers[1], 1)
        rootClass == Map.Entry::class -> PairedSerializer(serializers[0], serializers[1], 0)
        rootClass == Pair::class -> PairedSerializer(serializers[0], serializers[1], 1)
        rootClass == Triple::class -> TripleSerializer(serializers[0], serializers[1], serializers[2])
        // Arrays return immediately with the element's KClass taken from the first type argument.
        // The cast throws if that classifier is not a class.
        rootClass.java.isArray -> {
            @Suppress("UNCHECKED_CAST")
            val eClass = typeArguments[0].classifier as KClass<Any>
            return ArraySerializer(eClass, serializers[0])
        }
        else -> {
            val constructed = SerializerLookup.constructSerializer(rootClass, *serializers.toTypedArray())
            if (constructed != null) {
                constructed
            } else {
                val fallback = SerializerLookup.serializerOrNull(rootClass) ?: BuiltinSerializers.BY_CLASS[rootClass]
                if (fallback == null) {
                    InlineHelpers.checkContextualSerializer(contextualSerializers[rootClass])
                }
                fallback
            }
        }
    }
    return serializer
}

/**
 * Applies one listener to every view referenced by the constraint group, since clicks on a Group
 * itself do not cover its members. Passing null clears each member's listener.
 */
fun Group.setGroupClickListener(listener: AlarmClickListener?) {
    referencedIds.forEach {
        rootView.findViewById<android.view.View>(it).setOnClickListener(listener)
    }
}

/**
 * Runs the undelivered-element handler. Any failure it raises is routed to the context's exception
 * handling instead of being thrown to the caller.
 */
fun callUndeliveredElement(block: ArityFunction1, element: Any?, context: CoroutineContext) {
    val exception = callUndeliveredElementCatching(block, element, null)
    if (exception != null) {
        dispatchCoroutineException(context, exception)
    }
}

/**
 * Marks the label activated and tints it for today, or makes the text transparent otherwise.
 * invalidate() forces a redraw with the new state.
 */
fun AppCompatTextView.updateTextColorState(isToday: Boolean) {
    isActivated = isToday
    val colorId = if (isToday) R.color.color_title else R.color.transparent
    setTextColor(ContextCompat.getColor(context, colorId))
    invalidate()
}

/**
 * Invokes the handler and accumulates failures. With no prior exception, or one whose cause is
 * this same throwable, a new wrapper is created. Otherwise the new failure is added as suppressed
 * to the existing one. If the handler succeeds, the input exception, possibly null, is returned
 * unchanged.
 */
fun callUndeliveredElementCatching(
    block: ArityFunction1,
    element: Any?,
    undeliveredElementException: UndeliveredElementException?
): UndeliveredElementException? {
    try {
        block.invoke(element)
    } catch (ex: Throwable) {
        // Comparing with the cause avoids suppressing the same throwable into its own wrapper.
        if (undeliveredElementException == null || undeliveredElementException.cause === ex) {
            return UndeliveredElementException("Exception in undelivered element handler for $element", ex)
        }
        undeliveredElementException.addSuppressed(ex)
    }
    return undeliveredElementException
}

/**
 * Strips a package prefix from a fully qualified name. Examples: a.b.c relative to a.b gives c;
 * a.b relative to a.b gives ROOT; a.bc relative to a.b is returned unchanged because the next
 * character is not a dot; any name relative to ROOT is unchanged.
 */
fun FqName.relativeTo(prefix: FqName): FqName {
    if (this != prefix && !prefix.isRoot) {
        val name = asString()
        val prefixName = prefix.asString()
        // The character index is in range here because the name starts with the prefix and differs
        // from it, so it is longer.
        if (!name.startsWith(prefixName, false) || name[prefixName.length] != '.') return this
    }

    if (prefix.isRoot) return this

    return when {
        this == prefix -> FqName.ROOT
        else -> FqName(asString().substring(prefix.asString().length + 1))
    }
}

/**
 * Builds a channel flow that runs block as its producer, with an empty context, capacity -2 and
 * suspending overflow, matching flowTransform's settings.
 */
fun typeParameters(block: ArityFunction2): ChannelFlowBuilder =
    ChannelFlowBuilder(block, EmptyCoroutineContext, -2, BufferOverflow.SUSPEND)

fun Context.canDrawOverlays(): Boolean {
    return Settings.canDrawOverlays(this)
}

fun throwCountOverflow(): Nothing {
    throw ArithmeticException("Count overflow has happened.")
}

fun throwIndexOverflow(): Nothing {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Runs action through the transform-latest flow with a zero-capacity buffer and a collector that
 * ignores values, so the action's own side effects are the only output.
 */
suspend fun <T> Flow<T>.collectBuffered(action: ArityFunction2) {
    flowTransform(action).buffer(0).collect(NopCollector.INSTANCE)
}

/**
 * Always throws; the Unit return type is never reached. A null subclass name selects the message
 * about a missing class discriminator.
 */
fun throwSubtypeNotRegistered(subClassName: String?, baseClass: KClass<*>): Unit {
    val scope = "in the scope of '${baseClass.simpleName}'"
    throw SerializationException(
        if (subClassName == null)
            "Class discriminator was missing and no default polymorphic serializers were registered $scope"
        else
            "Class '$subClassName' is not registered for polymorphic serialization $scope.\n" +
                    "Mark the base class as 'sealed' or register the serializer explicitly."
    )
}

/**
 * Returns 0 when the context-receiver annotation is absent. Otherwise its COUNT argument must
 * exist and be an IntValue: getValue throws NoSuchElementException for a missing key, and the cast
 * throws for any other constant type.
 */
fun getContextReceiverCount(type: KotlinType): Int {
    val contextNumber =
        type.annotations.findAnnotation(
            FunctionTypeNames.CONTEXT_FUNCTION_TYPE_PARAMS
        ) ?: return 0
    // The count stored here is the one createFunctionType writes as
    // IntValue(contextReceiverTypes.size).
    val contextNumberData =
        contextNumber.allValueArguments.getValue(
            BuiltinNames.COUNT
        ) as IntValue

    return (contextNumberData.value as Number).toInt()
}

/**
 * Java-specific visibilities come from the map first; anything not listed falls back to the
 * general conversion.
 */
fun VisibilityUtils.getVisibility(): DescriptorWithVisibility {
    return JavaDescriptorVisibilities.VISIBILITY_MAP[this] ?: DescriptorVisibilityUtils.toDescriptorVisibility(this)
}

/**
 * Adjusts a projection against its type parameter. A missing parameter or an invariant projection
 * is returned as is. A projection whose kind matches the parameter's declared variance is replaced
 * by its type, or lazily computed for a star projection. Any other combination becomes a captured
 * type.
 */
fun substituteArgument(projection: TypeProjection, typeParameterDescriptor: TypeParameterDescriptor?): TypeProjection {
    if (typeParameterDescriptor == null || projection.projectionKind == Variance.INVARIANT) {
        return projection
    }
    // The lazy branch uses the NO_LOCKS storage manager, so the substitution is computed on first
    // access without locking.
    if (typeParameterDescriptor.variance == projection.projectionKind) {
        return when (projection.isStarProjection) {
            true -> SimpleLazyType(LazyWrapper(LockBasedStorageManager.NO_LOCKS, SubstitutionFactory(projection, 11)))
            false -> SimpleLazyType(projection.type)
        }
    }
    // A mismatching variance is kept as a captured type so the projection kind is not lost.
    return SimpleLazyType(
        CapturedType(
            projection,
            CapturedTypeConstructor(projection),
            false,
            TypeAttributes.EMPTY
        )
    )
}

/**
 * Raises UndeliveredElementException, not an assertion, with value formatted into message, and
 * only when isValid is false.
 */
fun checkCondition(message: String, isValid: Boolean, value: Any?) {
    if (!isValid) {
        throw UndeliveredElementException(SharedUtils.formatMessage(message, value))
    }
}

/**
 * Builds a FunctionN or SuspendFunctionN type. Arguments are ordered context receivers, extension
 * receiver, value parameters, then return type. Annotations are added to mark an extension
 * receiver and the context-receiver count, unless already present. Example: one context receiver,
 * a receiver and two parameters give Function4 with five arguments.
 */
fun createFunctionType(
    builtIns: KotlinBuiltIns,
    annotations: Annotations,
    receiverType: KotlinType?,
    contextReceiverTypes: List<KotlinType>,
    parameterTypes: ArrayList<KotlinType>,
    returnType: KotlinType,
    suspendFunction: Boolean
): SimpleType {
    // The capacity is parameters plus an optional receiver plus one return slot, so the list never
    // grows while being filled.
    val parameterCount = contextReceiverTypes.size + parameterTypes.size
    val arguments = ArrayList<TypeProjection>(parameterCount + (if (receiverType != null) 1 else 0) + 1)
    arguments.addAll(contextReceiverTypes.map { TypeWrapper.wrapEnhancement(it) })
    SharedUtils.addIfNotNull(arguments, receiverType?.let { TypeWrapper.wrapEnhancement(it) })
    parameterTypes.forEachIndexed { _, type ->
        arguments.add(TypeWrapper.wrapEnhancement(type))
    }
    arguments.add(TypeWrapper.wrapEnhancement(returnType))

    // The arity counts context receivers and the extension receiver but not the return type; it
    // selects the class, such as Function4 in the example.
    val totalParameterCount = contextReceiverTypes.size + parameterTypes.size + if (receiverType != null) 1 else 0
    val classDescriptor = when {
        suspendFunction -> builtIns.getSuspendFunction(totalParameterCount)
        else -> builtIns.getBuiltInClassByName("Function$totalParameterCount")
    }

    // Existing annotations are kept, and each marker is added at most once, so repeated calls do
    // not duplicate them.
    var typeAnnotations = annotations
    if (receiverType != null) {
        val extensionFqName = FunctionTypeNames.EXTENSION_FUNCTION_TYPE
        if (!typeAnnotations.hasAnnotation(extensionFqName)) {
            typeAnnotations = AnnotationsUtils.create(
                typeAnnotations + BuiltInAnnotationDescriptor(builtIns, extensionFqName, emptyMap())
            )
        }
    }

    // getContextReceiverCount later reads this count back to locate receivers and parameters
    // inside the argument list.
    if (contextReceiverTypes.isNotEmpty()) {
        val contextReceiverCount = contextReceiverTypes.size
        val contextFqName = FunctionTypeNames.CONTEXT_FUNCTION_TYPE_PARAMS
        if (!typeAnnotations.hasAnnotation(contextFqName)) {
            typeAnnotations = AnnotationsUtils.create(
                typeAnnotations + BuiltInAnnotationDescriptor(
                    builtIns,
                    contextFqName,
                    mapOf(BuiltinNames.COUNT to IntValue(contextReceiverCount))
                )
            )
        }
    }

    return KotlinTypeFactory.simpleNotNullType(
        TypeAttributesUtils.toDefaultAttributes(typeAnnotations),
        classDescriptor,
        arguments
    )
}

/**
 * Error types are returned unwrapped, so they never carry an abbreviation.
 */
fun SimpleType.withAbbreviation(abbreviatedType: SimpleType): SimpleType = when {
    CommonHelpers.isError(this) -> this
    else -> AbbreviatedType(this, abbreviatedType)
}

fun <T> newBuilder(): ListBuilder<T> = ListBuilder()

/**
 * For indexed substitutions, each argument is re-projected against its matching type parameter via
 * substituteArgument. Any other substitution is wrapped in an IntersectionWrapper instead.
 */
fun TypeSubstitution.simplifyIntersection(): TypeSubstitution {
    return if (this is IndexedParametersSubstitution) {
        val arguments = arguments
        val parameters = parameters
        // zip stops at the shorter list, so extra arguments or parameters are dropped from the
        // rebuilt substitution.
        val pairs = arguments.zip(parameters)
        val substituted = pairs.map { substituteArgument(it.first, it.second) }
        IndexedParametersSubstitution(parameters, substituted.toTypedArray(), true)
    } else {
        IntersectionWrapper(this, true)
    }
}

/**
 * Returns a debounced flow for [timeoutMillis]; a zero timeout returns this flow unchanged.
 *
 * @param timeoutMillis [Long] time in milliseconds to wait before emitting an item from the original flow.
 */
fun <T> Flow<T>.debounce(timeoutMillis: Long): Flow<T> {
    // Negative timeouts are rejected before the zero shortcut, so the zero case only ever skips
    // the debounce.
    if (timeoutMillis < 0L) {
        throw IllegalArgumentException("Debounce timeout should not be negative")
    }

    if (timeoutMillis == 0L) return this

    return ScopedFlow(DebounceFlow(DebounceTimeout(timeoutMillis), this, null), 2)
}

/**
 * Produces a multi-line dump of this constructor, then each declaration from its descriptor
 * outward through the containing declarations. Each declaration adds its rendered fully qualified
 * name and Java class.
 */
fun TypeConstructor.describeType(): String {
    val message = StringBuilder()
    "type: $this".appendLine(message)
    "hashCode: ${hashCode()}".appendLine(message)
    "javaClass: ${javaClass.canonicalName}".appendLine(message)
    var declarationDescriptor: DeclarationDescriptor? = this.declarationDescriptor
    // The loop ends at the first declaration whose containing declaration is null; a constructor
    // without a descriptor lists only the first three lines.
    while (declarationDescriptor != null) {
        ("fqName: " + DescriptorRenderers.FQ_NAMES.render(declarationDescriptor)).appendLine(message)
        ("javaClass: " + declarationDescriptor.javaClass.canonicalName).appendLine(message)
        declarationDescriptor = declarationDescriptor.containingDeclaration
    }
    return message.toString()
}

/**
 * Appends this line to [builder], followed by a line break.
 */
fun String.appendLine(builder: StringBuilder) {
    builder.append(this)
    builder.append('\n')
}

/**
 * Returns state flows unchanged, and also flows already wrapped as distinct with the default key
 * selector and equivalence. Otherwise it wraps the flow once in DistinctFlowImpl, which avoids
 * nested wrappers when called repeatedly.
 */
fun <T> Flow<T>.conflateFlow(): Flow<T> {
    if (this is StateFlowImpl<*>) return this
    val keySelector = DefaultKeySelector.INSTANCE
    val areEquivalent = DefaultAreEquivalent.INSTANCE
    // Already distinct with the default selector and equivalence
    if (this is DistinctFlowImpl<*> && this.keySelector === keySelector && this.areEquivalent === areEquivalent) {
        return this
    }
    return DistinctFlowImpl(this)
}

/**
 * Blurs each row of an ARGB array of w by h pixels in place with a stack blur of the given radius,
 * keeping alpha. Each output is a triangle-weighted sum of the 2r+1 neighbours, kept up to date as
 * the window slides. Edge pixels are clamped, so the row's ends are repeated.
 */
fun stackBlurHorizontal(pixels: IntArray, w: Int, h: Int, radius: Int) {
    val widthMinus1 = w - 1
    val doubleRadius = radius + radius
    val div = doubleRadius + 1
    val vMin = IntArray(max(w, h))
    // divsum is radius + 1, and the triangle weights sum to its square. Example: radius 1 has
    // weights 1, 2, 1, which sum to 4 = 2 squared.
    val divsum = (doubleRadius + 2) shr 1
    val divsumSquared = divsum * divsum
    // dv turns a weighted sum into an average by table lookup. The largest possible sum, 255 times
    // divsumSquared, is below dvSize, so every index stays in range; for radius 1 the sums stay at
    // or below 1020 in a table of 1024.
    val dvSize = divsumSquared * 256
    val dv = IntArray(dvSize)
    for (i in 0 until dvSize) {
        dv[i] = i / divsumSquared
    }
    val stack = Array(div) { IntArray(3) }
    val r1 = radius + 1
    var yi = 0
    var yw = 0

    for (y in 0 until h) {
        var rsum = 0
        var gsum = 0
        var bsum = 0
        var routsum = 0
        var goutsum = 0
        var boutsum = 0
        var rinsum = 0
        var ginsum = 0
        var binsum = 0
        // Seeds the window for the row's first pixel. Offsets left of the row are clamped to pixel
        // 0, and the centre plus left side goes into the outgoing sums, the right side into the
        // incoming sums.
        for (i in -radius..radius) {
            val p = pixels[min(widthMinus1, max(i, 0)) + yi]
            val sir = stack[i + radius]
            sir[0] = (p and 0xff0000) shr 16
            sir[1] = (p and 0xff00) shr 8
            sir[2] = p and 0xff
            val rbs = r1 - abs(i)
            rsum += sir[0] * rbs
            gsum += sir[1] * rbs
            bsum += sir[2] * rbs
            if (i > 0) {
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
            } else {
                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]
            }
        }
        var stackpointer = radius

        for (x in 0 until w) {
            // Keep the alpha channel and replace the color channels
            pixels[yi] = (pixels[yi] and 0xffffff.inv()) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
            // The sums slide one pixel: the outgoing side is subtracted, the oldest stack slot is
            // replaced by the pixel entering on the right, and that slot's values join the
            // incoming sums.
            rsum -= routsum
            gsum -= goutsum
            bsum -= boutsum
            // Adding div before the modulus keeps the index non-negative while stackpointer is
            // below radius.
            val stackstart = stackpointer - radius + div
            var sir = stack[stackstart % div]
            routsum -= sir[0]
            goutsum -= sir[1]
            boutsum -= sir[2]
            // Entering-pixel columns depend only on x, so they are computed on the first row and
            // reused for every later row.
            if (y == 0) {
                vMin[x] = min(x + radius + 1, widthMinus1)
            }
            // This reads from the row being written; the entering pixel lies radius + 1 ahead of x
            // and is clamped to the last column.
            val p = pixels[vMin[x] + yw]
            sir[0] = (p and 0xff0000) shr 16
            sir[1] = (p and 0xff00) shr 8
            sir[2] = p and 0xff
            rinsum += sir[0]
            ginsum += sir[1]
            binsum += sir[2]
            rsum += rinsum
            gsum += ginsum
            bsum += binsum
            stackpointer++
            stackpointer %= div
            sir = stack[stackpointer % div]
            routsum += sir[0]
            goutsum += sir[1]
            boutsum += sir[2]
            rinsum -= sir[0]
            ginsum -= sir[1]
            binsum -= sir[2]
            yi++
        }
        yw += w
    }
}

/**
 * Blurs each column in place with the same sliding triangle-weighted window as
 * stackBlurHorizontal, keeping alpha. Edge rows are clamped, so the column's ends are repeated.
 */
fun stackBlurVertical(pixels: IntArray, w: Int, h: Int, radius: Int) {
    val heightMinus1 = h - 1
    val wxh = w * h
    val doubleRadius = radius + radius
    val div = doubleRadius + 1
    val r = IntArray(wxh)
    val g = IntArray(wxh)
    val b = IntArray(wxh)
    val vMin = IntArray(max(w, h))
    val divsum = (doubleRadius + 2) shr 1
    val divsumSquared = divsum * divsum
    val dvSize = divsumSquared * 256
    val dv = IntArray(dvSize)
    for (i in 0 until dvSize) {
        dv[i] = i / divsumSquared
    }
    val stack = Array(div) { IntArray(3) }
    val r1 = radius + 1
    // The channels are copied out first, so reads come from the unblurred values while pixels is
    // overwritten top to bottom.
    for (i in 0 until wxh) {
        r[i] = (pixels[i] and 0xff0000) shr 16
        g[i] = (pixels[i] and 0xff00) shr 8
        b[i] = pixels[i] and 0xff
    }
    for (x in 0 until w) {
        var yp = -radius * w
        var rsum = 0
        var gsum = 0
        var bsum = 0
        var routsum = 0
        var goutsum = 0
        var boutsum = 0
        var rinsum = 0
        var ginsum = 0
        var binsum = 0
        // yp starts radius rows above the top. max(0, yp) clamps those offsets to row 0, so the
        // top row counts for the whole upper half of the window.
        for (i in -radius..radius) {
            val yi = max(0, yp) + x
            val sir = stack[i + radius]
            sir[0] = r[yi]
            sir[1] = g[yi]
            sir[2] = b[yi]
            val rbs = r1 - abs(i)
            rsum += r[yi] * rbs
            gsum += g[yi] * rbs
            bsum += b[yi] * rbs
            if (i > 0) {
                rinsum += sir[0]
                ginsum += sir[1]
                binsum += sir[2]
            } else {
                routsum += sir[0]
                goutsum += sir[1]
                boutsum += sir[2]
            }
            // This stops yp at the last row when the image is shorter than the radius; note that
            // it compares the window offset i with a row index.
            if (i < heightMinus1) {
                yp += w
            }
        }
        var stackpointer = radius
        var yi = x
        for (y in 0 until h) {
            // Keep the alpha channel and replace the color channels
            pixels[yi] = (pixels[yi] and 0xffffff.inv()) or (dv[rsum] shl 16) or (dv[gsum] shl 8) or dv[bsum]
            rsum -= routsum
            gsum -= goutsum
            bsum -= boutsum
            val stackstart = stackpointer - radius + div
            var sir = stack[stackstart % div]
            routsum -= sir[0]
            goutsum -= sir[1]
            boutsum -= sir[2]
            // Row offsets of the entering pixel depend only on y, so the first column computes
            // them, already multiplied by w, and the others reuse them.
            if (x == 0) {
                vMin[y] = min(y + r1, heightMinus1) * w
            }
            // The entering pixel lies r1 rows below y, clamped to the last row.
            val p = vMin[y] + x
            sir[0] = r[p]
            sir[1] = g[p]
            sir[2] = b[p]
            rinsum += sir[0]
            ginsum += sir[1]
            binsum += sir[2]
            rsum += rinsum
            gsum += ginsum
            bsum += binsum
            stackpointer++
            stackpointer %= div
            sir = stack[stackpointer]
            routsum += sir[0]
            goutsum += sir[1]
            boutsum += sir[2]
            rinsum -= sir[0]
            ginsum -= sir[1]
            binsum -= sir[2]
            yi += w
        }
    }
}
