/*
 * Writes Java values as JSON through an android.util.JsonWriter, choosing how to write each value
 * by its runtime type. encode handles nulls, numbers, arrays, collections and maps itself and
 * hands other types to the encoders for each class from JsonEncoderBuilder. It passes itself as
 * the context, so those encoders call back into the field and value methods here. Nested values
 * recurse through encode, and named fields go through encodeNamedValue, which decides whether null
 * fields appear.
 */
package json.encoder;

import android.util.Base64;
import android.util.JsonWriter;

import app.exception.b_2;
import app.exception.c_2;
import app.exception.d;
import app.exception.e_2;
import app.exception.f_2;
import app.exception.g_2;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonValueWriter implements e_2, g_2 {
    /**
     * Set true in the constructor and never changed in this class, so checkActive passes for every
     * call on this writer.
     */
    public final boolean active;
    public final JsonWriter writer;
    public final Map objectEncoders;
    public final Map valueEncoders;
    public final d fallbackEncoder;
    /**
     * When true, fields whose value is null are left out entirely instead of being written as
     * null.
     */
    public final boolean skipNulls;

    public JsonValueWriter(Writer writer, HashMap hashMap, HashMap hashMap2, DispatchEncoder dispatchEncoder, boolean z) {
        this.active = true;
        this.writer = new JsonWriter(writer);
        this.objectEncoders = hashMap;
        this.valueEncoders = hashMap2;
        this.fallbackEncoder = dispatchEncoder;
        this.skipNulls = z;
    }

    @Override
    public final g_2 a(String str) throws IOException {
        checkActive();
        this.writer.value(str);
        return this;
    }

    @Override
    public final e_2 b(c_2 fieldDescriptor, Object obj) throws IOException {
        encodeNamedValue(obj, fieldDescriptor.a);
        return this;
    }

    @Override
    public final e_2 c(c_2 fieldDescriptor, boolean z) throws IOException {
        String str = fieldDescriptor.a;
        checkActive();
        this.writer.name(str);
        checkActive();
        this.writer.value(z);
        return this;
    }

    @Override
    public final e_2 d(c_2 fieldDescriptor, long j) throws IOException {
        String str = fieldDescriptor.a;
        checkActive();
        this.writer.name(str);
        checkActive();
        this.writer.value(j);
        return this;
    }

    @Override
    public final e_2 e(c_2 fieldDescriptor, int i) throws IOException {
        String str = fieldDescriptor.a;
        checkActive();
        this.writer.name(str);
        checkActive();
        this.writer.value(i);
        return this;
    }

    @Override
    public final g_2 f(boolean z) throws IOException {
        checkActive();
        this.writer.value(z);
        return this;
    }

    /**
     * The checks run in a fixed order and the first match wins: null, Number, arrays, Collection,
     * Map, a registered object encoder, a registered value encoder, Enum, then the fallback.
     * Encoder lookups use the exact runtime class, so a subclass of a registered type is not
     * matched and goes on to the later cases.
     */
    public final JsonValueWriter encode(Object obj) throws IOException {
        JsonWriter jsonWriter = this.writer;
        if (obj == null) {
            jsonWriter.nullValue();
        } else if (obj instanceof Number) {
            jsonWriter.value((Number) obj);
        } else {
            d objectEncoder;
            if (obj.getClass().isArray()) {
                if (obj instanceof byte[]) {
                    byte[] bArr = (byte[]) obj;
                    checkActive();
                    // A byte[] becomes one Base64 string, not a JSON array; flag 2 is NO_WRAP, so
                    // the string has no line breaks.
                    jsonWriter.value(Base64.encodeToString(bArr, 2));
                } else {
                    jsonWriter.beginArray();
                    int i = 0;
                    if (obj instanceof int[]) {
                        int[] iArr = (int[]) obj;
                        int length = iArr.length;
                        while (i < length) {
                            // int elements are widened to long for writing; for example, {1, 2}
                            // gives [1,2].
                            jsonWriter.value((long) iArr[i]);
                            i++;
                        }
                    } else if (obj instanceof long[]) {
                        long[] jArr = (long[]) obj;
                        int length2 = jArr.length;
                        while (i < length2) {
                            long j = jArr[i];
                            checkActive();
                            jsonWriter.value(j);
                            i++;
                        }
                    } else if (obj instanceof double[]) {
                        double[] dArr = (double[]) obj;
                        int length3 = dArr.length;
                        while (i < length3) {
                            jsonWriter.value(dArr[i]);
                            i++;
                        }
                    } else if (obj instanceof boolean[]) {
                        boolean[] zArr = (boolean[]) obj;
                        int length = zArr.length;
                        while (i < length) {
                            jsonWriter.value(zArr[i]);
                            i++;
                        }
                    } else if (obj instanceof Number[]) {
                        Number[] numArr = (Number[]) obj;
                        int length4 = numArr.length;
                        while (i < length4) {
                            encode(numArr[i]);
                            i++;
                        }
                    } else {
                        Object[] objArr = (Object[]) obj;
                        int length = objArr.length;
                        while (i < length) {
                            encode(objArr[i]);
                            i++;
                        }
                    }
                    jsonWriter.endArray();
                }
            } else if (obj instanceof Collection) {
                jsonWriter.beginArray();
                for (Object encode2 : (Collection) obj) {
                    encode(encode2);
                }
                jsonWriter.endArray();
            } else if (obj instanceof Map) {
                jsonWriter.beginObject();
                // Each entry becomes a named field, and a null value follows skipNulls. A key that
                // is not a String fails the cast and is rethrown as b_2 naming the key and its
                // class.
                for (Map.Entry entry : (Set<Map.Entry>) ((Map) obj).entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeNamedValue(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new b_2(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", new Object[]{key, key.getClass()}), e);
                    }
                }
                jsonWriter.endObject();
            } else if ((objectEncoder = (d) this.objectEncoders.get(obj.getClass())) != null) {
                // The registered encoder writes fields into the object opened and closed around it
                // here.
                jsonWriter.beginObject();
                objectEncoder.a(obj, this);
                jsonWriter.endObject();
            } else {
                f_2 valueEncoder = (f_2) this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    // A value encoder writes a bare value, with no object around it.
                    valueEncoder.a(obj, this);
                } else if (obj instanceof Enum) {
                    // An enum with no registered encoder is written as its constant name; a
                    // constant RED becomes "RED".
                    String name = ((Enum) obj).name();
                    checkActive();
                    jsonWriter.value(name);
                } else {
                    // The fallback also gets an object around it, but the builder's fallback
                    // throws before writing anything into it.
                    jsonWriter.beginObject();
                    this.fallbackEncoder.a(obj, this);
                    jsonWriter.endObject();
                }
            }
        }
        return this;
    }

    /**
     * With skipNulls a null value writes nothing, not even the name; without it, name: null is
     * written. A non-null value always gets its name followed by encode.
     */
    public final JsonValueWriter encodeNamedValue(Object obj, String str) throws IOException {
        if (this.skipNulls) {
            if (obj != null) {
                checkActive();
                this.writer.name(str);
                encode(obj);
            }
        } else if (obj == null) {
            checkActive();
            this.writer.name(str);
            this.writer.nullValue();
        } else {
            checkActive();
            this.writer.name(str);
            encode(obj);
        }
        return this;
    }

    public final void checkActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
