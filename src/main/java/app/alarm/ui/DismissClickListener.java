/*
 * Handles the two buttons of PostAlarmDismissActivity. Each button passes its own event string to
 * the view model's loadWeather. One then just finishes. The other first opens a VIEW intent on the
 * app's custom-scheme URI, with extras that select the Alarm tab, and then finishes.
 */
package app.alarm.ui;

import alarm.viewmodel.AlarmHomeViewModel;

import di.module.KotlinHelpers;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.welrovan.android.fenlerix.presentation.alarm.ui.PostAlarmDismissActivity;

public final class DismissClickListener implements View.OnClickListener {
    // Selects which button of the screen this listener serves
    public final int action;
    public final PostAlarmDismissActivity activity;

    public DismissClickListener(PostAlarmDismissActivity postAlarmDismissActivity, int i) {
        this.action = i;
        this.activity = postAlarmDismissActivity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        PostAlarmDismissActivity postAlarmDismissActivity = this.activity;
        switch (this.action) {
            case 0:
                int i = PostAlarmDismissActivity.CLASS_INIT;
                KotlinHelpers.checkNotNullParameter(postAlarmDismissActivity, "this$0");
                AlarmHomeViewModel alarmHomeViewModel = postAlarmDismissActivity.viewModel;
                // A missing view model only skips the call; the activity still finishes.
                if (alarmHomeViewModel != null) {
                    alarmHomeViewModel.loadWeather("AlarmDismissScreen_ExitButton_Clicked");
                }
                postAlarmDismissActivity.finish();
                return;
            default:
                int i2 = PostAlarmDismissActivity.CLASS_INIT;
                KotlinHelpers.checkNotNullParameter(postAlarmDismissActivity, "this$0");
                AlarmHomeViewModel alarmHomeViewModel2 = postAlarmDismissActivity.viewModel;
                if (alarmHomeViewModel2 != null) {
                    alarmHomeViewModel2.loadWeather("AlarmDismissScreen_ViewAlarmsCTA_Clicked");
                }
                // An implicit intent, so the target is whichever activity handles this scheme and
                // authority.
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.addFlags(268435456);
                intent.setData(new Uri.Builder().scheme("fenlerix").authority("minusone").build());
                intent.putExtra("show_sidebar_direct", true);
                // Besides the Alarm tab, the extras carry an event source and a widget type of 1
                // for the receiving screen.
                intent.putExtra("eventsrc", "overlay");
                intent.putExtra("tab", "Alarm");
                intent.putExtra("widget_type", 1);
                postAlarmDismissActivity.startActivity(intent);
                // Finishing after starting the new screen means back does not return here.
                postAlarmDismissActivity.finish();
                return;
        }
    }
}
