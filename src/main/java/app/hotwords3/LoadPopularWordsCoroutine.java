/*
 * Coroutine body that reads the cached hotwords for a placement and keeps at most limit of them.
 * It converts each kept Hotword into a PopularWord and returns the list as a success result.
 * create copies the placement id and limit into a fresh instance for each continuation. A missing
 * repository or missing cache gives an empty list, never a failure.
 */
package app.hotwords3;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.coroutines.Continuation;
import app.stopwatch.functions.ArityFunction2;

import com.welrovan.android.hotwords.data.models.Hotword;
import com.welrovan.android.model.PopularWord;
import com.welrovan.android.model.Result;

import hotwords.HotwordsSdk;

import repository.HotwordsRepository;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;

import java.util.ArrayList;
import java.util.List;

public final class LoadPopularWordsCoroutine extends SuspendLambda implements ArityFunction2 {
    public final String placementId;
    public final int limit;

    public LoadPopularWordsCoroutine(String str, int i, Continuation continuation) {
        super(2, continuation);
        this.placementId = str;
        this.limit = i;
    }


    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new LoadPopularWordsCoroutine(this.placementId, this.limit, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object continuation) {
        return ((LoadPopularWordsCoroutine) create((CoroutineScope) obj, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        List<Hotword> wordsLoaded;
        ResultKt.throwOnFailure(obj);
        String placementId = this.placementId;
        Object words = null;
        HotwordsRepository repository = HotwordsSdk.repository;
        List<Hotword> popularWords;
        if (repository != null) {
            // The cast is unchecked, so a list with other element types fails only later, in the
            // loop.
            popularWords = (List<Hotword>) repository.getCachedHotWords(placementId, true);
        } else {
            popularWords = null;
        }
        if (popularWords != null) {
            // take keeps the first limit elements. With 12 cached words and a limit of 5, words 1
            // to 5 are kept; with a limit of 20, all 12 are kept. A negative limit makes take
            // throw IllegalArgumentException.
            wordsLoaded = CollectionsKt.take(popularWords, this.limit);
        } else {
            wordsLoaded = null;
        }
        if (wordsLoaded != null) {
            Iterable<Hotword> collection = wordsLoaded;
            // The list is sized to the input's size when it is a Collection, and to 10 otherwise.
            ArrayList<PopularWord> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collection, 10));
            for (Hotword item : collection) {
                PopularWord popularWord = new PopularWord(
                        item.getId(),
                        item.getTd(),
                        item.getKeyword(),
                        item.getRedirectUrl(),
                        item.getTypeTag(),
                        item.getTrackingUrls(),
                        item.isInSearchMode(),
                        item.getFromCache()
                );
                arrayList.add(popularWord);
            }
            words = arrayList;
        }
        // words is still null only when the repository or its cache was missing, so both cases
        // return the same empty list.
        if (words == null) {
            words = EmptyList.INSTANCE;
        }
        Result.Companion companion = Result.Companion;
        return companion.success(words);
    }
}
