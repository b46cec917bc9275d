package app.signin;

import common.AnalyticsEventFactory;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.locks.ReentrantLock;

/**
 * Shared, lock-guarded access to the sign-in SharedPreferences file.
 */
public final class SignInPrefs {
    public SignInPrefs(Context context) {
        this.preferences = context.getSharedPreferences("com.google.android.gms.signin", 0);
    }
    
    public static SignInPrefs instance;
    public static SignInPrefs getInstance(Context context) {
        AnalyticsEventFactory.checkNotNull(context);
        staticLock.lock();
        try {
            if (instance == null) {
                instance = new SignInPrefs(context.getApplicationContext());
            }
            return instance;
        } finally {
            staticLock.unlock();
        }
    }

    public final SharedPreferences preferences;
    public static final ReentrantLock staticLock = new ReentrantLock();
    public final ReentrantLock lock = new ReentrantLock();

    /**
     * Gets the value stored for the requested key, or null if no value has been set for it.
     */
    public final String getString(String key) {
        lock.lock();
        try {
            return this.preferences.getString(key, null);
        } finally {
            lock.unlock();
        }
    }
}
