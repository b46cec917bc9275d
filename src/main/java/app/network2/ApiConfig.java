package app.network2;

import R9.F_2;
import R9.h_2;

import java.util.List;

/**
 * Options read once by the ApiClient constructor. Zero timeouts and null fields keep the client
 * defaults.
 */
public final class ApiConfig {
    public F_2 interceptor;
    public long readTimeout;
    public long connectTimeout;
    public long writeTimeout;
    public boolean retryOnFailure;
    public h_2 cookieJar;
    public List interceptors;
}
