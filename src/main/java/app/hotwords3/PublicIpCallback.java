/*
 * Connects two callback styles to one cancellable coroutine continuation. As a ClickAction, it
 * resumes with converted popular words or with a failure, but only while the continuation is still
 * active. As a ResultCallback, it reads an HTTP response body, parses it as JSON with a shared
 * Gson instance that is built lazily, and resumes with the public IP, or with null when the body
 * is empty, the request errors, or parsing fails.
 */
package app.hotwords3;

import kotlin.collections.CollectionsKt;

import R.ResultCallback;
import R.SuccessResponse;
import R.SyncContinuation;

import okhttp3.Response;
import okhttp3.ResponseBody;

import kotlin.ResultKt;

import android.util.Log;

import app.compat.SyncBlock;

import ch.android.launcher.webpush.model.LocationDTO;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.welrovan.android.hotwords.data.models.Hotword;
import com.welrovan.android.model.PopularWord;

import hotwords.ClickAction;

import kotlinx.coroutines.CancellableContinuation;

import java.io.IOException;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;

public final class PublicIpCallback implements ClickAction, ResultCallback {
    /**
     * Built on the first non-empty response, then shared by every instance.
     */
    public static Gson gson;
    public final CancellableContinuation continuation;

    public PublicIpCallback(CancellableContinuation continuation) {
        this.continuation = continuation;
    }


    @Override
    public void onFailure(Exception exception) {
        // A cancelled or already completed continuation is not resumed.
        if (continuation.isActive()) {
            try {
                // createFailure wraps the exception so that the suspended caller sees it thrown
                // where it resumes.
                continuation.resumeWith(ResultKt.createFailure(exception));
            } catch (Exception e) {
                // An exception thrown while resuming is caught, and nothing is done with it.
                if (e.getMessage() == null) {
                    String.valueOf(e.getCause());
                }
            }
        }
    }

    @Override
    public void onSuccess(ArrayList hotwords) {
        if (continuation.isActive()) {
            try {
                Iterable items = hotwords;
                Collection<Object> destination = new ArrayList<>(
                        CollectionsKt.collectionSizeOrDefault(items, 10));
                for (Object o : items) {
                    Hotword hotword = (Hotword) o;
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
                // The caller receives the converted collection directly as the resume value.
                continuation.resumeWith(destination);
            } catch (IllegalStateException e) {
                if (e.getMessage() == null){
                    String.valueOf(e.getCause());
                }
            }
        }
    }


    @Override
    public void onError(Throwable e) {
        Log.e("##WebPushApi##", "error while getting public ip: " + e);
        // A request error reaches the caller as a null IP rather than as an exception.
        continuation.resumeWith(null);
    }

    @Override
    public void onSuccess(SyncContinuation drawingProperties) throws IOException {
        // The cast assumes a SuccessResponse; any other SyncContinuation throws
        // ClassCastException.
        Response body = ((SuccessResponse) drawingProperties).response;
        ResponseBody source = body.body();
        // string() reads the whole body into memory before the body and the response are closed.
        String publicIp = source.string();
        ResponseBody source2 = body.body();
        source2.close();
        body.close();

        // An empty body is treated like an error and resumes with null.
        if (publicIp == null || publicIp.length() == 0) {
            continuation.resumeWith(null);
            return;
        }

        try {
            if (gson == null) {
                // Fields that are final, transient or static are ignored when parsing.
                gson = new GsonBuilder()
                        .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                        .serializeNulls()
                        .addSerializationExclusionStrategy(new SyncBlock())
                        .create();
            }
            String publicIp2 = gson.fromJson(publicIp, LocationDTO.class).getPublicIp();
            continuation.resumeWith(publicIp2);
        } catch (Exception e) {
            Log.e("##WebPushApi##", "onSuccess: " + e);
            continuation.resumeWith(null);
        }
    }
}
