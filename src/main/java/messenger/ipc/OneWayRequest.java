/*
 * A request whose mode picks both its message code and whether it is one-way.
 */
package messenger.ipc;

import android.os.Bundle;

public final class OneWayRequest extends IpcRequest {
    public final int mode;

    public OneWayRequest(int requestId, Bundle bundle, int mode) {
        // Mode 1 sends code 1; any other mode sends code 2.
        super(requestId, mode == 1 ? 1 : 2, bundle);
        this.mode = mode;
    }

    @Override
    public final boolean isOneWay() {
        // Only mode 0 counts as one-way.
        switch (mode) {
            case 0:
                return true;
            default:
                return false;
        }
    }
}
