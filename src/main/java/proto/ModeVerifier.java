/*
 * Range check that accepts an int exactly when AlarmViewModel2.forNumber returns a non-null
 * constant, exposed as one shared instance.
 */
package proto;

import com.google.protobuf.d0_2;

public final class ModeVerifier implements d0_2 {
    public static final ModeVerifier verifier = new ModeVerifier();

    @Override
    public final boolean isInRange(int i) {
        return AlarmViewModel2.forNumber(i) != null;
    }
}
