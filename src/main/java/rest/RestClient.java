package rest;

import retrofit2.Retrofit;

/** A REST client over Retrofit: turns a service interface into calls against its base URL. */
public final class RestClient {
    public final Retrofit retrofit;

    public RestClient(Retrofit retrofit) {
        this.retrofit = retrofit;
    }

    public <T> T createService(Class<T> service) {
        return retrofit.create(service);
    }
}
