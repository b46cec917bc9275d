package androidx.browser.trusted;

import android.view.View;

import app.actions.HomeChooser;

/**
 * A task posted by kind. Kind 17 is the home chooser overlay's timeout: it takes the overlay view
 * off the window and lets the chooser attach one again. Kind 25 (from the type-tag worker's
 * callback, with the new search URL and the worker) keeps the URL's partner parameters `hspart` and
 * `hsimp` as `hspart_pref` / `hsimp_pref`, which the search events report (absent ones are removed).
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final Object target;
    public final Object arg;

    public c_2(int kind, Object target, Object arg) {
        this.kind = kind;
        this.target = target;
        this.arg = arg;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 17: {
                HomeChooser chooser = (HomeChooser) target;
                chooser.removeViewSafely((View) arg);
                chooser.getOverlayAttached().set(false);
                return;
            }
            case 25: {
                android.net.Uri searchUrl = android.net.Uri.parse((String) target);
                app.connectivity.SharedPreferencesDataStore prefs = app.parcel.PrefsProvider.from(
                        ((androidx.work.ListenableWorker) arg).getApplicationContext()).store;
                prefs.putString("hspart_pref", searchUrl.getQueryParameter("hspart"));
                prefs.putString("hsimp_pref", searchUrl.getQueryParameter("hsimp"));
                return;
            }
            default:
                throw new IllegalStateException("c_2: unknown kind " + kind);
        }
    }
}
