/*
 * Delegates both directions of Retrofit body conversion to a GsonConverterFactory built once over
 * the given Gson, so request and response bodies share that Gson's configuration.
 */
package converter;

import com.google.gson.Gson;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/** Retrofit converter factory that reads and writes JSON bodies with the given Gson (Retrofit's GsonConverterFactory). */
public final class GsonConverter extends Converter.Factory {
    private final GsonConverterFactory factory;

    public GsonConverter(Gson gson) {
        // The wrapped factory is created here and never replaced, so every converter this instance
        // returns uses this Gson.
        this.factory = GsonConverterFactory.create(gson);
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return factory.responseBodyConverter(type, annotations, retrofit);
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations,
            Annotation[] methodAnnotations, Retrofit retrofit) {
        return factory.requestBodyConverter(type, parameterAnnotations, methodAnnotations, retrofit);
    }
}
