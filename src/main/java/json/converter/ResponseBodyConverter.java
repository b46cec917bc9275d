/*
 * Decodes a Retrofit ResponseBody into a value with a Moshi adapter. It first skips any leading
 * byte order mark, then parses one JSON value and requires that nothing follows it. The body is
 * closed on every path, whether decoding succeeds or throws.
 */
package json.converter;

import okhttp3.ResponseBody;

import da.a_2;

import okio.BufferedSource;
import okio.ByteString;

import retrofit2.Converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonDataException;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonUtf8Reader;

public final class ResponseBodyConverter implements Converter {
    /**
     * Holds the byte order mark bytes. It is set once in the static initializer and is used both
     * to test for the mark and to know how many bytes to skip.
     */
    public static final ByteString utf8Bom;
    public final JsonAdapter adapter;

    public ResponseBodyConverter(final JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(final Object argument) {
        ResponseBody obj = (ResponseBody) argument;
        final BufferedSource source = obj.source();
        try {
            // skip a leading UTF-8 byte order mark
            if (source.o(ResponseBodyConverter.utf8Bom)) {
                // Skips exactly as many bytes as the mark holds, so the reader starts at the first
                // JSON character.
                source.skip(ResponseBodyConverter.utf8Bom.data.length);
            }
            final JsonUtf8Reader reader = new JsonUtf8Reader(source);
            final Object fromJson = this.adapter.fromJson(reader);
            // A value that parses but is followed by more tokens, such as a second JSON object, is
            // still rejected with JsonDataException rather than returned.
            if (reader.peek() == JsonReader.Token.END_DOCUMENT) {
                return fromJson;
            }
            throw new JsonDataException("JSON document was not fully consumed.");
        } finally {
            // Runs after both a return and a throw, so the underlying body is released even when
            // parsing fails.
            obj.close();
        }
    }

    static {
        ByteString empty = ByteString.EMPTY;
        utf8Bom = a_2.i("EFBBBF");
    }
}
