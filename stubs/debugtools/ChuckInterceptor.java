// Stands in for the debug HTTP inspector's OkHttp interceptor (Chuck/Chucker), which no registry here
// serves: the real one records each call for an on-device inspector screen; this one passes every
// request through unchanged.
package debugtools;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class ChuckInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        return chain.proceed(chain.request());
    }
}
