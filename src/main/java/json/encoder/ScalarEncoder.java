/*
 * Value encoder chosen by mode: mode 0 writes its object as a bare string and any other mode as a
 * bare boolean, through the context it is given.
 */
package json.encoder;

import app.exception.f_2;
import app.exception.g_2;

import java.io.IOException;

public final class ScalarEncoder implements f_2 {
    public final int mode;

    public ScalarEncoder(int i) {
        this.mode = i;
    }

    @Override
    public final void a(Object concreteObj, Object obj) throws IOException {
        switch (this.mode) {
            case 0:
                ((g_2) obj).a((String) concreteObj);
                return;
            default:
                ((g_2) obj).f(((Boolean) concreteObj).booleanValue());
                return;
        }
    }
}
