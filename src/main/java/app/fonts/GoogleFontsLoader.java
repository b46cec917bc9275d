/*
 * Reads the bundled google_fonts.json asset as UTF-8 text, parses it into a JSONObject and hands
 * it to an ItemCallback built around this loader. The constructor calls loadFonts at once. The
 * loading and loaded flags make later calls skip the read while a load is marked in progress or
 * finished.
 */
package app.fonts;

import android.content.Context;
import android.content.res.Resources;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;

import org.json.JSONObject;


public final class GoogleFontsLoader {

    public final ArrayList families;
    public final ArrayList listeners;
    public boolean loaded;
    public boolean loading;
    public final ResourceFontTransformer resources;
    public static final ColorProvider version = new ColorProvider(7, 0);

    public GoogleFontsLoader(Context context) {
        Resources resources = context.getResources();
        this.resources = new ResourceFontTransformer(resources, 0);
        this.families = new ArrayList();
        this.listeners = new ArrayList();
        // Called last, so the resources field is already assigned when loadFonts reads the asset.
        loadFonts();
    }

    /**
     * Returns true only when loaded is set and loading is not. Both a call that starts a load and
     * a call made while loading is set return false.
     */
    public final boolean loadFonts() {
        try {
            if (!this.loading) {
                if (!this.loaded) {
                    // Setting loading before any I/O makes a re-entrant call skip the read and
                    // return false.
                    this.loading = true;
                    this.loaded = false;
                    ItemCallback itemCallback = new ItemCallback(this, 2);
                    ResourceFontTransformer resourceFontTransformer = this.resources;
                    resourceFontTransformer.getClass();
                    Resources resources = resourceFontTransformer.resources;
                    InputStream open = resources.getAssets().open("google_fonts.json");
                    InputStreamReader inputStreamReader = new InputStreamReader(open, kotlin.text.Charsets.UTF_8);
                    // An InputStreamReader is never a BufferedReader, so this always wraps it with
                    // an 8192-character buffer.
                    BufferedReader bufferedReader = (Object) inputStreamReader instanceof BufferedReader ? (BufferedReader) (Object) inputStreamReader : new BufferedReader(inputStreamReader, 8192);
                    String readText;
                    try {
                        readText = kotlin.io.TextStreamsKt.readText(bufferedReader);
                    } catch (Throwable th) {
                        // Closes the reader and attaches any close failure as suppressed to the
                        // original error before rethrowing it.
                        kotlin.io.CloseableKt.closeFinally(bufferedReader, th);
                        throw th;
                    }
                    kotlin.io.CloseableKt.closeFinally(bufferedReader, null);
                    itemCallback.invoke(new JSONObject(readText));
                    return false;
                }
            }
            return !this.loading;
        } catch (Throwable er) {
            // An IOException from the asset or a JSONException from parsing reaches the caller
            // unchanged, and loading stays set.
            throw rethrow(er);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable reaches the caller unwrapped, and no
        // RuntimeException is ever returned.
        throw (T) thrown;
    }
}
