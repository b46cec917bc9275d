package app.functions;

import app.network2.ApiClient;
import app.network2.ConverterType;

import com.google.gson.Gson;
import com.squareup.moshi.Moshi;

import kotlin.jvm.functions.Function0;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * A no-argument lambda bound to a receiver; the kind selects the body. Kind 12 (ApiClient's
 * lazy converter holder) builds the Retrofit instance for the client's base URL, its OkHttp
 * builder and its converter type.
 */
public final class ReceiverLambda implements Function0<Object> {
    public final Object receiver;
    public final int kind;

    public ReceiverLambda(Object receiver, int kind) {
        this.receiver = receiver;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        switch (kind) {
            case 12: {
                ApiClient apiClient = (ApiClient) receiver;
                Retrofit.Builder builder = new Retrofit.Builder()
                        .baseUrl(apiClient.baseUrl)
                        .client(apiClient.getClient().build());
                if (apiClient.convertorType == ConverterType.MOSHI) {
                    builder.addConverterFactory(MoshiConverterFactory.create(new Moshi.Builder().build()));
                } else {
                    builder.addConverterFactory(GsonConverterFactory.create(new Gson()));
                }
                return builder.build();
            }
            default:
                throw new IllegalStateException("Unknown lambda kind " + kind);
        }
    }
}
