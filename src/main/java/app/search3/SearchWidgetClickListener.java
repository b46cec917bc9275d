/*
 * Click handler for SearchWidget in which the action code chooses what a tap does. Action 0 opens
 * NewSearchActivity for the value that GestureHandler currently returns, with a reveal animation.
 * Any other value starts voice search through VoiceSearchLauncher, naming the provider chosen by
 * ProviderSelector. Both paths pass "search_homepage" as the source string and take their Context
 * from the widget.
 */
package app.search3;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.app.ActivityOptionsCompat;

import app.singleton.SingletonHolder;
import app.compat.ProviderSelector;
import app.theme.core.GestureHandler;

import ch.android.launcher.globalsearch.SearchWidget;
import ch.android.launcher.search.NewSearchActivity;

import di.module.Intrinsics;

import voice.VoiceSearchLauncher;

public final class SearchWidgetClickListener implements View.OnClickListener {
    public final int action;
    public final SearchWidget widget;

    public SearchWidgetClickListener(SearchWidget searchWidget, int i) {
        this.action = i;
        this.widget  = searchWidget;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        FrameLayout widget = this.widget;

        // Only 0 is matched, so every other action value, not just 1, falls through to the voice
        // branch.
        switch(action) {
            case 0:
                int widgetId = SearchWidget.flags;
                Intrinsics.checkNotNullParameter(widget, "this$0");
                Context context = widget.getContext();
                NewSearchActivity.Companion searchActivityCompanion = NewSearchActivity.Companion;
                Context context2 = widget.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");

                // The GestureHandler singleton is looked up with the application context rather
                // than the widget's own context.
                SingletonHolder instanceProvider = GestureHandler.INSTANCE_PROVIDER;
                Context applicationContext =  widget.getContext().getApplicationContext();
                Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");

                // current() is read at click time, so each tap uses whatever value the handler
                // holds at that moment. The two nulls are passed as given.
                Intent intent = searchActivityCompanion.newIntent(context2, ((GestureHandler) instanceProvider.getInstance(applicationContext)).current(), null, null, "search_homepage");

                // The reveal starts at the widget's top-left corner (0,0) and spans its full width
                // and height, so the activity opens out of the widget's bounds.
                ActivityOptionsCompat options = ActivityOptionsCompat.makeClipRevealAnimation(widget, 0, 0, widget.getWidth(), widget.getHeight());

                context.startActivity(intent, options.toBundle());
                return;
            default:
                int id = SearchWidget.flags;
                Intrinsics.checkNotNullParameter(widget, "this$0");
                Context context3 = widget.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
                Context context4 = widget.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "getContext(...)");
                // The provider is selected again on every click from the widget's context, and its
                // name is passed as the third argument.
                VoiceSearchLauncher.launch(context3, "search_homepage", ProviderSelector.select(context4).getName());
        }
    }

}
