/*
 * Contract for writing values into a stream: one method per primitive type plus strings, objects
 * tagged with a ValueKind, field headers and flush. getWriter and getFieldWriter hand out a
 * ValueWriter for a DataStream, and withOptions returns a StreamWriter for the given
 * WriterOptions.
 */
package stream.codec;

import stream.DataStream;
import stream.FieldHeader;

import strategy.ValueKind;

import buffer.WriterOptions;

import defaults.EmptyMaps;

public interface StreamWriter {
    void writeObjectValue(ValueKind kind, Object object);
    void writeIntValue(int value);
    void writeStringValue(String value);
    ValueWriter getWriter(DataStream dataStream);
    EmptyMaps getFactory();
    void writeDoubleValue(double v);
    void writeByteValue(byte v);
    ValueWriter getFieldWriter(DataStream dataStream, int value);
    void writeHeader(FieldHeader fieldHeader, int value);
    void writeLongValue(long value);
    void flush();
    void writeShortValue(short value);
    void writeBooleanValue(boolean v);
    void writeFloatValue(float v);
    StreamWriter withOptions(WriterOptions writerOptions);
    void writeCharValue(char c);
}
