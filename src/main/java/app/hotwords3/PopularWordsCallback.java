/*
 * Adapts the hotword listener's two outcomes to two function callbacks. On success, each Hotword
 * becomes a PopularWord and the whole list is handed on. On failure, only the error message is
 * carried forward, in a new Exception.
 */
package app.hotwords3;

import kotlin.collections.CollectionsKt;

import app.stopwatch.functions.ArityFunction1;

import com.welrovan.android.hotwords.data.models.Hotword;
import com.welrovan.android.model.PopularWord;

import hotwords.ClickAction;

import java.util.ArrayList;
import java.util.Collection;

public final class PopularWordsCallback implements ClickAction {
    public final ArityFunction1 onFailure;
    public final ArityFunction1 onSuccess;

    public PopularWordsCallback(
            com.android.launcher3.allapps.e_2 onSuccess, 
            com.android.launcher3.allapps.e_2 onFailure
    ) {
        this.onSuccess = onSuccess;
        this.onFailure = onFailure;
    }

    @Override
    public final void onFailure(Exception exception) {
        // Only the message survives; the original cause and stack trace are dropped, and a null
        // message stays null.
        Exception newException = new Exception(exception.getMessage());
        onFailure.invoke(newException);
    }

    @Override
    public final void onSuccess(ArrayList hotwords) {
        Iterable items = hotwords;

        Collection destination = new ArrayList<>(
                CollectionsKt.collectionSizeOrDefault(items, 10));

        for (Object items1 : items) {
            // Every element must be a Hotword; any other element throws ClassCastException before
            // onSuccess is called.
            Hotword hotword = (Hotword) items1;
            PopularWord popularWord = new PopularWord(
                    hotword.getId(), 
                    hotword.getTd(), 
                    hotword.getKeyword(),
                    hotword.getRedirectUrl(), 
                    hotword.getTypeTag(),
                    hotword.getTrackingUrls(), 
                    hotword.isInSearchMode(), 
                    hotword.getFromCache()
            );
            destination.add(popularWord);
        }
        // onSuccess is called once with the whole converted list, even when that list is empty.
        onSuccess.invoke(destination);
    }
}
