/*
 * Reacts to a fragment result by asking for notification access. On Android 13 and later it starts
 * the POST_NOTIFICATIONS runtime request through the screen's registered launcher. On older
 * versions it records that a request was made and opens the system notification settings.
 */
package app.fenlerix.main;

import android.os.Build;
import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentResultListener;

import app.connectivity.CommonUtils;
import app.datastore.PreferencesAccess;

public final class NotificationPermissionListener implements FragmentResultListener {
    public final ClockMainView fragment;

    public NotificationPermissionListener(ClockMainView fragmentRef) {
        this.fragment = fragmentRef;
    }

    @Override
    public final void onFragmentResult(String requestKey, Bundle result) {
        ClockMainView fragment = this.fragment;
        if (Build.VERSION.SDK_INT >= 33) {
            ActivityResultLauncher launcher = fragment.notificationPermissionLauncher;
            // If the launcher was never registered, this path does nothing at all.
            if (launcher != null) {
                launcher.launch(new String[]{"android.permission.POST_NOTIFICATIONS"});
            }
        } else {
            // Below Android 13 there is no runtime permission; send the user to the settings screen instead
            if (fragment.fenleRixViewModel != null) {
                // The flag is saved only when the view model exists, although the write goes
                // straight to PreferencesAccess and does not use the view model.
                PreferencesAccess.saveBoolean("isNotificationPermissionRequested", true);
            }
            AppCompatActivity activity = fragment.activity;
            CommonUtils.openNotificationSettings(activity);
        }
    }
}
