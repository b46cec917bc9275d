/*
 * Declares a closeable sink for protocol frames, most of them addressed by an integer stream id,
 * with data taken from a DataBuffer and an explicit flush. Every method except maxDataLength may
 * throw IOException.
 */
package frame;

import java.io.Closeable;
import java.io.IOException;
import java.util.List;

import settings.Settings2;
import buffer.DataBuffer;

public interface FrameWriter extends Closeable {
    void ackSettings(Settings2 settings2) throws IOException;

    void connectionPreface() throws IOException;

    /**
     * The length is passed apart from the source buffer, so the caller chooses how much of it goes
     * into one call.
     */
    void data(int streamId, int length, DataBuffer source, boolean endOfStream) throws IOException;

    void flush() throws IOException;

    void goAway(ErrorCode errorCode, byte[] debugData) throws IOException;

    void headers(boolean endOfStream, int streamId, List headerBlock) throws IOException;

    int maxDataLength();

    void ping(int payload1, int payload2, boolean ack) throws IOException;

    void rstStream(int streamId, ErrorCode errorCode) throws IOException;

    void settings(Settings2 settings2) throws IOException;

    void windowUpdate(int streamId, long increment) throws IOException;
}
