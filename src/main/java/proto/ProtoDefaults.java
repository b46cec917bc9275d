/*
 * Holds one static x0_2, built once at class load from E1_2.STRING in both type slots and an empty
 * string.
 */
package proto;

import com.google.protobuf.E1_2;
import com.google.protobuf.x0_2;

public abstract class ProtoDefaults {
    public static final x0_2 defaultStringField;

    static {
        E1_2 stringType = E1_2.STRING;
        defaultStringField = new x0_2(stringType, stringType, "");
    }
}
