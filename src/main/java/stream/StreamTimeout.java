/*
 * Read timeout for one stream of a connection. When it fires, the stream is cancelled and at most
 * one ping is scheduled on the connection's writer. throwIfTimedOut lets a reader turn an expired
 * timeout into a SocketTimeoutException.
 */
package stream;

import java.io.IOException;
import java.net.SocketTimeoutException;

import okio.AsyncTimeout;
import tasks.ConnectionTask;
import app.text.StringUtils;

public final class StreamTimeout extends AsyncTimeout {
    public final ItemMarker connection;

    public StreamTimeout(ItemMarker connection) {
        this.connection = connection;
    }

    @Override // okio.AsyncTimeout
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override // okio.AsyncTimeout
    public final void timedOut() {
        this.connection.closeStream(DeliverBlock.CANCEL);
        FormatDateLabel formatDateLabel = this.connection.writer;
        synchronized (formatDateLabel) {
            long sent = formatDateLabel.pingSent;
            long count = formatDateLabel.pingCount;
            // If pingSent is below pingCount, a ping is still outstanding and no second one is
            // scheduled. Otherwise pingCount goes up and the deadline is set one second
            // (1,000,000,000 ns) ahead.
            if (sent < count) {
                return;
            }
            formatDateLabel.pingCount = count + 1;
            formatDateLabel.pingDeadline = System.nanoTime() + 1000000000;
        }
        formatDateLabel.executor.schedule(new ConnectionTask(formatDateLabel, StringUtils.appendPairTo(new StringBuilder(), formatDateLabel.name, " ping"), 3, 0), 0L);
    }

    public final void throwIfTimedOut() {
        try {
            // exit() reports whether the timeout fired since enter(). The exception thrown here
            // carries no cause.
            boolean exit = exit();
            if (exit) {
                throw newTimeoutException(null);
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
