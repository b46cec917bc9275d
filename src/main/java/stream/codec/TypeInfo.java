/*
 * Contract describing a value type: its name, tag, nullability and primitive kind, a default from
 * a ValueFactory, and a ValueReader for a DataStream.
 */
package stream.codec;

import stream.DataStream;
import stream.FieldHeader;

import strategy.ValueFactory;

public interface TypeInfo {
    String getName();
    boolean isNullable();
    int compareTo(FieldHeader fieldHeader);
    byte getByteSize();
    ValueReader getReader(DataStream dataStream);
    int getTag();
    Object getDefaultValue(ValueFactory factory);
    long getLongSize();
    short getShortSize();
    float getFloatSize();
    double getDoubleSize();
    boolean isPrimitive();
    char getCharSize();
}
