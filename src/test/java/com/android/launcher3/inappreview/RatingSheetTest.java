/*
 * Drives the in-app review dialog twice on a launcher started with the sidebar intro marked shown
 * and the user id "user-1". A thumbs-up followed by the store-rating button must start an activity
 * whose data uses the "market" scheme. A thumbs-down with a picked option and typed text must
 * leave one record under that user id in the "inAppReviews" map of
 * FirebaseFirestore.getInstance().documents. That second pass runs under an Arabic (Egypt) default
 * locale.
 */
package com.android.launcher3.inappreview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.widget.TextView;

import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.Map;

import ch.android.launcher.LawnchairLauncher;
import com.android.launcher3.FirstRunTest;
import com.android.launcher3.Launcher;
import com.google.firebase.firestore.FirebaseFirestore;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rating sheet: thumbs up leads to the store page, thumbs down with written feedback stores one review. */
@RunWith(RobolectricTestRunner.class)
public class RatingSheetTest {

    @Test
    public void thumbsUpOpensTheStoreAndThumbsDownStoresTheWrittenFeedback() throws Exception {
        // commit() writes synchronously, so both values are stored before the launcher activity is
        // built and reads them; "user-1" is the key the review is looked up by later.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("sidebar_intro_shown", true).putString("unique_user_id", "user-1").commit();
        Launcher launcher = Robolectric.buildActivity(LawnchairLauncher.class).setup().get();
        FirstRunTest.settle();

        InAppReviewDialogFragment up = InAppReviewDialogFragment.Companion.getInstance("MinusOne");
        up.show(launcher.getSupportFragmentManager(), InAppReviewDialogFragment.TAG);
        FirstRunTest.settle();
        up.binding.ratingLayout.ivLike.performClick();
        FirstRunTest.settle();
        up.binding.feedbackPlayStoreLayout.tvLeavePlaystoreRating.performClick();
        FirstRunTest.settle();
        // getNextStartedActivity removes and returns the last queued intent; only the scheme of
        // its data Uri is checked.
        assertEquals("market", shadowOf(launcher).getNextStartedActivity().getData().getScheme());

        // The review's time goes out in ASCII digits on a device whose locale writes others.
        Locale locale = Locale.getDefault();
        // The previous default is kept in locale so it can be restored before the format check.
        Locale.setDefault(new Locale("ar", "EG"));
        InAppReviewDialogFragment down = InAppReviewDialogFragment.Companion.getInstance("MinusOne");
        // Shown under its own tag because the first dialog was added under TAG.
        down.show(launcher.getSupportFragmentManager(), "down");
        FirstRunTest.settle();
        down.binding.ratingLayout.ivDislike.performClick();
        FirstRunTest.settle();
        RecyclerView list = down.binding.ratingLayout.includeFeedBackOption.feedbackList;
        // Without a measure and layout pass the RecyclerView creates no child views and getChildAt
        // would return null; a 1000 by 2000 frame gives its rows room to be bound.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 2000);
        // Clicks the last option row that was laid out.
        list.getChildAt(list.getChildCount() - 1).performClick();
        ((TextView) down.binding.ratingLayout.includeFeedBackOption.etFeedback).setText("Icons too small");
        down.binding.ratingLayout.includeFeedBackOption.tvSubmit.performClick();
        Map<String, Object> review = null;
        // Polls up to 20 settle rounds, since the write lands after the submit click; if nothing
        // arrives, review stays null and the next line throws instead of asserting.
        for (int i = 0; i < 20 && review == null; i++) {
            FirstRunTest.settle();
            Map<String, Map<String, Object>> reviews = FirebaseFirestore.getInstance().documents.get("inAppReviews");
            if (reviews != null) review = reviews.get("user-1");
        }
        // Read through Number, so the assertion holds whether the value was stored as an Integer
        // or a Long; a thumbs-down stores rating 1.
        assertEquals(1, ((Number) review.get("rating")).intValue());
        assertEquals("Icons too small", review.get("feedback"));
        Locale.setDefault(locale);
        // In Java regex \d matches only ASCII 0-9 by default, so Arabic-Indic digits fail the
        // match; the pattern needs a four-digit year, two-digit fields and a signed four-digit
        // offset with no colon.
        assertTrue(String.valueOf(review.get("timeStamp")), String.valueOf(review.get("timeStamp")).matches("\\d{4}-\\d{2}-\\d{2}T\\d{2}:\\d{2}:\\d{2}[+-]\\d{4}"));
    }
}
