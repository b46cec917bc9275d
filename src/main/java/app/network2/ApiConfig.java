/*
 * Mutable settings that ApiClient reads once in its constructor; zero timeouts and a null
 * interceptor, list or cache leave the client unchanged.
 */
package app.network2;

import okhttp3.Cache;
import okhttp3.Interceptor;

import java.util.List;

public final class ApiConfig {
    public Interceptor interceptor;
    public long readTimeout;
    public long connectTimeout;
    public long writeTimeout;
    public boolean retryOnFailure;
    public Cache cookieJar;
    public List interceptors;
}
