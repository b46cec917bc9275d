/*
 * Checks that a string saved through PreferencesAccess comes back from its suspending getter, and
 * that a later save of an empty string leaves the earlier value in place.
 */
package app.datastore;

import android.os.Looper;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The app_preference store that the app's start hands its context: what is saved is read back. */
@RunWith(RobolectricTestRunner.class)
public class PreferencesAccessTest {

    private static String read(String key) throws InterruptedException {
        // Runs the suspending getter to completion on the calling thread; "none" is the default it
        // returns while the key has no value.
        return (String) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> PreferencesAccess.getString(key, "none", continuation));
    }

    @Test
    public void savedStringIsReadBackAndEmptyOneKeepsIt() throws Exception {
        assertEquals("none", read("city"));
        PreferencesAccess.saveString("city", "Zurich");
        PreferencesAccess.saveString("city", "");
        // Saves may land asynchronously, so the value is polled for up to ten seconds, with the
        // main looper drained between reads.
        long end = System.currentTimeMillis() + 10_000;
        while (!"Zurich".equals(read("city")) && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("Zurich", read("city"));
    }
}
