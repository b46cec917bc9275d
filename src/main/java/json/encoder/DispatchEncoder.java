/*
 * Object encoder whose behavior is chosen by mode: mode 1 writes a Map.Entry as two fields, and
 * every other mode throws b_2 naming the object's class, which makes it the fallback for types
 * that have no registered encoder.
 */
package json.encoder;

import app.exception.b_2;
import app.exception.d;
import app.exception.e_2;

import java.io.IOException;
import java.nio.charset.Charset;
import java.util.Map;

import k4.g_2;

public final class DispatchEncoder implements d {
    public final int mode;

    public DispatchEncoder(int i) {
        this.mode = i;
    }

    @Override
    public final void a(Object concreteObj, Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                throw new b_2("Couldn't find encoder for type " + concreteObj.getClass().getCanonicalName());
            case 1:
                e_2 objectEncoderContext = (e_2) obj;
                Charset charset = g_2.f;
                Map.Entry entry = (Map.Entry) concreteObj;
                // The key goes under g_2.g and then the value under g_2.h, each through the
                // context's b, so null values follow that context's null rule.
                objectEncoderContext.b(g_2.g, entry.getKey());
                objectEncoderContext.b(g_2.h, entry.getValue());
                break;
            default:
                throw new b_2("Couldn't find encoder for type " + concreteObj.getClass().getCanonicalName());
        }
    }
}
