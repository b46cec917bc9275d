/*
 * Bridges a Retrofit call that returns a string body to a waiting coroutine. A response resumes
 * the continuation with Either.Success, and a failure resumes it with Either.Error. Each handler
 * resumes it once.
 */
package app.hotwords2;


import com.app.retrofit.network.response.Either;
import com.app.retrofit.network.response.ErrorModel;
import com.app.retrofit.network.response.Failure;

import kotlin.coroutines.Continuation;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class HotwordStringCallback implements Callback {

    public final Continuation continuation;

    public HotwordStringCallback(Continuation continuation) {
        this.continuation = continuation;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        di.module.Intrinsics.checkNotNullParameter(call, "call");
        di.module.Intrinsics.checkNotNullParameter(response, "response");

        String body = (String) response.body();
        continuation
                .resumeWith(new Either.Success<>((body == null) ? "" : body));

    }

    @Override
    public final void onFailure(Call call, Throwable t) {
        di.module.Intrinsics.checkNotNullParameter(call, "call");
        di.module.Intrinsics.checkNotNullParameter(t, "t");

        // Wraps the throwable in the same Failure.Other shape the hotword list callback uses.
        continuation.resumeWith(new Either.Error<>(new Failure.Other(new ErrorModel(null,
                t.getMessage(), new Exception(t)))));
    }
}
