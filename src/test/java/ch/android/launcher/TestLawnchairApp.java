package ch.android.launcher;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app under Robolectric (which takes the Test-named subclass of the manifest's Application): Robolectric would
 * connect the custom-tabs service with a null name, which a device never does, when the consent layer opens on the
 * first start (ConsentCallbacks warms the browser up).
 */
public class TestLawnchairApp extends LawnchairApp {
    @Override
    public void onCreate() {
        shadowOf(this).declareActionUnbindable("android.support.customtabs.action.CustomTabsService");
        super.onCreate();
    }
}
