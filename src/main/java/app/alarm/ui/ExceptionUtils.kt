/*
 * Collects unrelated static helpers and an abstract backend contract. The helpers cover several
 * areas: ClassCastException checks for Kotlin read-only versus mutable collections and function
 * arities, and copying compiler type objects with new arguments or annotations. They also build
 * JSON error messages with abbreviated input, resume coroutine continuations, and provide an
 * awaitClose for producers. The rest covers ad config, duration formatting, HTTP method rules and
 * reflective calls of interface default methods. The only mutable state the helpers share is the
 * cached MethodHandles.Lookup constructor. Several helpers take a `mask` whose bits choose between
 * keeping a receiver's existing value and using a supplied argument, which must then be non-null.
 */
package app.alarm.ui

import adapters.AdapterWrapper
import adapters.OutputWriter
import adconfig.BannerAdConfig
import adspecs.BannerAdSpec
import adspecs.NativeAdSpec
import annotationmodel.Annotations
import annotationmodel.EmptyAnnotations
import annotationmodel.FilteredAnnotations
import appcheck.User
import channels.ProducerScope
import checks.Check
import com.google.android.gms.ads.AdSize
import compat.SuppressedMethods
import connection.Connection
import coroutines.CancellableContinuationImpl
import coroutines.DispatchedTask
import coroutines.Job
import coroutinesupport.CoroutineUtils
import descriptors.FunctionDescriptor
import enums.EnumEntryList
import errortypes.ErrorType
import jsonparse.JsonException
import jsonparse.JsonLexer
import listbinding.ItemBinding
import reflection.LazySoftValue
import reflection.LazyValue
import request.RequestOptions
import runtime.RuntimeSupport
import scopes.DescriptorKindFilter
import scopes.MemberScope
import scopes.ResolutionScope
import serialdescriptors.SerialDescriptor
import storage.BundleStore
import storage.DocumentStore
import storage.ReferenceStore
import storage.TargetStore
import storage.UserCache
import storage.UserIndex
import storage.UserQueue
import support.AnnotationNames
import app.sync.watch.Task
import tasks.TaskQueue
import tasks.TaskRunner
import threadcontext.DispatchedContinuation
import threadcontext.ThreadContext
import threadcontext.ThreadLocalElement
import types.FlexibleType
import types.KotlinType
import types.SimpleType
import types.TypeAttributeUtils
import types.TypeAttributes
import types.TypeFactory
import typesystem.TypeMarker
import util.ValueSupplier
import versions.SdkLevel
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.invoke.MethodHandles
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.lang.reflect.Type
import java.net.URI
import kotlin.coroutines.Continuation
import kotlin.coroutines.coroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume
import kotlin.jvm.internal.FunctionBase
import kotlin.jvm.internal.markers.KMappedMarker
import kotlin.jvm.internal.markers.KMutableIterable
import kotlin.jvm.internal.markers.KMutableMap
import kotlin.jvm.internal.markers.KMutableSet

/**
 * Subclasses supply the storage, connection, transaction and per-user accessors declared at the
 * bottom, while the companion holds the static helpers.
 */
abstract class ExceptionUtils {
    companion object {
        /**
         * Caches the private Lookup(Class, int) constructor after its first reflective lookup so
         * invokeDefaultMethod pays that cost once. It is unsynchronized, so concurrent first calls
         * may each look it up.
         */
        @JvmField
        var lookupConstructor: Constructor<*>? = null

        @JvmField
        var pendingList: ArrayList<*>? = null

        const val DEFAULT_MODE: Int = 0

        /**
         * Inputs under 200 characters come back unchanged. With pos == -1, only the last 60
         * characters are kept, with a "....." marker. Otherwise a 60-character window centred on
         * pos is kept, with "....." on each cut side. For example, length 300 and pos 10 gives a
         * window of 0..40 and only a trailing marker, while pos 290 gives 260..300 and only a
         * leading marker.
         */
        @JvmStatic
        fun abbreviateAround(input: CharSequence, pos: Int): CharSequence =
            if (input.length < 200) input else
                if (pos == -1) {
                    // abbreviate front
                    val fromIndex = input.length - 60
                    if (fromIndex <= 0) input else input.subSequence(fromIndex, input.length).toString() + "....."
                } else {
                    // keep the text around pos
                    val fromIndex = pos - 30
                    val toIndex = pos + 30
                    val prefix = if (fromIndex <= 0) "" else "....."
                    val suffix = if (toIndex >= input.length) "" else "....."
                    val content =
                        input.subSequence(if (fromIndex < 0) 0 else fromIndex, if (toIndex > input.length) input.length else toIndex)
                            .toString()
                    prefix + content + suffix
                }

        /**
         * Self-suppression is skipped because Throwable.addSuppressed rejects it with
         * IllegalArgumentException. On level 19 and above, or when the level is unknown, the call
         * is made directly. Below that, a reflectively found method is used, and nothing happens
         * if it could not be found.
         */
        @JvmStatic
        fun addSuppressedCompat(t: Throwable, exception: Throwable) {
            if (t !== exception) {
                val code = SdkLevel.value
                if (code == null || code >= 19) {
                    // Java 7+
                    t.addSuppressed(exception)
                } else {
                    val method = SuppressedMethods.addSuppressed
                    method?.invoke(t, exception)
                }
            }
        }

        @JvmStatic
        fun asSimpleType(type: KotlinType): SimpleType {
            val unwrap = type.unwrap()
            val result = if (unwrap is SimpleType) unwrap else null
            // checkNotNull throws IllegalStateException when the unwrapped type is anything other
            // than a SimpleType, such as a flexible type.
            return checkNotNull(result) { "This is should be simple type: $type" }
        }

        /**
         * Fails fast unless the caller's Job is the producer itself. It suspends in a cancellable
         * continuation until the producer is closed, and `block` runs in finally, so cleanup also
         * happens when the wait is cancelled.
         */
        @JvmStatic
        suspend fun awaitClose(scope: ProducerScope<*>, block: () -> Unit) {
            check(coroutineContext[Job.Key] === scope) { "awaitClose() can only be invoked from the producer context" }
            try {
                suspendCoroutineUninterceptedOrReturn<Unit> { uCont ->
                    val cancellable = CancellableContinuationImpl(1, uCont.intercepted())
                    cancellable.initCancellability()
                    scope.invokeOnClose { cancellable.resume(Unit) }
                    cancellable.getResult()
                }
            } finally {
                block()
            }
        }

        @JvmStatic
        fun bannerConfig(spec: BannerAdSpec): BannerAdConfig {
            val adUnitId = spec.adUnitId
            // The spec carries one size, which is wrapped in the array the config expects.
            val sizes = arrayOf(spec.adSize)
            val enabled = spec.isEnabled
            val placement = spec.placement
            return BannerAdConfig(adUnitId, sizes, placement, enabled)
        }

        @JvmStatic
        fun bannerItemBinding(spec: NativeAdSpec, enabled: Boolean, visible: Boolean): ItemBinding {
            // Unlike bannerConfig, the enabled state is set after construction from the `enabled`
            // argument rather than from the spec.
            val config = BannerAdConfig(spec.adUnitId, arrayOf<AdSize>(spec.adSize), spec.placement)
            config.setEnabled(enabled)
            val binding = ItemBinding(2131624412)
            binding.bindExtra(12, config)
            val flag = true
            binding.bindExtra(2, flag)
            binding.bindExtra(13, visible)
            binding.bindExtra(6, flag)
            return binding
        }

        @JvmStatic
        fun buildNonFiniteMessage(value: Number, key: String, output: String) = buildString {
            append("Unexpected special floating-point value ")
            append(value)
            append(" with key ")
            append(key)
            append(". By default, non-finite floating point values are prohibited because they do not ")
            append("conform JSON specification. ")
            append("It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'\n")
            append("Current output: ")
            append(abbreviateAround(output, -1))
        }

        /**
         * Null passes through. A Kotlin read-only collection, marked by KMappedMarker without the
         * mutable marker, is rejected as non-mutable even though it is a JVM Iterable. Any other
         * failed cast has its stack trace trimmed of this class before being rethrown.
         */
        @JvmStatic
        fun castToIterable(value: Any?): Iterable<*>? {
            if (value is KMappedMarker && value !is KMutableIterable) {
                throwClassCast(value, "kotlin.collections.MutableIterable")
            }
            try {
                return value as Iterable<*>?
            } catch (e: ClassCastException) {
                RuntimeSupport.sanitizeStackTrace(ExceptionUtils::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun castToMap(map: Map<*, *>?): Map<*, *>? {
            if (map is KMappedMarker && map !is KMutableMap) {
                throwClassCast(map, "kotlin.collections.MutableMap")
            }
            try {
                return map
            } catch (e: ClassCastException) {
                RuntimeSupport.sanitizeStackTrace(ExceptionUtils::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun castToSet(value: Any?): Set<*>? {
            // Same rule as castToIterable, but mutability is checked against the mutable-set
            // marker.
            if (value is KMappedMarker && value !is KMutableSet) {
                throwClassCast(value, "kotlin.collections.MutableSet")
            }
            try {
                return value as Set<*>?
            } catch (e: ClassCastException) {
                RuntimeSupport.sanitizeStackTrace(ExceptionUtils::class.java.name, e)
                throw e
            }
        }

        @JvmStatic
        fun checkFunctionArity(arity: Int, value: Any?) {
            // Null is accepted for any arity, and any non-null value must pass isFunctionOfArity.
            if (value != null && !isFunctionOfArity(arity, value)) {
                throwClassCast(value, "kotlin.jvm.functions.Function$arity")
            }
        }

        @JvmStatic
        fun collectDescriptors(scope: ResolutionScope, kindFilter: DescriptorKindFilter?, mask: Int): Collection<*> {
            // Bit 1 of the mask selects the all-kinds filter and ignores kindFilter. Without that
            // bit, kindFilter must be non-null or the !! throws.
            val filter = if ((mask and 1) != 0) DescriptorKindFilter.ALL else kindFilter!!
            return scope.getContributedDescriptors(filter, MemberScope.ALL_NAME_FILTER)
        }

        @JvmStatic
        fun copyWithAnnotations(type: KotlinType, typeArguments: List<*>, newAnnotations: Annotations?, mask: Int): KotlinType {

            // Bit 2 keeps the type's own annotations. Otherwise newAnnotations is required.
            val annotations = if ((mask and 2) != 0) type.annotations else newAnnotations!!
            // If the arguments and annotations are unchanged by reference, the same instance is
            // returned. An empty list counts as unchanged because copyWithArguments treats empty
            // as keeping the existing arguments.
            if ((typeArguments.isEmpty() || typeArguments === type.arguments) && annotations === type.annotations) {
                return type
            }

            // A filtered annotation set that turns out empty is replaced by the shared
            // EmptyAnnotations object.
            val newAttributes = TypeAttributeUtils.replaceAnnotations(
                type.attributes,
                if (annotations is FilteredAnnotations && annotations.isEmpty()) EmptyAnnotations else annotations
            )

            // For a flexible type, both bounds get the same arguments and attributes before being
            // recombined.
            return when (val newInner = type.unwrap()) {
                is FlexibleType -> TypeFactory.flexibleType(
                    copyWithArguments(newInner.lowerBound, typeArguments, newAttributes),
                    copyWithArguments(newInner.upperBound, typeArguments, newAttributes)
                )
                is SimpleType -> copyWithArguments(newInner, typeArguments, newAttributes)
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /**
         * The result depends on what changed. Empty arguments with identical attributes return the
         * type itself, and empty arguments alone only swap the attributes. An error type is
         * rebuilt keeping its constructor, scope, kind, nullability and format parameters. Any
         * other type is recreated through TypeFactory with its nullability preserved.
         */
        @JvmStatic
        fun copyWithArguments(type: SimpleType, newArguments: List<*>, newAttributes: TypeAttributes): SimpleType =
            if (newArguments.isEmpty() && newAttributes === type.attributes) {
                type
            } else if (newArguments.isEmpty()) {
                type.replaceAttributes(newAttributes)
            } else if (type is ErrorType) {
                ErrorType(
                    type.typeConstructor, type.memberScope, type.kind, newArguments, type.nullable, *type.formatParams
                )
            } else {
                TypeFactory.simpleType(newAttributes, type.constructor, newArguments, type.isMarkedNullable)
            }

        /**
         * Bit 1 keeps the existing arguments and bit 2 keeps the existing attributes. Whichever
         * bit is clear makes the matching parameter mandatory. For example, mask 2 with a new
         * argument list rebuilds the type with those arguments and its old attributes.
         */
        @JvmStatic
        fun copyWithArgumentsOrDefaults(
            type: SimpleType,
            newArguments: List<*>?,
            newAttributes: TypeAttributes?,
            mask: Int
        ): SimpleType =
            copyWithArguments(
                type,
                if ((mask and 1) != 0) type.arguments else newArguments!!,
                if ((mask and 2) != 0) type.attributes else newAttributes!!
            )

        @JvmStatic
        fun createThreadLocalCache(value: Int?, local: ThreadLocal<Int?>) = ThreadLocalElement(value, local)

        @JvmStatic
        fun enumEntries(entries: Array<out Enum<*>>) = EnumEntryList(entries)

        /**
         * Picks seconds, milliseconds or microseconds and rounds to the nearest unit by adding
         * half a unit, or subtracting it for negatives, before truncating division. The 999_500
         * boundaries send values that would round up to 1000 into the next unit: 999_499 ns prints
         * 999 µs, while 999_500 ns prints 1 ms. The "s " strings carry a trailing space to match
         * the two-character units, and %6s right-aligns the result, so 1_234_567 ns becomes "  1
         * ms".
         */
        @JvmStatic
        fun formatDuration(nanoseconds: Long): String {
            val formatted = when {
                nanoseconds <= -999_500_000L -> "${(nanoseconds - 500_000_000) / 1_000_000_000} s "
                nanoseconds <= -999_500L -> "${(nanoseconds - 500_000) / 1_000_000} ms"
                nanoseconds <= 0L -> "${(nanoseconds - 500) / 1_000} \u00b5s"
                nanoseconds < 999_500L -> "${(nanoseconds + 500) / 1_000} \u00b5s"
                nanoseconds < 999_500_000L -> "${(nanoseconds + 500_000) / 1_000_000} ms"
                else -> "${(nanoseconds + 500_000_000) / 1_000_000_000} s "
            }
            return String.format("%6s", formatted)
        }

        @JvmStatic
        fun hasEnhancedNullability(type: TypeMarker): Boolean =
            com.bumptech.glide.d.k0(type, AnnotationNames.ENHANCED_NULLABILITY_ANNOTATION)

        @JvmStatic
        fun hasRequestBody(method: String): Boolean {
            // Every method except GET and HEAD may carry a body. The comparison is case-sensitive.
            return method != "GET" && method != "HEAD"
        }

        @JvmStatic
        @Throws(
            IllegalAccessException::class,
            InstantiationException::class,
            NoSuchMethodException::class,
            InvocationTargetException::class
        )
        /**
         * Builds a Lookup with a mode mask of -1, which has every bit set, so unreflectSpecial can
         * reach the default method regardless of the declaring class's visibility. The handle is
         * bound to the proxy and invoked with the given arguments.
         */
        fun invokeDefaultMethod(method: Method, declaringClass: Class<*>, proxy: Any?, args: Array<Any?>): Any? {
            // Use a MethodHandle lookup that ignores the visibility of the declaringClass.
            var constructor = lookupConstructor
            if (constructor == null) {
                val innerConstructor =
                    MethodHandles.Lookup::class.java.getDeclaredConstructor(Class::class.java, Int::class.javaPrimitiveType)
                innerConstructor.isAccessible = true
                constructor = innerConstructor
                lookupConstructor = innerConstructor
            }
            return (constructor.newInstance(declaringClass, -1) as MethodHandles.Lookup)
                .unreflectSpecial(method, declaringClass)
                .bindTo(proxy)
                .invokeWithArguments(*args)
        }

        @JvmStatic
        fun isFunctionOfArity(i: Int, obj: Any?): Boolean {
            // Lambdas and references extending FunctionBase report their own arity. Other
            // functions are matched against the fixed interfaces up to six parameters, and
            // anything else gets -1, which never equals a valid arity.
            if (obj !is Function<*>) return false
            val arity = when (obj) {
                is FunctionBase<*> -> obj.arity
                is Function0<*> -> 0
                is Function1<*, *> -> 1
                is Function2<*, *, *> -> 2
                is Function3<*, *, *, *> -> 3
                is Function4<*, *, *, *, *> -> 4
                is Function5<*, *, *, *, *, *> -> 5
                is Function6<*, *, *, *, *, *, *> -> 6
                else -> -1
            }
            return arity == i
        }

        @JvmStatic
        fun isOneOrTwo(i: Int): Boolean = i == 1 || i == 2

        @JvmStatic
        fun lazySoftValue(initializer: (() -> Any?)?) =
            LazySoftValue(null, initializer ?: throwNullParameterException(2))

        @JvmStatic
        fun lazyValue(initializer: () -> Any?) = LazyValue(initializer)

        @JvmStatic
        fun logFine(task: Task, queue: TaskQueue, message: String) =
            TaskRunner.logger.fine("${queue.name} ${String.format("%-22s", message)}: ${task.name}")

        @JvmStatic
        fun logStackTrace(exception: Exception) {
            val sw = StringWriter()
            val pw = PrintWriter(sw)
            exception.printStackTrace(pw)
            pw.flush()
            sw.toString() // stack trace as a string
        }

        @JvmStatic
        fun rawType(type: Type): Class<*> = RuntimeSupport.getRawType(type)

        @JvmStatic
        fun requiresBody(method: String): Boolean {
            // Only these three methods must have a body. Other methods, such as DELETE, may have
            // one by hasRequestBody but do not require it.
            return method == "POST"
                    || method == "PATCH"
                    || method == "PUT"
        }

        @JvmStatic
        fun resolveEnumDefault(
            tSet: Set<*>,
            dE: Enum<*>,
            dStr: Enum<*>,
            inDefault: Any?,
            useDefaults: Boolean
        ): Any? {
            // With defaults on, the fallback is dE if the set contains it, otherwise dStr if
            // present, otherwise null. An explicit inDefault wins over the fallback, except that
            // dStr is dropped in favour of null when dE is the fallback.
            if (useDefaults) {
                val default = if (tSet.contains(dE)) dE else
                    (if (tSet.contains(dStr)) dStr else null)
                return if (default == dE && inDefault == dStr)
                    null else inDefault ?: default
            }
            // Without defaults, inDefault is merged into the set and a value is returned only if
            // exactly one distinct value remains. For example, {A} with A gives A, while {A} with
            // B gives null.
            return (if (inDefault != null) (tSet + inDefault).toSet() else tSet).singleOrNull()
        }

        @JvmStatic
        fun resumeContinuation(task: DispatchedTask<*>, delegate: Continuation<Any?>, isTypedChannel: Boolean) {
            // resume
            val state = task.takeState()
            val exception = task.getExceptionalResult(state)
            val result: Result<Any?> =
                if (exception != null) Result.failure(exception) else Result.success(task.getSuccessfulResult(state))
            if (isTypedChannel) {
                val cont = delegate as DispatchedContinuation<Any?>
                val continuation = cont.continuation
                val context = continuation.context
                // The continuation's thread-context elements are installed before resuming. In
                // finally they are restored unless an undispatched completion reports that it will
                // clear them itself.
                val oldValue = ThreadContext.updateThreadContext(context, cont.countOrElement)
                val undispatchedResult =
                    if (oldValue !== ThreadContext.NO_THREAD_ELEMENTS) {
                        CoroutineUtils.updateUndispatchedCompletion(continuation, context, oldValue)
                    } else null
                try {
                    continuation.resumeWith(result)
                } finally {
                    if (undispatchedResult == null || undispatchedResult.clearThreadContext()) {
                        ThreadContext.restoreThreadContext(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        @JvmStatic
        fun throwClassCast(value: Any?, to: String): Nothing {
            // Produces the JVM-style message "X cannot be cast to Y", using "null" when there is
            // no value, and trims this helper from the trace.
            val thisName = if (value == null) "null" else value.javaClass.name
            val exception = ClassCastException("$thisName cannot be cast to $to")
            RuntimeSupport.sanitizeStackTrace(ExceptionUtils::class.java.name, exception)
            throw exception
        }

        @JvmStatic
        fun throwNonFiniteNumber(lexer: JsonLexer, value: Number): Nothing {
            // Reports at the lexer's current position. Since this returns Nothing, lexer.fail must
            // always throw.
            lexer.fail(lexer.currentPosition, "Unexpected special floating-point value $value. By default, " +
                    "non-finite floating point values are " +
                    "prohibited because they do not conform JSON specification. " +
                    "It is possible to deserialize them using 'JsonBuilder.allowSpecialFloatingPointValues = true'")
        }

        @JvmStatic
        fun throwNullParameterException(i: Int): Nothing {
            // Codes 1 and 2 name lazySoft, and any other code names lazy, in the standard not-null
            // parameter message.
            val messageForPart = if (i == 1 || i == 2) "lazySoft" else "lazy"
            val format = String.format(
                "Argument for @NotNull parameter '%s' of %s.%s must not be null",
                *arrayOfNulls<Any>(3).apply {
                    this[0] = "initializer"
                    this[1] = "kotlin/reflect/jvm/internal/ReflectProperties"
                    this[2] = messageForPart
                })

            throw IllegalArgumentException(format)
        }

        @JvmStatic
        fun unexpectedJsonException(message: String, input: String, pos: Int): JsonException =
            unexpectedTokenException(pos, message + "\nJSON input: " + abbreviateAround(input, pos))

        @JvmStatic
        fun unexpectedTokenException(position: Int, message: String): JsonException =
            JsonException(if (position >= 0) "Unexpected JSON token at offset $position: $message" else message, 0)

        @JvmStatic
        fun invalidMapKeyException(keyDescriptor: SerialDescriptor): JsonException = JsonException(
            "Value of type '${keyDescriptor.serialName}' can't be used in JSON as a key in the map. " +
                    "It should have either primitive or enum kind, but its kind is '${keyDescriptor.kind}'.\n" +
                    "Use 'allowStructuredMapKeys = true' in 'Json {}' builder to convert such maps to [key1, value1, key2, value2,...] arrays.",
            1
        )

        @JvmStatic
        fun getFailureDescription(check: Check, functionDescriptor: FunctionDescriptor): String? =
            if (!check.check(functionDescriptor)) check.description else null

    }

    abstract fun getReferenceStore(): ReferenceStore

    abstract fun getBundleStore(): BundleStore

    abstract fun isStarted(): Boolean

    /**
     * Each call creates a new wrapper around this instance with 0, while secondaryWrapper uses 1.
     */
    open fun primaryWrapper(): AdapterWrapper = AdapterWrapper(this, 0)

    abstract fun openConnection(uri: URI, options: RequestOptions): Connection

    abstract fun runTransaction(action: String, operation: ValueSupplier): Any?

    abstract fun runTransaction(action: String, operation: Runnable)

    abstract fun release()

    abstract fun write(writer: OutputWriter, value: Any?)

    open fun secondaryWrapper(): AdapterWrapper = AdapterWrapper(this, 1)

    abstract fun getUserCache(user: User): UserCache

    abstract fun getUserIndex(user: User): UserIndex

    abstract fun getUserQueue(user: User, index: UserIndex): UserQueue

    abstract fun getTargetStore(): TargetStore

    abstract fun getDocumentStore(): DocumentStore
}
