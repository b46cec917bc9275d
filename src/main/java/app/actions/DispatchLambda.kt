/*
 * Implements a zero-argument function whose behaviour is chosen by the integer tag given at
 * construction. invoke casts the captured target to the type that tag expects and returns
 * something built from it, such as a data store, theme wrapper, icon, label, list, profile or
 * backup entry. Tags that share a shape are routed to the helpers buildList, label, searchIcon and
 * runAction, and each helper switches on the same tag again. A tag and its target type must
 * therefore match, or the cast throws ClassCastException. Tags handled by runAction only perform
 * side effects and make invoke return Unit.
 */
package app.actions

import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.UserHandle
import android.util.Log
import android.webkit.WebView
import app.stopwatch.functions.ArityFunction0
import app.perf.AppSearchUtils
import app.parcel.PrefsProvider
import app.connectivity.SharedPreferencesDataStore
import app.compat.ThemeContextProvider
import app.launcher.picker.AppListAdapter
import app.launcher.picker.PickerFragment
import ch.android.launcher.LawnchairApp
import ch.android.launcher.gestures.LawnchairShortcutActivity
import ch.android.launcher.gestures.handlers.StartAssistantGestureHandler
import ch.android.launcher.gestures.handlers.StartGlobalSearchGestureHandler
import ch.android.launcher.gestures.handlers.StartVoiceSearchGestureHandler
import ch.android.launcher.gestures.ui.RunHandlerActivity
import ch.android.launcher.iconpack.ApplyIconPackActivity
import ch.android.launcher.iconpack.IconPackLoader
import ch.android.launcher.iconpack.PackEntry
import ch.android.launcher.iconpack.PackItem
import ch.android.launcher.iconpack.IconPackRegistry
import ch.android.launcher.iconpack.IconPackSession
import ch.android.launcher.preferences.SmartspaceEventProvidersPreference
import ch.android.launcher.preferences.SmartspaceProviderPreference
import com.android.launcher3.Utilities
import com.android.launcher3.compat.AlphabeticIndexCompat
import com.android.launcher3.compat.UserManagerCompat
import com.android.launcher3.icons.LauncherIcons
import com.bumptech.glide.listOfElements
import gestures.LifecycleTarget
import gestures.PrefScope
import kotlin.jvm.internal.Lambda
import kotlin.math.max
import java.io.ByteArrayOutputStream
import java.io.FileInputStream
import java.nio.charset.StandardCharsets
import java.util.Locale
import java.util.Objects
import java.util.zip.ZipInputStream
import org.json.JSONArray
import holders.AppContextHolder
import backup.BackupEntry
import backup.BackupSource
import profiles.ProfileEmpty
import profiles.ProfileSet
import profiles.ProfileWrapper
import profiles.UserProfile
import profiles.UserSource
import theme.color.ThemeColor
import theme.color.AppTheme
import themes.ThemeEvent
import themes.ThemeHost
import appearance.ThemeDelegate
import appearance.ThemeSource
import appearance.ThemeWrapper
import labels.LabelSource
import tasks.TaskRunner

/**
 * Both target and tag are fixed at construction, so one instance takes the same branch on every
 * call. The 0 passed to Lambda is the arity, matching an invoke with no parameters.
 */
class DispatchLambda(
    val target: Any?,
    val tag: Int
) : Lambda<Any?>(0), ArityFunction0 {
    /**
     * Any tag not listed here, including values outside 0..27, falls to the final else branch.
     * That branch expects a SmartspaceProviderPreference and returns a Boolean comparing its key.
     */
    override fun invoke(): Any? {
        // Only tag 5 assigns o. It stays null when the archive has no matching entry or reading
        // fails, so callers receive null in those cases.
        var o: Any? = null
        val unit = Unit
        when(tag) {
            // The cast to SharedPreferencesDataStore fails at runtime if the provider's data store
            // is of any other type.
            0 -> return PrefsProvider.getInstance((target as RefreshCallback).contextRef.get()).dataStore as SharedPreferencesDataStore
            1 -> return buildList()
            2 -> {
                runAction()
                return unit
            }
            3 -> {
                val instance = ThemeDelegate.INSTANCE
                val context = (target as ContextHost).context
                return instance.getInstance(context) as ThemeDelegate
            }
            4 -> {
                runAction()
                return unit
            }
            5 -> {
                val uri = (target as BackupSource).uri
                try {
                    // The !! throws NullPointerException if the resolver returns no descriptor.
                    // The outer catch logs that and returns null.
                    val openFileDescriptor = target.context.getContentResolver().openFileDescriptor(uri, "r")!!
                    val fileInputStream = FileInputStream(openFileDescriptor.getFileDescriptor())
                    val zipInputStream = ZipInputStream(fileInputStream)
                    try {
                        // Entries are scanned in archive order and the loop stops at the first one
                        // named lcbkp, so any later entry with the same name is never read.
                        while (true) {
                            val nextEntry = zipInputStream.nextEntry
                            if (nextEntry == null) {
                                break
                            }
                            if (nextEntry.name == "lcbkp") {
                                // ZipInputStream.available() returns only 0 or 1, so max gives
                                // 8192 here. The buffer still grows as copyTo writes past that
                                // size.
                                val byteArrayOutputStream = ByteArrayOutputStream(
                                    max(
                                        8192,
                                        zipInputStream.available()
                                    )
                                )
                                // copyTo stops at the end of the current entry, because
                                // ZipInputStream reports end-of-stream at each entry boundary.
                                zipInputStream.copyTo(byteArrayOutputStream)
                                // The entry is decoded as a UTF-8 JSON array. Index 0 is never
                                // read, and indices 1, 2 and 3 become the BackupEntry fields. A
                                // short array or a wrong type throws JSONException, which the
                                // catch below handles with o left null.
                                val jSONArray = JSONArray(
                                    String(
                                        byteArrayOutputStream.toByteArray(),
                                        StandardCharsets.UTF_8
                                    )
                                )
                                // return BackupEntry? (if found)
                                o = BackupEntry(
                                    jSONArray.getString(1),
                                    jSONArray.getInt(2),
                                    jSONArray.getString(3)
                                )
                                break
                            }
                        }
                    } catch (th: Throwable) {
                        // A read failure is only logged, and execution then continues to the close
                        // calls below, so the streams are released and o is returned.
                        try {
                            Log.e(
                                "LawnchairBackup",
                                "Unable to read zip for $uri",
                                th
                            )
                        } catch (logError: Throwable) {
                            // Only if logging itself throws are the streams closed here before the
                            // rethrow. The outer catch then logs again.
                            zipInputStream.close()
                            fileInputStream.close()
                            openFileDescriptor.close()
                            throw logError
                        }
                    }
                    // Streams close in reverse order of opening: the zip wrapper first, the
                    // descriptor it reads from last.
                    zipInputStream.close()
                    fileInputStream.close()
                    openFileDescriptor.close()
                    return o
                } catch (th2: Throwable) {
                    // Reached when opening the descriptor fails or a close or rethrow throws. o is
                    // null here unless the entry was parsed before a close failed.
                    Log.e("LawnchairBackup", "Unable to read zip for $uri", th2)
                    return o
                }
            }
            6 -> {
                val iVar = target as ThemeHost
                val context2 = iVar.context
                val themeSet = iVar.themeSet
                return ThemeContextProvider(context2, iVar, themeSet)
            }
            7 -> return DataStores.resolve((target as ThemeColor).color)
            8 -> {
                val appTheme = target as AppTheme
                Utilities.IS_NEW_Q
                return AppSearchUtils.getDataStore(appTheme.context)
            }
            // Tags 9 and 22 share label(), which tells them apart by tag.
            9, 22 -> return label()
            10 -> return target as ThemeSource
            11 -> return (target as ThemeWrapper).source()
            12 -> return Intent.ShortcutIconResource.fromContext((target as LifecycleTarget).context, 2131820551)
            13 -> return LauncherIcons.obtain(target as LawnchairShortcutActivity)
            // Tags 14, 15 and 16 share searchIcon(). Tag 16 reaches its else branch.
            14, 15, 16 -> return searchIcon()
            17 -> {
                return PrefScope(target as RunHandlerActivity)
            }
            // Tag 18 reaches buildList's else branch, which resolves profile entries.
            18 -> return buildList()
            19 -> {
                // The loop below keeps the first user profile that differs from the calling
                // process's own user. If only the current user is listed, next ends as null.
                val iterator2 = UserManagerCompat.getInstance(
                    (target as UserSource).context
                ).userProfiles.iterator()
                var next: Any?
                while (true) {
                    if (!iterator2.hasNext()) {
                        next = null
                        break
                    }
                    next = iterator2.next()
                    if (next != android.os.Process.myUserHandle()) {
                        break
                    }
                }
                val userHandle = next as UserHandle?
                return if (userHandle != null) {
                    ProfileWrapper(
                        UserProfile(
                            false,
                            userHandle
                        )
                    )
                } else {
                    ProfileEmpty(6)
                }
            }
            20 -> {
                runAction()
                return unit
            }
            21 -> {
                val activity = target as ApplyIconPackActivity
                Utilities.IS_NEW_Q
                return AppSearchUtils.getDataStore(activity)
            }
            23 -> {
                return AlphabeticIndexCompat((target as PackItem).context)
            }
            24 -> {
                val appContextHolder = target as AppContextHolder
                return IconPackLoader(appContextHolder, (appContextHolder.registry as IconPackRegistry).iconPack)
            }
            25 -> {
                runAction()
                return unit
            }
            // requireContext throws IllegalStateException when the fragment is not attached, so
            // this tag must only be invoked while it is.
            26 -> return AppListAdapter((target as PickerFragment).requireContext())
            27 -> {
                runAction()
                return unit
            }
            else -> return ((target as SmartspaceProviderPreference).key == "pref_smartspace_widget_provider")
        }
    }

    /**
     * Tag 14 gives the assistant icon, tag 15 the global search icon, and any other tag the voice
     * icon. Each is read from its handler's search provider.
     */
    fun searchIcon(): Drawable {
        when(tag) {
            15 -> return (target as StartGlobalSearchGestureHandler).searchProvider.icon
            14 -> return (target as StartAssistantGestureHandler).searchProvider.assistantIcon
            else -> return (target as StartVoiceSearchGestureHandler).searchProvider.voiceIcon
        }
    }

    /**
     * Tag 9 looks up a string resource named from the target's name. Any other tag, which is 22
     * from invoke, returns the pack entry's label as text.
     */
    fun label(): String {
        when(tag) {
            9 -> {
                val labelSource = target as LabelSource
                val resources = labelSource.context.resources
                val locale2 = Locale.getDefault()
                 // Lowercasing uses the default locale. For a name SOCIAL_MEDIA in an English
                 // locale this gives social_media, so the lookup is for category_social_media.
                 val lowercaseV = labelSource.name.lowercase(locale2)
                 val identifier = resources.getIdentifier("category_$lowercaseV", "string", labelSource.context.packageName)
                 // getIdentifier returns 0 when no such resource exists. In that case SOCIAL_MEDIA
                 // becomes social media before capitalize is applied.
                 return if (identifier != 0) {
                     labelSource.context.getString(identifier)
                 } else {
                     // Fall back to the name with underscores replaced by spaces, lowercased and capitalized
                     DataStores.capitalize(labelSource.name.replace('_', ' ').lowercase(Locale.getDefault()))
                 }
            }
            else -> return (target as PackEntry).info.label.toString()
        }
    }

    /**
     * Tag 1 wraps a FooterHolder in two fixed labels. Any other tag treats the target as a
     * ProfileSet, resolves each entry with the set's config and drops entries that resolve to
     * null, so that list can be empty.
     */
    fun buildList(): List<Any?> {
        val drawerTabs = when(tag) {
            1 -> target as FooterHolder
            else -> return (target as ProfileSet).entries()
                 .map { it.resolve((target as ProfileSet).config) }
                 .filterNotNull()
        }

        // Both labels share the same holder, and each pairs it with its own package name and
        // resource id.
        val nexusLabel = NexusLabel(drawerTabs, "com.google.android.apps.nexuslauncher", 2131492870)
        val forgeLabel = FormatDateLabel(drawerTabs, "ch.android.launcher.lawnfeed", 2131492896)

        return listOfElements(nexusLabel, forgeLabel)
    }

    /**
     * Handles tags 2, 4, 20 and 25 explicitly. Every other tag, which is 27 from invoke, refreshes
     * a SmartspaceEventProvidersPreference.
     */
    fun runAction() {
        when(tag) {
            2 -> {
                try {
                    // Writes the current WebView package's version name into the shared ObjectRef,
                    // so the code holding that ref can read it afterwards. With no package, ?.
                    // yields null and toString stores the text null. If an exception is thrown,
                    // the ref keeps its earlier value.
                    val webViewPackage = WebView.getCurrentWebViewPackage()
                    val objectRef = target as kotlin.jvm.internal.Ref.ObjectRef<String>
                    objectRef.element = webViewPackage?.versionName.toString()
                    val app = LawnchairApp.Companion
                    Objects.toString(objectRef.element)
                } catch (exception: Exception) {
                    val app2 = LawnchairApp.Companion
                    exception.message
                }
            }
            4 -> {
                val preference = target as PrefProperty<Any?>
                // When initialized is set, it is cleared first and the current value is pushed to
                // onValueChanged once. onChange then runs on every call, whether or not that
                // happened.
                if (preference.initialized) {
                    preference.initialized = false
                    preference.onValueChanged(preference.value)
                }
                preference.onChange.invoke()
            }
            20 -> {
                val taskRunner = target as TaskRunner
                // The runner is marked not running, then scheduleNext and cancel are called in
                // that order.
                taskRunner.running = false
                taskRunner.scheduleNext()
                taskRunner.cancel()
            }
            25 -> {
                val iconPackSession = target as IconPackSession
                // Reads the source's first icon and its title, then posts a ThemeEvent with code 2
                // that carries the title, the session and that icon.
                val drawable = iconPackSession.source.icon(0)
                val title = iconPackSession.source.title()
                DataStores.post(ThemeEvent(2, 
                    title, 
                    iconPackSession, 
                    drawable))
             }
            else -> {
                (target as SmartspaceEventProvidersPreference).refresh()
             }
        }
    }
}
