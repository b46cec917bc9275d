/*
 * Handles clicks on the about screen's legal links. One class serves three links, chosen by the
 * stored selector. Each click looks up a localized title, logs an event through
 * CustomAboutActivity.logEvent with that title and a fixed event key, then opens the stored URL in
 * a custom tab.
 */
package app.settings.components;

import android.app.Activity;
import android.view.View;

import ch.android.launcher.settings.ui.CustomAboutActivity;

import com.android.launcher3.R;
import com.android.launcher3.Utilities;

import common.ActivityCompanion;
import di.module.Intrinsics;

public final class UrlClickListener implements View.OnClickListener {
    /**
     * Chooses the link: 0 is the privacy policy, 1 is the terms of service, and any other value is
     * the do-not-sell-my-information link.
     */
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ CustomAboutActivity activity;
    /**
     * The URL opened on click. The same field holds whichever link the selector picks.
     */
    public final /* synthetic */ String url;

    public /* synthetic */ UrlClickListener(CustomAboutActivity activity, String url, int classId) {
        this.$r8$classId = classId;
        this.activity = activity;
        this.url = url;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.$r8$classId) {
            case 0: {
                Activity activity = this.activity;
                String privacyPolicyUrl = this.url;
                ActivityCompanion companion = CustomAboutActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(privacyPolicyUrl, "$privacyPolicyUrl");
                // The title is read from resources at click time, so it follows the current
                // locale. The event is logged before the URL opens, so it is recorded even if
                // opening the page fails.
                String title = activity.getString(R.string.privacy_policy_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                CustomAboutActivity.logEvent(title, "privacy_policy_click");
                Utilities.openURLinChromeCustomTab(activity, privacyPolicyUrl);
                return;
            }
            case 1: {
                Activity activity = this.activity;
                String termsOfServiceUrl = this.url;
                ActivityCompanion companion = CustomAboutActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(termsOfServiceUrl, "$termsOfServiceUrl");
                String title = activity.getString(R.string.terms_and_conditions_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                CustomAboutActivity.logEvent(title, "terms_of_service_click");
                Utilities.openURLinChromeCustomTab(activity, termsOfServiceUrl);
                return;
            }
            // Any selector other than 0 or 1, such as 2 or 7, is treated as the do-not-sell link.
            default: {
                Activity activity = this.activity;
                String ccpaUrl = this.url;
                ActivityCompanion companion = CustomAboutActivity.Companion;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                Intrinsics.checkNotNullParameter(ccpaUrl, "$ccpaUrl");
                String title = activity.getString(R.string.do_not_sell_my_information_title);
                Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
                CustomAboutActivity.logEvent(title, "do_not_sell_my_information_click");
                Utilities.openURLinChromeCustomTab(activity, ccpaUrl);
                return;
            }
        }
    }
}
