/*
 * Reads a PointF from JSON, multiplying each coordinate by scale; arrays and objects go to
 * PointFJsonParser, while a bare number starts an inline pair.
 */
package app.json.adapters;

import android.graphics.PointF;

import json.JsonStreamException;
import json.JsonStreamReader;
import json.JsonStreamToken;

public final class PointFAdapter implements JsonValueReader {
    public static final PointFAdapter INSTANCE = new PointFAdapter();

    @Override // app.json.adapters.JsonValueReader
    public final Object readPoint(JsonStreamReader jsonReader, float scale) throws JsonStreamException {
        JsonStreamToken jsonToken = jsonReader.peek();
        if (jsonToken == JsonStreamToken.BEGIN_ARRAY) {
            return PointFJsonParser.parse(jsonReader, scale);
        } else if (jsonToken == JsonStreamToken.BEGIN_OBJECT) {
            return PointFJsonParser.parse(jsonReader, scale);
        } else if (jsonToken == JsonStreamToken.NUMBER) {
            // Two bare numbers form the point; any further values are skipped.
            PointF point = new PointF(((float) jsonReader.nextDouble()) * scale, ((float) jsonReader.nextDouble()) * scale);
            // For example 2 and 3 with scale 1.5 give PointF(3.0, 4.5); the loop then skips values
            // until hasNext reports false.
            while (jsonReader.hasNext()) {
                jsonReader.skipValue();
            }
            return point;
        } else {
            // Strings, booleans, nulls and any other token type end in this exception.
            throw new IllegalArgumentException("Cannot convert json to point. Next token is " + jsonToken);
        }
    }
}
