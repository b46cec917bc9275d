/*
 * Collects the encoders for each class: objectEncoders for types written as JSON objects and
 * valueEncoders for types written as a bare value. String, Boolean and Date start with value
 * encoders, and anything unregistered falls back to unsupportedEncoder, which throws.
 */
package json.encoder;

import java.util.Date;
import java.util.HashMap;

public final class JsonEncoderBuilder implements i4.a_2 {
    public static final DispatchEncoder unsupportedEncoder = new DispatchEncoder(0);
    public static final ScalarEncoder stringEncoder = new ScalarEncoder(0);
    public static final ScalarEncoder booleanEncoder = new ScalarEncoder(1);
    public static final DeliverBlock dateEncoder = new DeliverBlock();
    public final HashMap objectEncoders = new HashMap();
    public final HashMap valueEncoders = new HashMap();
    public final DispatchEncoder fallbackEncoder = unsupportedEncoder;
    public boolean frozen = false;

    public JsonEncoderBuilder() {
        // Each put is paired with a remove from the other map, so a class sits in at most one of
        // them.
        valueEncoders.put(String.class, stringEncoder);
        objectEncoders.remove(String.class);
        valueEncoders.put(Boolean.class, booleanEncoder);
        objectEncoders.remove(Boolean.class);
        valueEncoders.put(Date.class, dateEncoder);
        objectEncoders.remove(Date.class);
    }

    /**
     * Registering a class with an object encoder drops any value encoder it had; after registering
     * String, for example, strings are written as objects. Returns this for chaining.
     */
    public final i4.a_2 registerEncoder(Class cls, h4.d objectEncoder) {
        objectEncoders.put(cls, objectEncoder);
        valueEncoders.remove(cls);
        return this;
    }
}
