/*
 * Handles clicks on the licenses screen, picking its action from the selector given at
 * construction. Selector 0 opens the license text URL in a custom tab through Utilities, and every
 * other value closes the screen through onBackPressed.
 */
package app.settings.components;

import android.view.View;

import androidx.activity.ComponentActivity;

import ch.android.launcher.settings.ui.CustomLicensesActivity;

import com.android.launcher3.Utilities;

import common.ActivityCompanion;
import di.module.Intrinsics;

public final class ActivityClickListener implements View.OnClickListener {
    /**
     * Fixed for the lifetime of the listener. Any value other than 0, such as 1 or 5, lands in the
     * default branch.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CustomLicensesActivity activity;

    public /* synthetic */ ActivityClickListener(CustomLicensesActivity activity, int classId) {
        this.$r8$classId = classId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int classId = this.$r8$classId;
        ComponentActivity componentActivity = this.activity;
        switch (classId) {
            case 0: {
                ActivityCompanion companion = CustomLicensesActivity.Companion;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                Utilities.openURLinChromeCustomTab(componentActivity, "https://www.apache.org/licenses/LICENSE-2.0");
                return;
            }
            default: {
                ActivityCompanion companion = CustomLicensesActivity.Companion;
                Intrinsics.checkNotNullParameter(componentActivity, "this$0");
                componentActivity.onBackPressed();
                return;
            }
        }
    }
}
