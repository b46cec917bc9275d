// Stands in for the Google Mobile Ads SDK (com.google.android.gms:play-services-ads), which no registry here
// serves: nothing is fetched; a banner load fills the view with a plain placeholder and reports it loaded;
// it earns nothing (no paid event is ever reported).
package com.google.android.gms.ads;

/** An error with a code, a message and the domain that raised it. */
public class AdError {
    private final int code;
    private final String message;
    private final String domain;

    public AdError(int code, String message, String domain) {
        this.code = code;
        this.message = message;
        this.domain = domain;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public String getDomain() {
        return domain;
    }

    @Override
    public String toString() {
        return "{ Code: " + code + ", Message: " + message + ", Domain: " + domain + " }";
    }
}
