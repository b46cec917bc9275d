/*
 * Callback for a downloadable font request: on failure it shows a long toast naming the font, on
 * success it stores the font name as the launcher font preference and restarts the launcher. The
 * retrieved Typeface itself is not kept; only the requested name is saved.
 */
package app.launcher.picker;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Toast;

import androidx.core.provider.FontsContractCompat;

import com.android.launcher3.Utilities;

import app.actions.DataStores;
import app.actions.LauncherDataStore;

import prefs.PreferenceKey;

import di.module.Intrinsics;

public final class FontLoadCallback extends FontsContractCompat.FontRequestCallback {
    public final Context context;
    public final String fontName;

    public FontLoadCallback(Context context, String fontName) {
        this.context = context;
        this.fontName = fontName;
    }

    @Override
    public final void onTypefaceRequestFailed(int i) {
        super.onTypefaceRequestFailed(i);
        String message = "Failed to load " + fontName;
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onTypefaceRetrieved(final Typeface typeface) {
        Intrinsics.requireNonNullParam(typeface, "typeface");
        super.onTypefaceRetrieved(typeface);
        LauncherDataStore dataStore = DataStores.getDataStore(context);
        // restartPending is raised only around the preference write and is cleared before the
        // restart is requested.
        dataStore.restartPending = true;
        String newName = fontName;
        Intrinsics.requireNonNullParam(newName, "<set-?>");
        // Entry 88 of PROPERTIES is the key handed to the font name property's setter.
        PreferenceKey __key = LauncherDataStore.PROPERTIES[88];
        dataStore.fontNameProperty.setValue(newName, __key);
        dataStore.restartPending = false;
        // The restart is requested only after the name has been handed to the property.
        Utilities.restartLauncher(context);
    }
}
