/*
 * Retrofit callback that turns the wallpaper category response into the result of a suspended
 * call. onResponse reads feature flags for shuffling, ads, ad offset and ad step, and groups the
 * raw items by category. It may shuffle the groups, lays them out with ads through
 * WallpaperAdInserter.interleaveAds and resumes the continuation with a success. A network failure
 * resumes it with an error wrapping the throwable.
 */
package app.network.api;

import kotlin.collections.CollectionsKt;

import app.abtest.FeatureFlags;
import kotlin.coroutines.Continuation;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import com.app.retrofit.network.response.Either;
import com.app.retrofit.network.response.ErrorModel;
import com.app.retrofit.network.response.Failure;
import com.welrovan.android.wallpapers.data.models.WpRawCategory;

import di.module.Intrinsics;

import feed.CategoryGroup;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;
import java.util.Set;

public final class WallpaperListCallback implements Callback {

    public final WallpaperAdInserter adInserter;
    public final Continuation continuation;

    public WallpaperListCallback(WallpaperAdInserter wallpaperAdInserter, Continuation continuation) {
        this.adInserter = wallpaperAdInserter;
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");
        boolean randomize = FeatureFlags.isEnabled("platform_wallpaper_randomize_enable");
        boolean adsEnabled = FeatureFlags.isEnabled("platform_wallpaper_discover_ad_enable");
        // Offset and step must be even, since categories are laid out two per row.
        int adOffset = (int) FeatureFlags.getNumberFlags().getNumber("platform_wallpaper_ad_offset");
        // Odd values fall back to defaults, so offset 3 becomes 0 and step 5 becomes 2; a step of
        // zero or less, which chunking refuses, also becomes 2. Even negative offsets are kept and
        // mean no leading block.
        if (adOffset % 2 != 0) {
            adOffset = 0;
        }
        int adStep = (int) FeatureFlags.getNumberFlags().getNumber("platform_wallpaper_ad_step");
        if (adStep <= 0 || adStep % 2 != 0) {
            adStep = 2;

        }
        // A null body leaves the set null, so no groups are built and an empty list is returned as
        // a success.
        List<WpRawCategory> items = (List) response.body();
        Set set = null;
        if (items != null) {
            final Collection arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));

            for (WpRawCategory item : items) {
                arrayList.add(item.getCategory());
            }

            // Kotlin's toSet keeps first-seen order, so groups follow the order in which
            // categories first appear in the response.
            set = CollectionsKt.toSet(arrayList);
        }

        ArrayList categoryGroups = new ArrayList<>();
        if (set != null) {
            for (Object category : set) {
                // Group the items by whether they belong to the current category.
                LinkedHashMap groups = new LinkedHashMap();
                for (WpRawCategory item : items) {
                    Boolean matches = Intrinsics.areEqual(item.getCategory(), category);
                    Object group = groups.get(matches);
                    if (group == null) {
                        group = new ArrayList<>();
                        groups.put(matches, group);
                    }
                    ((List) group).add(item);
                }
                List matching = (List) groups.get(Boolean.TRUE);
                if (matching != null) {
                    categoryGroups.add(new CategoryGroup(CollectionsKt.toList((Collection) matching)));
                }

            }
        }

        try {

            if (!categoryGroups.isEmpty()) {
                if (randomize) {
                    // Shuffles a copy; the copy then replaces the list that was built in
                    // first-appearance order.
                    Random random = new Random();
                    final List shuffled = CollectionsKt.toMutableList(categoryGroups);
                    Collections.shuffle(shuffled, random);
                    categoryGroups = new ArrayList(shuffled);

                }

                ArrayList result = WallpaperAdInserter.interleaveAds(this.adInserter, categoryGroups, adOffset, adStep, adsEnabled);
                this.continuation.resumeWith(new Either.Success<>(result));
            } else {
                this.continuation.resumeWith(new Either.Success(CollectionsKt.emptyList()));
            }
        } catch (Exception exception) {
            // Any exception from shuffling or ad layout becomes an empty success list rather than
            // an error.
            this.continuation.resumeWith(new Either.Success(CollectionsKt.emptyList()));
        }
    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "t");
        // The throwable's message and a new exception wrapping it go into an ErrorModel whose
        // first field is left null.
        Either.Error error = new Either.Error(new Failure.Other(new ErrorModel(null, t.getMessage(), new Exception(t))));
        this.continuation.resumeWith(error);
    }
}
