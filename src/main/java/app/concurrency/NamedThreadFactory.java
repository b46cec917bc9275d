/*
 * Makes threads in one of two modes. Kind 0 wraps each Runnable in a FormatDateLabel, builds the
 * thread with the default factory captured at construction, and gives every thread the bare prefix
 * as its name. Kind 1 wraps it in a WrappedRunnable, uses a fresh default factory, and appends a
 * counter to the prefix, so the prefix "io-" gives "io-0", then "io-1", and so on.
 */
package app.concurrency;

import app.text.FormatDateLabel;
import app.text.StringUtils;

import threads.WrappedRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final int kind;
    // ThreadFactory for kind 0, AtomicLong thread counter for kind 1
    public final Object delegate;
    public final String namePrefix;

    public NamedThreadFactory(String namePrefix) {
        this.kind = 0;
        this.delegate = Executors.defaultThreadFactory();
        this.namePrefix = namePrefix;
    }

    public NamedThreadFactory(String namePrefix, AtomicLong atomicLong) {
        this.kind = 1;
        this.namePrefix = namePrefix;
        this.delegate = atomicLong;
    }

    @Override
    public final Thread newThread(Runnable r) {
        switch (this.kind) {
            case 0: {
                Runnable r2 = r;
                FormatDateLabel formatDateLabel = new FormatDateLabel(r2, 0);
                Runnable wrapped = formatDateLabel;
                Thread th = ((ThreadFactory) this.delegate).newThread(wrapped);
                Thread result = th;
                String str = this.namePrefix;
                result.setName(str);
                return result;
            }
            default: {
                Runnable r2 = r;
                // A new default factory is fetched on every call, since in this mode delegate
                // holds the counter rather than a factory.
                ThreadFactory delegateFactory = Executors.defaultThreadFactory();
                Runnable wrapped = new WrappedRunnable(r2);
                Thread t = delegateFactory.newThread(wrapped);
                Thread result = t;
                StringBuilder sb = StringUtils.newBuilder(this.namePrefix);
                StringBuilder sb2 = sb;
                AtomicLong atomic = (AtomicLong) this.delegate;
                // getAndIncrement hands out each number once, even when threads start concurrently
                // or several factories share one AtomicLong.
                long n = atomic.getAndIncrement();
                sb2.append(n);
                String name = sb.toString();
                result.setName(name);
                return result;
            }
        }
    }
}
