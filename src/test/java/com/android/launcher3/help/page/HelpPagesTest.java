package com.android.launcher3.help.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.FirstRunTest;
import com.android.launcher3.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The help pages: the list for the menu's section, and a question's answer. */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest {

    @Test
    public void aQuestionOfTheListOpensItsAnswer() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // Robolectric would bind the custom-tabs service with a null name, which a device never does.
        shadowOf(app).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class,
                HelpActivity.Companion.newIntent(app, "Homescreen Longpress")).setup().get();
        FirstRunTest.settle();
        RecyclerView list = help.findViewById(R.id.rv_help_support_list);
        assertEquals(7, list.getAdapter().getItemCount());
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        FirstRunTest.settle();

        Intent answer = shadowOf(help).getNextStartedActivity();
        assertEquals(HelpDetailActivity.class.getName(), answer.getComponent().getClassName());
        HelpDetailActivity detail = Robolectric.buildActivity(HelpDetailActivity.class, answer).setup().get();
        FirstRunTest.settle();
        assertTrue(((ViewGroup) detail.findViewById(R.id.container)).getChildCount() > 0);
    }
}
