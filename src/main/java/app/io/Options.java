/*
 * Builds Options from strings by encoding each one into a quoted byte form, passing the encoded
 * array to AlarmModel.of and keeping a clone of the original strings. ofEscaped writes the escapes
 * itself, while of hands the writing to FooterRowItem.writeString. Both reuse one buffer for every
 * value: they drop the first byte written and then read the rest out as that value's ByteString.
 * Any IOException becomes an AssertionError.
 */
package app.io;

import app.buffer.BufferedSource;
import app.buffer.ByteString;
import app.buffer.SelectOptions;

import app.options.AlarmModel;

import java.io.IOException;

import app.json.FooterRowItem;

public final class Options {
    public final SelectOptions options;
    /**
     * Holds a clone of the caller's array, so later edits to that array do not change these
     * entries.
     */
    public final String[] strings;

    public Options(String[] strings, SelectOptions options) {
        this.strings = strings;
        this.options = options;
    }

    public static Options ofEscaped(String... values) {
        try {
            if (false) {
                throw (IOException) null;
            }

            ByteString[] byteStrings = new ByteString[values.length];
            BufferedSource buffer = new BufferedSource();
            for (int j = 0; j < values.length; j++) {
                String value = values[j];

                String[] escapes = EscapeTable.replacements;
                // Byte 34 is the double quote, written both before and after each value.
                buffer.writeByte(34);
                int length = value.length();
                int start = 0;
                for (int index = 0; index < length; index++) {
                    char charAt = value.charAt(index);
                    String replacement = charAt < '\u0080' ? escapes[charAt] : charAt == '\u2028' ? "\\u2028" : charAt == '\u2029' ? "\\u2029" : null;
                    if (replacement != null) {
                        // The unescaped run before the replacement is written first, which keeps
                        // the output in order.
                        if (start < index) {
                            buffer.writeUtf8(start, index, value);
                        }
                        buffer.writeUtf8(replacement);
                        start = index + 1;
                    }
                }
                // Copies the trailing run that follows the last replacement, or the whole value if
                // no replacement was found.
                if (start < length) {
                    buffer.writeUtf8(start, length, value);
                }
                buffer.writeByte(34);
                // Drop the opening quote.
                buffer.readByte();
                // Reads buffer.size bytes, meaning everything left after the dropped quote, so the
                // next value starts in an empty buffer.
                byteStrings[j] = buffer.readByteString(buffer.size);
            }
            return new Options((String[]) values.clone(), AlarmModel.of(byteStrings));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }

    public static Options of(String... values) {
        try {
            if (false) {
                throw (IOException) null;
            }

            ByteString[] ints = new ByteString[values.length];
            BufferedSource buffer = new BufferedSource();
            for (int i = 0; i < values.length; i++) {
                FooterRowItem.writeString(buffer, values[i]);
                // Drops the first byte that writeString wrote, as ofEscaped does with its opening
                // quote.
                buffer.readByte();
                ints[i] = buffer.readByteString(buffer.size);
            }
            return new Options((String[]) values.clone(), AlarmModel.of(ints));
        } catch (IOException e) {
            throw new AssertionError(e);
        }
    }
}
