/*
 * Counterpart to ValueReader for index-addressed writes: fixed-size primitives go into a
 * ByteBuffer, and booleans, strings, ints and objects into a DataStream; isOpen and close also
 * take a DataStream. Argument order varies: writeString and writeInt put the index first and the
 * DataStream last.
 */
package stream.codec;

import stream.DataStream;

import strategy.ValueKind;

import buffer.ByteBuffer;

public interface ValueWriter {
    void close(DataStream dataStream);
    boolean isOpen(DataStream dataStream);
    void writeFloat(ByteBuffer buffer, int index, float f);
    void writeBoolean(DataStream dataStream, int index, boolean value);
    void writeString(int index, String string, DataStream dataStream);
    void writeChar(ByteBuffer buffer, int index, char value);
    void writeByte(ByteBuffer buffer, int index, byte value);
    void writeDouble(ByteBuffer buffer, int index, double d);
    void writeInt(int index, int value, DataStream dataStream);
    void writeLong(ByteBuffer buffer, int index, long value);
    void writeShort(ByteBuffer buffer, int index, short value);
    void writeObject(DataStream dataStream, int index, ValueKind kind, Object object);
    void writeTypedObject(DataStream dataStream, int index, ValueKind kind, Object object);
}
