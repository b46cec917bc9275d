package app.proto;

import com.google.protobuf.Internal;

/**
 * Verifies that a number maps to a {@link ProtoEnum} value.
 */
public final class ProtoEnumVerifier implements Internal.EnumVerifier {
    public static final ProtoEnumVerifier INSTANCE = new ProtoEnumVerifier();
    @Override
    public final boolean isInRange(int value) {
        ProtoEnum corresponding = ProtoEnum.forNumber(value);
        return corresponding != null;
    }
}
