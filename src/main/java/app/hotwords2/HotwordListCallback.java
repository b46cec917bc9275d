/*
 * Turns a Retrofit hotword response into a flat list of Hotword entries and resumes a waiting
 * coroutine with the outcome. On success it gathers the bids from every seat bid and keeps each
 * bid that has a non-empty id, a non-empty link and at least one non-empty impression tracker,
 * making one Hotword per asset of that bid's native ad. On failure it records an analytics event
 * and resumes with an error. Each handler resumes the continuation once.
 */
package app.hotwords2;


import app.analytics.AnalyticsEvent;
import app.analytics.AnalyticsTracker;

import com.app.retrofit.network.response.Either;
import com.app.retrofit.network.response.ErrorModel;
import com.app.retrofit.network.response.Failure;
import com.welrovan.android.hotwords.data.models.Bid;
import com.welrovan.android.hotwords.data.models.Hotword;
import com.welrovan.android.hotwords.data.models.HotwordResponse;
import com.welrovan.android.hotwords.data.models.RAsset;
import com.welrovan.android.hotwords.data.models.Seatbid;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.List;

public final class HotwordListCallback implements Callback<HotwordResponse> {

    /**
     * Resumed with Either.Success holding the list, or with Either.Error.
     */
    public final Continuation continuation;
    /**
     * Copied into every Hotword built from the response.
     */
    public final String locale;

    public final HotwordRepository repository;

    public HotwordListCallback(HotwordRepository repository, String locale, Continuation continuation) {
        this.continuation = continuation;
        this.locale = locale;
        this.repository = repository;
    }

    @Override
    public final void onResponse(Call<HotwordResponse> call, Response<HotwordResponse> response) {
        di.module.Intrinsics.checkNotNullParameter(call, "call");
        di.module.Intrinsics.checkNotNullParameter(response, "response");
        // Starts empty, so a null body, missing seat bids or no qualifying bids still resume with
        // success and an empty list.
        List<Hotword> hotwordList = new ArrayList<>();

        HotwordResponse hotwordResponse = (HotwordResponse) response.body();
        List<Seatbid> seatbids;
        List<Bid> bids;
        // A null body or a null seat bid list leaves bids null, which skips all parsing below.
        if (hotwordResponse != null && (seatbids = hotwordResponse.getSeatbid()) != null) {
            // Collect the bids of every seat bid into one list
            bids = new ArrayList<>();
            for (Seatbid seatbid : seatbids) {
                CollectionsKt.addAll(bids, seatbid.getBid());
            }
        } else {
            bids = null;
        }

        if (bids != null) {
            List<Unit> results = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(bids, 10));
            for (Bid bid : bids) {
                String id = bid.getId();
                String link = bid.getAdm()
                        .getNative()
                        .getLink()
                        .getUrl();
                // Blank trackers are dropped: ["", "u1"] becomes ["u1"] and the bid can pass,
                // while ["", ""] becomes empty and the bid is skipped.
                List<String> impTrackers = new ArrayList<>();
                for (String impTracker : bid.getAdm().getNative().getImptrackers()) {
                    if (impTracker.length() != 0) {
                        impTrackers.add(impTracker);
                    }
                }
                // A bid with id "b1", link "x" and trackers ["u1"] passes; the same bid with an
                // empty link adds nothing.
                if (id.length() != 0 && link.length() != 0 && !impTrackers.isEmpty()) {
                    List<RAsset> assets = bid.getAdm().getNative().getAssets();
                    List<Hotword> local = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(assets, 10));
                    for (RAsset asset : assets) {
                        // All Hotwords from one bid share the same id, link and tracker list
                        // instance and differ only in asset title; the cast holds because
                        // impTrackers was created as an ArrayList.
                        local.add(new Hotword(id, null, asset.getTitle().getText(), link,
                                locale, (ArrayList<String>) impTrackers, false, false));
                    }
                    hotwordList.addAll(local);
                }
                results.add(Unit.INSTANCE);
            }
        }

        // Resumes with the Either object itself, even when the list is empty.
        continuation.resumeWith(new Either.Success<>(hotwordList));
    }

    @Override
    public final void onFailure(Call<HotwordResponse> call, Throwable t) {
        di.module.Intrinsics.checkNotNullParameter(call, "call");
        di.module.Intrinsics.checkNotNullParameter(t, "t");
        // getMessage may return null, and that null is passed on both to the event and to the
        // error model.
        String errorMessage = t.getMessage();
        repository.getClass();
        // Records the failure under the "hotword_api_fail" event before the coroutine is resumed.
        AnalyticsEvent event = new AnalyticsEvent("hotword_api_fail", null);
        event.putParam(errorMessage, "strvalue");
        AnalyticsTracker.trackEvent(event);
        // The throwable is kept as the cause of a new Exception, together with its message, inside
        // Failure.Other.
        continuation.resumeWith(new Either.Error<>(new Failure.Other(new ErrorModel(null,
                t.getMessage(), new Exception(t)))));
    }
}
