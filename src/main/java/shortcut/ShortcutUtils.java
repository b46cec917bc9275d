/*
 * Turns launcher shortcuts into relay intent URIs aimed at RelayActivity and starts shortcuts from
 * intents carrying the same extras. toRelayUri writes a shortcut's package, id and user serial
 * number, and startShortcut2 reads those keys back to call LauncherApps.startShortcut. cacheIcons
 * writes each shortcut's icon as a PNG when the cached file is older than the shortcut's last
 * change, and returns a URI string per shortcut. Every public method catches all Throwables, logs
 * them and returns false or null instead of throwing.
 */
package shortcut;

import android.content.Context;
import android.content.Intent;
import android.content.pm.LauncherApps;
import android.content.pm.ShortcutInfo;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.UserHandle;
import android.os.UserManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import ninja.sesame.lib.bridge.v1.access.IconProvider;
import ninja.sesame.lib.bridge.v1.access.RelayActivity;

public abstract class ShortcutUtils {

    private static final String START_SHORTCUT2_PREFIX = "shortcut_info";
    private static final String START_SHORTCUT2_EX_PACKAGE = "package";
    private static final String START_SHORTCUT2_EX_ID = "shortcut_id";
    private static final String START_SHORTCUT2_EX_USER_SERIAL = "user_serial";

    /**
     * Returns true only once startShortcut has been called. A missing package or id, or a serial
     * left at the -1 default because the extra was absent, yields false. For example, an intent
     * with package and id but no user_serial returns false without touching system services.
     */
    public static boolean startShortcut2(Context context, Intent intent) {
        try {
            String _package = intent.getStringExtra(START_SHORTCUT2_EX_PACKAGE);
            String _shortcutId = intent.getStringExtra(START_SHORTCUT2_EX_ID);
            long userSerial = intent.getLongExtra(START_SHORTCUT2_EX_USER_SERIAL, -1);
            if (TextUtils.isEmpty(_package) || TextUtils.isEmpty(_shortcutId) || userSerial == -1) {
                return false;
            }
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            // The serial written by toRelayUri is turned back into a UserHandle, so the shortcut
            // starts for the same user profile.
            UserHandle user = userManager.getUserForSerialNumber(userSerial);
            Rect sourceBounds = intent.getSourceBounds();
            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
            // The intent's source bounds are passed through and no start options are given.
            launcherApps.startShortcut(_package, _shortcutId, sourceBounds, null, user);
            return true;
        } catch (Throwable e) {
            ErrorLogger.b(e);
            return false;
        }
    }

    /**
     * The user is stored as its serial number, a long that startShortcut2 converts back; null is
     * returned on any failure.
     */
    public static String toRelayUri(Context context, ShortcutInfo shortcut) {
        try {
            UserManager userManager = (UserManager) context.getSystemService(Context.USER_SERVICE);
            long userSerial = userManager.getSerialNumberForUser(shortcut.getUserHandle());
            // The explicit class points the URI at RelayActivity, and relay_type is set to
            // shortcutInfo alongside the three keys startShortcut2 reads.
            Intent startShortcutIntent = new Intent("ninja.sesame.lib.bridge.v1.action.RELAY");
            startShortcutIntent.setClass(context, RelayActivity.class);
            startShortcutIntent.putExtra("relay_type", "shortcutInfo");
            startShortcutIntent.putExtra(START_SHORTCUT2_EX_PACKAGE, shortcut.getPackage());
            startShortcutIntent.putExtra(START_SHORTCUT2_EX_ID, shortcut.getId());
            startShortcutIntent.putExtra(START_SHORTCUT2_EX_USER_SERIAL, userSerial);
            return startShortcutIntent.toUri(Intent.URI_INTENT_SCHEME);
        } catch (Throwable e) {
            ErrorLogger.b(e);
            return null;
        }
    }

    /**
     * Each result index matches its shortcut, and a shortcut whose conversion fails leaves null
     * there. A failure of the whole call, such as a null array, returns null.
     */
    public static String[] toRelayUris(Context context, ShortcutInfo[] shortcuts) {
        try {
            String[] uris = new String[shortcuts.length];
            for (int i = 0; i < shortcuts.length; i++) {
                uris[i] = toRelayUri(context, shortcuts[i]);
            }
            return uris;
        } catch (Throwable e) {
            ErrorLogger.b(e);
            return null;
        }
    }

    /**
     * Returns an array parallel to shortcuts, with null where no icon URI was produced; channel
     * only changes the prefix passed to ShortcutCache.c.
     */
    public static String[] cacheIcons(Context context, ShortcutInfo[] shortcuts, String channel) {
        try {
            final List<String> englishNames = new ArrayList<String>(shortcuts.length);
            final String[] uris = new String[shortcuts.length];
            for (int i = 0; i < shortcuts.length; i++) {
                try {
                    ShortcutInfo shortcut = shortcuts[i];
                    // -1 means no cached file was found, so it compares as older than any
                    // non-negative change timestamp and forces a rebuild.
                    long cacheLastModifiedTime = -1;
                    String englishName = START_SHORTCUT2_PREFIX + "-" + shortcut.getPackage() + "-" + shortcut.getId() + ".png";
                    // Characters other than letters, digits, underscore, dot and hyphen become
                    // underscores, keeping the name a single path component; package com.a with id
                    // x/y gives shortcut_info-com.a-x_y.png.
                    englishName = englishName.replaceAll("[^a-zA-Z0-9_.\\-]", "_");

                    /* Get last modified timestamp of icon cache. */
                    try {
                        File cacheFile = new File(ShortcutCache.b(context), englishName);
                        if (cacheFile.exists()) {
                            cacheLastModifiedTime = cacheFile.lastModified();
                        }
                    } catch (Throwable e) {
                        ErrorLogger.b(e);
                    }

                    /* Update icon cache if necessary. */
                    boolean needToRebuildCache = cacheLastModifiedTime < shortcut.getLastChangedTimestamp();
                    // An up-to-date file is reused without reloading the icon. Its name is
                    // recorded even if the file vanished between the two checks, and in that case
                    // the slot stays null.
                    if (!needToRebuildCache) {
                        File cacheDirectory = ShortcutCache.b(context);
                        File cacheFile = new File(cacheDirectory, englishName);
                        if (cacheFile.exists()) {
                            Uri iconUri = IconProvider.a(cacheFile);
                            uris[i] = (iconUri == null ? null : iconUri.toString());
                        }
                        englishNames.add(englishName);
                    } else {
                        Bitmap bmp = null;
                        try {
                            LauncherApps launcherApps = (LauncherApps) context.getSystemService(Context.LAUNCHER_APPS_SERVICE);
                            // Icons are fetched at the stable device density, so the PNG size does
                            // not follow a temporary display-size override.
                            Drawable shortcutIcon = launcherApps.getShortcutIconDrawable(shortcut, DisplayMetrics.DENSITY_DEVICE_STABLE);
                            bmp = ShortcutCache.a(shortcutIcon);
                        } catch (Throwable e) {
                            ErrorLogger.b(e);
                        }
                        // Without a bitmap the slot stays null and the name is not recorded.
                        if (bmp == null) {
                            uris[i] = null;
                        } else {
                            File cacheFile = null;
                            try {
                                final File cacheDir = ShortcutCache.b(context);
                                cacheFile = new File(cacheDir, englishName);
                                // false truncates any older file; quality 100 has no effect for
                                // PNG, which is lossless.
                                final FileOutputStream fos = new FileOutputStream(cacheFile, false);
                                bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                                fos.close();
                            } catch (Throwable e) {
                                ErrorLogger.b(e);
                                // Clearing cacheFile keeps a failed write from being turned into a
                                // URI.
                                cacheFile = null;
                            }
                            if (cacheFile != null) {
                                Uri cacheUri = IconProvider.a(cacheFile);
                                if (cacheUri != null) {
                                    uris[i] = cacheUri.toString();
                                    // A name is recorded only when a URI was produced for the
                                    // newly written file.
                                    englishNames.add(englishName);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    // A failure for one shortcut leaves its slot null and the loop goes on to the
                    // next.
                    ErrorLogger.b(e);
                }
            }

            // With a null or empty channel the prefix is just shortcut_info- with nothing after
            // the hyphen.
            final String prefix = START_SHORTCUT2_PREFIX + "-"
                    + (TextUtils.isEmpty(channel) ? "" : channel);
            // This runs after the loop, so it receives every name kept during this call.
            ShortcutCache.c(context, englishNames, prefix);

            return uris;
        } catch (Throwable e) {
            ErrorLogger.b(e);
            return null;
        }
    }
}
