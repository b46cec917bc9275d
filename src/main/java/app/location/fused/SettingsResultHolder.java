/*
 * Binder callback created by CheckSettingsOperation. It holds the pending call, and setResult
 * delivers the decoded SettingsCheckResult to it before dropping the reference.
 */
package app.location.fused;

import com.google.android.gms.common.api.internal.BasePendingResult;

import api.ResultSink;
import location.SettingsApiCall;
import location.SettingsCheckResult;

public final class SettingsResultHolder extends SettingsCallbackStub {
    public ResultSink pendingResult;

    public SettingsResultHolder(String str) {
        super(str);
    }

    public final void setResult(SettingsCheckResult result) {
        BasePendingResult pending = (SettingsApiCall) this.pendingResult;
        pending.setResult(result);
        // After clearing, a second code-1 transaction throws NullPointerException instead of
        // delivering twice.
        this.pendingResult = null;
    }
}
