/*
 * Captures the main, default and IO coroutine dispatchers from kotlinx globals when constructed,
 * so callers can take them from one object. Equality, hashing and toString cover those three
 * dispatchers.
 */
package weather.model;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.MainCoroutineDispatcher;

import kotlinx.coroutines.internal.MainDispatcherLoader;

import kotlinx.coroutines.scheduling.DefaultIoScheduler;
import kotlinx.coroutines.scheduling.DefaultScheduler;

import kotlin.jvm.internal.Intrinsics;

public final class CoroutineDispatcherProvider {
    public final CoroutineDispatcher main;
    /**
     * Holds Dispatchers.getDefault(); toString labels it "default".
     */
    public final CoroutineDispatcher default2;
    public final CoroutineDispatcher io;

    public CoroutineDispatcherProvider() {
        // Reads the main dispatcher straight from MainDispatcherLoader instead of going through
        // Dispatchers.
        MainCoroutineDispatcher mainDispatcher = MainDispatcherLoader.dispatcher;
        CoroutineDispatcher defaultDispatcher = Dispatchers.getDefault();
        CoroutineDispatcher ioDispatcher = Dispatchers.getIO();

        // Throws if any global dispatcher is null, naming it as main, default or io.
        Intrinsics.checkNotNullParameter(mainDispatcher, "main");
        Intrinsics.checkNotNullParameter(defaultDispatcher, "default");
        Intrinsics.checkNotNullParameter(ioDispatcher, "io");

        this.main = mainDispatcher;
        this.default2 = defaultDispatcher;
        this.io = ioDispatcher;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CoroutineDispatcherProvider)) return false;
        CoroutineDispatcherProvider that = (CoroutineDispatcherProvider) other;
        // Two providers are equal only when all three dispatchers are equal by their own equals.
        return this.main.equals(that.main)
                && this.default2.equals(that.default2)
                && this.io.equals(that.io);
    }

    @Override
    public final int hashCode() {
        // The hash is computed as (hash(main) * 31 + hash(default)) * 31 + hash(io), using the
        // same field order as equals.
        int result = this.main.hashCode() * 31;
        result = (result + this.default2.hashCode()) * 31;
        return result + this.io.hashCode();
    }

    @Override
    public final String toString() {
        return "CoroutineDispatcherProvider(main=" + this.main
                + ", default=" + this.default2
                + ", io=" + this.io + ")";
    }
}
