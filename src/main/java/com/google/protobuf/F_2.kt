/*
 * Top-level helpers with no shared state. Two of them return one-element iterators over fixed
 * default implementations instead of looking services up. One claims an AtomicReference slot for a
 * thread. The rest pass their arguments on to other helpers.
 */
@file:JvmName("F_2")

package com.google.protobuf

import android.content.Context
import com.google.android.gms.internal.measurement.q1_2
import com.google.android.gms.internal.measurement.x_2
import defaults.DefaultExceptionHandler
import defaults.DefaultServiceProvider
import dispatch.MainDispatcherFactory
import handlers.CoroutineExceptionHandler
import kotlin.jvm.internal.A_2
import kotlin.jvm.internal.n_2
import kotlin.jvm.internal.s
import runtime.createLazy
import services.ServiceProvider
import java.util.Arrays
import java.util.ServiceConfigurationError
import java.util.concurrent.atomic.AtomicReference

fun b(context: Context, index: Int) = createLazy(MainDispatcherFactory(context, index))

fun c(owner: Class<*>, name: String, signature: String, factory: A_2) = factory.e(n_2(owner, name, signature))

fun f(): Iterator<CoroutineExceptionHandler> = try {
    // Any failure while building the list is rethrown as ServiceConfigurationError, keeping the
    // original message and cause.
    Arrays.asList(*arrayOf<CoroutineExceptionHandler>(DefaultExceptionHandler())).iterator()
} catch (e: Throwable) {
    throw ServiceConfigurationError(e.message, e)
}

fun a(value: Int, first: Int, second: Int, third: Int): Int = y_2.t0(value) + first + second + third

fun g(reference: AtomicReference<Thread?>, thread: Thread): Boolean {
    // A failed compareAndSet loops again only when the slot reads empty, since it may have been
    // cleared between the two calls. If the slot holds any thread, including this one, the result
    // is false.
    while (!reference.compareAndSet(null, thread)) {
        if (reference.get() != null) return false
    }
    return true
}

fun d(owner: Class<*>, name: String, signature: String, factory: A_2) = factory.g(s(owner, name, signature))

/**
 * The value from q1_2.A is dropped. The result is list[index], which throws if index is out of
 * range.
 */
fun e(enumValue: x_2, count: Int, list: ArrayList<Any?>, index: Int): Any? = q1_2.A(enumValue.name(), count, list).let { list[index] }

fun h(): Iterator<ServiceProvider> = try {
    Arrays.asList(*arrayOf<ServiceProvider>(DefaultServiceProvider())).iterator()
} catch (e: Throwable) {
    throw ServiceConfigurationError(e.message, e)
}
