/*
 * Turns an outgoing value into a JSON request body. The adapter writes UTF-8 JSON into an
 * in-memory buffer, the bytes are taken out, and they are paired with a fixed JSON media type in a
 * P_2.
 */
package json.converter;

import L4.b_2;

import R9.P_2;

import okhttp3.MediaType;

import kotlin.jvm.internal.Intrinsics;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonUtf8Writer;

public final class RequestBodyConverter implements Converter {
    /**
     * Built once from the JSON content-type string and shared by every instance.
     */
    public static final MediaType mediaType = b_2.O("application/json; charset=UTF-8");
    public final JsonAdapter adapter;

    public RequestBodyConverter(final JsonAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final Object convert(final Object obj) {
        final Buffer buffer = new Buffer();
        final JsonUtf8Writer jsonWriter = new JsonUtf8Writer(buffer);
        this.adapter.toJson(jsonWriter, obj);
        // Reads all of the buffer's bytes, so the buffer is empty afterwards and the whole
        // serialized document goes into the body.
        final ByteString content = buffer.readByteString(buffer.size);
        Intrinsics.checkNotNullParameter(content, "content");
        return new P_2(mediaType, content);
    }
}
