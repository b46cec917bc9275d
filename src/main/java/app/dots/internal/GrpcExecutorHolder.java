/*
 * One class serves several roles chosen by its int kind field, which the constructor sets. It
 * creates cached thread pools and later shuts them down, reports port 443, builds a fixed backoff
 * policy, moves bytes from a BufferReader into different targets and gives its own text label.
 * Static helpers check list indexes and ranges and compute a grown array capacity. For create,
 * releaseExecutor and transferBytes, kinds outside 9 to 12 and 15 fall to each method's default
 * branch.
 */
package app.dots.internal;

import grpcutil.BackoffPolicy;
import grpcutil.BufferReader;
import grpcutil.BufferSink;
import grpcutil.ByteSink;
import grpcutil.ExecutorSource;
import grpcutil.ExecutorShutdown;
import grpcutil.GrpcThreadFactories;

import app.text.StringUtils;

import com.google.protobuf.F_2;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import transport.ClosableSource;

public final class GrpcExecutorHolder implements ClosableSource, ByteSink, ExecutorSource, ExecutorShutdown, BufferSink {
    /**
     * Read by releaseExecutor, create, transferBytes and toString to pick a branch; it is public
     * and can be changed after construction.
     */
    public int kind;

    /**
     * The second argument is never read. Example: a kind of 15 passed here becomes 0, so create
     * names its threads grpc-okhttp rather than grpc-default-executor.
     */
    public GrpcExecutorHolder(int i, int i2) {
        // Only 1 and 19..29 are kept; every other kind falls back to 0
        if (i != 1) {
            if (i < 19 || i > 29) {
                i = 0;
            }
        }
        this.kind = i;
    }

    /**
     * Valid element indexes run from 0 to size minus 1; with size 3, index 2 passes and index 3
     * throws.
     */
    public static void checkElementIndex(int i, int i2) {
        if (i < 0 || i >= i2) {
            throw new IndexOutOfBoundsException(StringUtils.concatIntStringInt("index: ", i, ", size: ", i2));
        }
    }

    /**
     * Unlike checkElementIndex, an index equal to size is allowed: with size 3, index 3 passes and
     * 4 throws.
     */
    public static void checkPositionIndex(int i, int i2) {
        if (i < 0 || i > i2) {
            throw new IndexOutOfBoundsException(StringUtils.concatIntStringInt("index: ", i, ", size: ", i2));
        }
    }

    /**
     * Bounds are tested before order, so a negative from or a to beyond size gives
     * IndexOutOfBoundsException. Example: from 2, to 1, size 5 passes the bounds test and then
     * throws IllegalArgumentException.
     */
    public static void checkBoundsIndex(int i, int i2, int i3) {
        if (i < 0 || i2 > i3) {
            throw new IndexOutOfBoundsException("fromIndex: " + i + ", toIndex: " + i2 + ", size: " + i3);
        } else if (i > i2) {
            throw new IllegalArgumentException(StringUtils.concatIntStringInt("fromIndex: ", i, " > toIndex: ", i2));
        }
    }

    /**
     * Grows the old capacity by half, or jumps to the required minimum if that is larger: old 10,
     * min 12 gives 15; old 10, min 20 gives 20. Results above 2147483639 are capped there, or
     * raised to Integer.MAX_VALUE when the minimum itself exceeds that cap.
     */
    public static int newCapacity(int i, int i2) {
        int i3 = i + (i >> 1);
        if (i3 - i2 < 0) {
            i3 = i2;
        }
        if (i3 - 2147483639 <= 0) {
            return i3;
        }
        return i2 > 2147483639 ? Integer.MAX_VALUE : 2147483639;
    }

    @Override
    public final void releaseExecutor(Object obj) {
        int i = this.kind;
        Executor executor = (Executor) obj;
        switch (i) {
            case 15:
                ((ExecutorService) executor).shutdown();
                return;
            default:
                ((ExecutorService) executor).shutdown();
                return;
        }
    }

    @Override
    public final int getDefaultPort() {
        return 443;
    }

    @Override
    public final Object create() {
        int i = this.kind;
        switch (i) {
            case 15:
                return Executors.newCachedThreadPool(GrpcThreadFactories.threadFactory("grpc-default-executor-%d"));
            default:
                return Executors.newCachedThreadPool(GrpcThreadFactories.threadFactory("grpc-okhttp-%d"));
        }
    }

    /**
     * Each call returns a new policy with its own Random: it starts at one second, grows by a
     * factor of 1.6 with 0.2 jitter and is capped at two minutes.
     */
    public final BackoffPolicy createBackoffPolicy() {
        BackoffPolicy backoffPolicy = new BackoffPolicy();
        long nanos = TimeUnit.SECONDS.toNanos(1);
        backoffPolicy.random = new Random();
        TimeUnit timeUnit = TimeUnit.MINUTES;
        backoffPolicy.maxBackoffNanos = timeUnit.toNanos(2);
        backoffPolicy.multiplier = 1.6d;
        backoffPolicy.jitter = 0.2d;
        backoffPolicy.initialBackoffNanos = nanos;
        return backoffPolicy;
    }

    /**
     * The result depends on kind. Kind 9 returns one unsigned byte. Kind 11 fills the array at
     * offset i2 and returns the next offset, so offset 4 with length 10 gives 14. Every other kind
     * returns 0.
     */
    public final int transferBytes(BufferReader bufferReader, int i, Object obj, int i2) throws IOException {
        int i3 = this.kind;
        Object obj2 = obj;
        int i4 = 0;
        switch (i3) {
            case 9:
                // Only null can pass a cast to Void, so kinds 9 and 10 expect a null target.
                Void voidR = (Void) obj;
                switch (i3) {
                    case 9:
                        i4 = bufferReader.readUnsignedByte();
                        break;
                    default:
                        bufferReader.skipBytes(i);
                        break;
                }
                return i4;
            case 10:
                // The inner switch tests kind again, and here kind is 10, so this branch always
                // skips i bytes and returns 0.
                Void voidR2 = (Void) obj;
                switch (i3) {
                    case 9:
                        i4 = bufferReader.readUnsignedByte();
                        break;
                    default:
                        bufferReader.skipBytes(i);
                        break;
                }
                return i4;
            case 11:
                bufferReader.readBytes((byte[]) obj, i2, i);
                return i2 + i;
            case 12:
                ByteBuffer byteBuffer = (ByteBuffer) obj;
                int limit = byteBuffer.limit();
                // Capping the limit at position plus i stops the read from filling more than i
                // bytes of the buffer.
                byteBuffer.limit(byteBuffer.position() + i);
                bufferReader.readIntoBuffer(byteBuffer);
                // Restores the caller's limit after the read; the buffer's position stays where
                // the read left it.
                byteBuffer.limit(limit);
                return 0;
            default:
                // Any other kind treats obj as an OutputStream and copies i bytes into it.
                bufferReader.copyToStream((OutputStream) obj2, i);
                return 0;
        }
    }

    @Override
    public final String toString() {
        int i = this.kind;
        switch (i) {
            case 3:
                return "service config is unused";
            case 15:
                return "grpc-default-executor";
            default:
                return super.toString();
        }
    }

    /**
     * The message argument is ignored; this sets kind 5 through the one-argument constructor.
     */
    public GrpcExecutorHolder(F_2 protoMessage) {
        this(5);
    }

    public GrpcExecutorHolder(ClickAction clickAction) {
        this(7);
    }

    /**
     * Stores kind as given, without the range check that the two-argument constructor applies.
     */
    public GrpcExecutorHolder(int i) {
        this.kind = i;
    }

    /**
     * The argument is ignored, so the kind is 2.
     */
    public GrpcExecutorHolder(Object obj) {
        this();
    }

    public GrpcExecutorHolder() {
        this.kind = 2;
    }
}
