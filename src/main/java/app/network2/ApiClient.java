package app.network2;

import R9.F_2;
import R9.K_2;

import W6.f_2;

import app.functions.ReceiverLambda;

import app.network.Y_2;

import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;

public final class ApiClient {
    public final Lazy clientHolder;
    public final String baseUrl;
    public final Class serviceClass;
    public final Lazy converterHolder;
    public final boolean debug;
    public final ConverterType convertorType;

    /**
     * The flags bitmask applies defaults: bit 8 forces debug off and bit 16 forces GSON, whatever
     * was passed in.
     */
    public ApiClient(String baseUrl, Class serviceClass, ApiConfig config, boolean debug, ConverterType convertorType, final int flags) {

        if ((flags & 8) != 0) {
            debug = false;
        }
        if ((flags & 16) != 0) {
            convertorType = ConverterType.GSON;
        }
        this.baseUrl = baseUrl;
        this.serviceClass = serviceClass;
        this.debug = debug;
        this.convertorType = convertorType;
        // Both holders are lazy; getClient builds the client on first use and later calls see that
        // same instance.
        clientHolder = f_2.S(ClickAction.INSTANCE);
        converterHolder = f_2.S(new ReceiverLambda(this, 12));
        List interceptors= config.interceptors;
        Collection collection = interceptors;
        // A null or empty interceptor list adds nothing.
        if (collection != null && !collection.isEmpty()) {
            for (int index=0;index<interceptors.size();index++) {
                F_2 interceptor = (F_2)interceptors.get(index);
                getClient().a(interceptor);
            }
        }
        // A timeout of zero leaves the client's own default in place; nonzero values are taken as
        // seconds.
        if (config.readTimeout != 0) {
            getClient().b(config.readTimeout, TimeUnit.SECONDS);
        }

        if (config.connectTimeout != 0) {
            getClient().c(config.connectTimeout, TimeUnit.SECONDS);
        }

        if (config.writeTimeout != 0) {
            getClient().d(config.writeTimeout, TimeUnit.SECONDS);
        }
        // Assigned without a check, so false is always applied even when left unset.
        getClient().f = config.retryOnFailure;
        if (config.cookieJar != null) {
            getClient().k = config.cookieJar;
        }

        if (config.interceptor != null) {
            getClient().d_2.add(config.interceptor);
        }
    }

    /**
     * Builds the service implementation for serviceClass from the lazily created converter.
     */
    public final Object fetch() {
        return ((Y_2) converterHolder.getValue()).b(serviceClass);
    }

    public final K_2 getClient() {
        return (K_2) clientHolder.getValue();
    }
}
