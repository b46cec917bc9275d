/*
 * Reads the incoming bytes of one stream on a connection as an okio Source, with flow control.
 * receiveData moves bytes from an upstream source into readBuffer and wakes waiters. read blocks
 * until there is data, the end of the stream or an error, and sends window updates as it drains.
 * Both sides hold the ItemMarker monitor while touching shared fields. close discards and
 * acknowledges buffered bytes, then releases the stream.
 */
package stream;

import java.io.EOFException;
import java.io.IOException;

import androidx.datastore.preferences.protobuf.Concat;
import okio.Buffer;
import okio.BufferedSource;
import okio.Source;
import okio.Timeout;
import di.module.Intrinsics;
import util.Util;

public final class StreamSource implements Source {
    /**
     * Set by close. Once true, read throws and receiveData drops incoming bytes.
     */
    public boolean closed;
    public final ItemMarker connection;
    /**
     * Once true, read returns -1 after draining readBuffer, and receiveData skips any further
     * bytes.
     */
    public boolean finished;
    public final Buffer incomingBuffer;
    /**
     * Used by receiveData as the byte limit for buffered plus pending input.
     */
    public final long streamId;
    public final Buffer readBuffer;

    public StreamSource(ItemMarker connection, long streamId, boolean finished) {
        this.connection = connection;
        this.streamId = streamId;
        this.finished = finished;
        this.incomingBuffer = new Buffer();
        this.readBuffer = new Buffer();
    }

    @Override // okio.Source
    public final long read(Buffer sink, long byteCount) {
        try {
            long read;
            boolean done;
            Intrinsics.checkNotNullParameter(sink, "sink");
            if (byteCount < 0) {
                throw new IllegalArgumentException(Concat.of("byteCount < 0: ", byteCount).toString());
            }
            while (true) {
                ItemMarker itemMarker = this.connection;
                IOException error;
                synchronized (itemMarker) {
                    // Starts the read timeout for this pass. The finally block checks it, so a
                    // wait that outlasts the timeout ends in a timeout exception.
                    itemMarker.readTimeout.enter();
                    try {
                        DeliverBlock errorCode;
                        synchronized (itemMarker) {
                            errorCode = itemMarker.errorCode;
                        }
                        // An error counts only while the stream is not finished, so a finished
                        // stream reads to its end. If no cause was recorded, one is built from the
                        // error code.
                        if (errorCode != null && !this.finished) {
                            error = itemMarker.errorCause;
                            if (error == null) {
                                DeliverBlock currentErrorCode;
                                synchronized (itemMarker) {
                                    currentErrorCode = itemMarker.errorCode;
                                }
                                Intrinsics.checkNotNull(currentErrorCode);
                                error = new AlarmBindingBase(currentErrorCode);
                            }
                        } else {
                            error = null;
                        }
                        if (!this.closed) {
                            Buffer buffer = this.readBuffer;
                            long available = buffer.size();
                            // Buffered bytes are returned before any error is raised, so data that
                            // arrived before a failure is still delivered.
                            if (available > 0) {
                                read = buffer.read(sink, Math.min(byteCount, available));
                                itemMarker.bytesRead += read;
                                long unacknowledged = itemMarker.bytesRead - itemMarker.bytesAcked;
                                // Sends a window update once half the read window is
                                // unacknowledged and no error is pending. For example, with a
                                // 16384-byte window and 9000 unacknowledged, 9000 >= 8192, so 9000
                                // is acknowledged and bytesAcked catches up to bytesRead.
                                if (error == null && unacknowledged >= itemMarker.writer.readWindow.getSize() / 2) {
                                    itemMarker.writer.windowUpdate(itemMarker.id, unacknowledged);
                                    itemMarker.bytesAcked = itemMarker.bytesRead;
                                }
                                done = true;
                            } else if (this.finished || error != null) {
                                read = -1;
                                done = true;
                            } else {
                                // Nothing buffered yet: wait for more data, then try again.
                                itemMarker.waitForWindow();
                                done = false;
                                read = -1;
                            }
                        } else {
                            throw new IOException("stream closed");
                        }
                    } finally {
                        itemMarker.readTimeout.throwIfTimedOut();
                    }
                }
                // Outside the lock: data returns its count, a clean end returns -1, and an error
                // is thrown only when nothing was read. A pass that waited loops back.
                if (done) {
                    if (read != -1) {
                        return read;
                    }
                    if (error == null) {
                        return -1;
                    }
                    throw error;
                }
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Copies byteCount bytes from source into readBuffer. It stops early if the limit would be
     * exceeded or the stream is finished, and throws EOFException if the source runs out first.
     */
    public final void receiveData(BufferedSource source, long byteCount) throws EOFException {
        try {
        long read;
        byte[] emptyBytes = Util.BYTE_ARRAY;
        long remaining = byteCount;
        while (remaining > 0) {
            boolean finished;
            boolean flowControlError;
            synchronized (this.connection) {
                finished = this.finished;
                // Example: 100 bytes already buffered plus 50 remaining against a limit of 120
                // gives 150 > 120. The 50 bytes are skipped and the stream is closed with
                // FLOW_CONTROL_ERROR.
                flowControlError = this.readBuffer.size() + remaining > this.streamId;
            }
            if (flowControlError) {
                source.skip(remaining);
                this.connection.closeStream(DeliverBlock.FLOW_CONTROL_ERROR);
                return;
            } else if (finished) {
                source.skip(remaining);
                return;
            } else {
                // The read runs outside the lock so readers are not held up by source I/O. It may
                // return fewer bytes than remaining, hence the loop.
                read = source.read(this.incomingBuffer, remaining);
                if (read != -1) {
                    ItemMarker itemMarker = this.connection;
                    synchronized (itemMarker) {
                        if (this.closed) {
                            this.incomingBuffer.clear();
                        } else {
                            boolean wasEmpty = this.readBuffer.size() == 0;
                            this.readBuffer.writeAll(this.incomingBuffer);
                            // Only a change from empty to non-empty wakes the threads waiting on
                            // the connection, such as a reader blocked in read.
                            if (wasEmpty) {
                                itemMarker.notifyAll();
                            }
                        }
                        remaining -= read;
                    }
                } else {
                    throw new EOFException();
                }
            }
        }
        byte[] emptyBytesAfter = Util.BYTE_ARRAY;
        // Acknowledges the whole byteCount, including bytes dropped because the stream was closed.
        // The early returns above skip this step.
        this.connection.writer.ackBytes(byteCount);
        } catch (IOException thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // okio.Source
    public final Timeout timeout() {
        return this.connection.readTimeout;
    }

    @Override // okio.Source
    public final void close() {
        long discarded;
        ItemMarker itemMarker = this.connection;
        synchronized (itemMarker) {
            this.closed = true;
            Buffer buffer = this.readBuffer;
            discarded = buffer.size();
            buffer.clear();
            // Wakes a reader blocked in read so it sees closed and throws.
            itemMarker.notifyAll();
        }
        if (discarded > 0) {
            byte[] emptyBytes = Util.BYTE_ARRAY;
            this.connection.writer.ackBytes(discarded);
        }
        this.connection.releaseStream();
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
