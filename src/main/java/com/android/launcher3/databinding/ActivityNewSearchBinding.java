/*
 * Exposes the search screen's cards, lists, search field, cancel icon and shimmer container as
 * fields. The constructor looks each one up once, calling find on the root with its id. The
 * binding applies no data; callers use the fields directly. inflate creates the layout with no
 * parent, so the root is the layout's own top view.
 */
package com.android.launcher3.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.android.launcher3.R;
import com.facebook.shimmer.ShimmerFrameLayout;

/** Binding of activity_new_search, the search screen. */
public class ActivityNewSearchBinding extends SearchBindingBase {
    public final LinearLayout clParentSearchActivity;
    public final LinearLayout headerLayout;
    public final AppCompatEditText etSearch;
    public final ImageView searchCancel;
    public final CardView appBgCard;
    public final RecyclerView rvSearchApp;
    public final CardView cardSearchResults;
    public final RecyclerView rvSearchResults;
    public final CardView cardScreenOpenRecentSearch;
    public final RecyclerView rvRecentSearches;
    public final CardView cardPopularWords;
    public final ShimmerFrameLayout hotWordsShimmerLayout;
    public final RecyclerView rvPopularWords;
    public final CardView cardTrendingTopics;

    /**
     * component is only forwarded to SearchBindingBase. Every field is set here and, being final,
     * is never reassigned.
     */
    public ActivityNewSearchBinding(@Nullable Object component, View root) {
        super(component, root);
        // Lookups start from root, so each id must sit inside the inflated activity_new_search
        // tree.
        clParentSearchActivity = find(root, R.id.clParentSearchActivity);
        headerLayout = find(root, R.id.headerLayout);
        etSearch = find(root, R.id.etSearch);
        searchCancel = find(root, R.id.searchCancel);
        appBgCard = find(root, R.id.appBgCard);
        rvSearchApp = find(root, R.id.rvSearchApp);
        cardSearchResults = find(root, R.id.cardSearchResults);
        rvSearchResults = find(root, R.id.rvSearchResults);
        cardScreenOpenRecentSearch = find(root, R.id.cardScreenOpenRecentSearch);
        rvRecentSearches = find(root, R.id.rvRecentSearches);
        cardPopularWords = find(root, R.id.cardPopularWords);
        hotWordsShimmerLayout = find(root, R.id.hotWordsShimmerLayout);
        rvPopularWords = find(root, R.id.rvPopularWords);
        cardTrendingTopics = find(root, R.id.cardTrendingTopics);
    }

    public static ActivityNewSearchBinding inflate(LayoutInflater inflater) {
        // With a null parent and attach false, LayoutInflater returns the layout's top view and
        // ignores its root layout parameters until it is added to a parent.
        return new ActivityNewSearchBinding(null, inflater.inflate(R.layout.activity_new_search, null, false));
    }
}
