package app.proto2;

import com.google.protobuf.F0_2;
import com.google.protobuf.Q0_2;
import com.google.protobuf.v_2;
import com.google.protobuf.y_2;

import rpc.DrainableStream;
import rpc.KnownSizeStream;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Serializes a protobuf message lazily. message holds it until the first read, then buffer holds
 * its bytes; both null means end of stream.
 */
public final class ProtoInputStream extends InputStream implements KnownSizeStream, DrainableStream {
    public ByteArrayInputStream buffer;
    public F0_2 message;
    public final Q0_2 parser;

    public ProtoInputStream(F0_2 message, Q0_2 parser) {
        this.message = message;
        this.parser = parser;
    }

    @Override
    public final int available() throws IOException {
        // Before any read, this reports the full serialized size.
        if (message != null) {
            return message.getSerializedSize();
        } else if (buffer != null) {
            return buffer.available();
        }
        return 0;
    }

    @Override
    public final int read() throws IOException {
        if (message != null) {
            // A single-byte read serializes the whole message into buffer first.
            buffer = new ByteArrayInputStream(message.toByteArray());
            message = null;
        }
        if (buffer != null) {
            return buffer.read();
        }
        return -1;
    }

    @Override
    public final int read(byte[] b, int off, int len) throws IOException {
        if (message != null) {
            int size = message.getSerializedSize();
            // An empty message ends the stream at once.
            if (size == 0) {
                message = null;
                buffer = null;
                return -1;
            } else if (len >= size) {
                // The size is small enough to fit in a single byte array operation so go ahead and
                // serialize the message directly here.
                y_2 codedBuf = new v_2(b, off, size);
                message.writeTo(codedBuf);
                codedBuf.W();
                message = null;
                buffer = null;
                return size;
            } else {
                // We have a partial message and we can't read it out in a single operation.
                // Serialize it to a byte array so we can read it a piece at a time.
                buffer = new ByteArrayInputStream(message.toByteArray());
                message = null;
            }
        }
        if (buffer != null) {
            return buffer.read(b, off, len);
        }
        return -1;
    }

}
