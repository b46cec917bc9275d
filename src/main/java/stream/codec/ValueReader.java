/*
 * Contract for reading typed values back: fixed-size primitives come from a ByteBuffer, while
 * ints, booleans and strings come from a DataStream, each with a length argument. Objects are read
 * through a ValueFactory or, from an ObjectBuffer, a ValueKind, with an existing value passed in;
 * skip and indexOf also take a DataStream.
 */
package stream.codec;

import stream.DataStream;

import strategy.ValueFactory;
import strategy.ValueKind;

import buffer.ByteBuffer;
import buffer.ObjectBuffer;

import defaults.EmptyMaps;

public interface ValueReader {
    byte readByte(ByteBuffer buffer, int length);
    long readLong(ByteBuffer buffer, int length);
    int readInt(DataStream dataStream, int length);
    Object readObject(DataStream dataStream, int length, ValueFactory valueFactory, Object value);
    void skip(DataStream dataStream);
    EmptyMaps getFactory();
    short readShort(ByteBuffer buffer, int length);
    boolean readBoolean(DataStream dataStream, int length);
    double readDouble(ByteBuffer buffer, int length);
    char readChar(ByteBuffer buffer, int length);
    Object readTypedObject(ObjectBuffer buffer, int length, ValueKind valueKind, Object value);
    int indexOf(DataStream dataStream);
    float readFloat(ByteBuffer buffer, int length);
    String readString(DataStream st, int length);
}
