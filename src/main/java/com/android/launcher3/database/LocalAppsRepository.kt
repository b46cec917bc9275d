/*
 * Keeps a process-wide, in-memory list of launchable apps for the current user and answers fuzzy
 * name searches over it. Public calls go through the companion's single instance. getLocalApps can
 * start a full rescan, which runs on an IO coroutine under the write lock and swaps the whole list
 * in, while appInstalled and appUnInstalled patch single packages on a three-thread pool. Both
 * paths apply the same exclusions: this app's own packages, home-screen apps not named in the
 * settings_app_packages flag, and packages with no launch intent. Suggestions filter the current
 * list by ordered-character match and rank by where the first query character appears.
 */
package com.android.launcher3.database

import app.abtest.FeatureFlags
import android.content.Context
import android.content.Intent
import android.content.pm.LauncherApps
import android.os.Process
import androidx.annotation.WorkerThread
import java.util.ArrayList
import java.util.Date
import java.util.HashSet
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executors
import java.util.concurrent.TimeoutException
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The private constructor leaves the companion's sInstance as the only instance.
 */
class LocalAppsRepository private constructor() {

    /**
     * Only the write lock is used here, so that one full rescan runs at a time; it is public, so
     * other code may also take it.
     */
    val mRwLock = ReentrantReadWriteLock()

    /**
     * CopyOnWriteArrayList lets suggestion searches iterate a snapshot while rescans and package
     * updates change it; compound updates still synchronize on the list itself.
     */
    private val mLocalApps: MutableList<LocalApp> = CopyOnWriteArrayList()
    /**
     * Set when a scan finishes, and read by getLocalApps to throttle rescans.
     */
    private var mLastSync: Date? = null
    private var job: CompletableJob? = null
    val recentApps get() = arrayListOf<LocalApp>()

    private val executor = Executors.newFixedThreadPool(3)

    /**
     * Returns at most maxCount matching apps, or an empty list when the app list or the query is
     * empty.
     */
    @WorkerThread
    private fun getAppSuggestionsFor(query: String, maxCount: Int): ArrayList<LocalApp> {
        if (mLocalApps.isNotEmpty() && query.isNotEmpty()) {
            val q = query.lowercase(Locale.US)
            val res = arrayListOf<LocalApp>()
            // Matching ignores case because both name and query are lowercased; the contains check
            // keeps equal entries out.
            for (info in mLocalApps) if (matches(info, q)) if (!res.contains(info)) res.add(info)
            // q is non-empty here by the check above. For query "ca", "Camera" (index 0) ranks
            // before "Podcast app" (index 3), and ties keep list order because the sort is stable.
            val c = q[0]
            // Apps whose name has the first query character earlier come first
            res.sortWith { o1, o2 ->
                o1.name.lowercase(Locale.US)
                    .indexOf(c, ignoreCase = false)
                    .compareTo(o2.name.lowercase(Locale.US).indexOf(c, ignoreCase = false))
            }
            // With maxCount 5 and 8 matches, a copy of the first five is returned; maxCount 0
            // gives an empty list.
            return if (res.size < maxCount) res
            else ArrayList(res.subList(0, maxCount))
        }
        return arrayListOf()
    }

    /**
     * Suspends the caller until an IO coroutine has scanned every launcher activity of the current
     * user, then resumes with the filtered list; no thread is blocked while waiting.
     */
    private suspend fun getInstalledApps(context: Context): List<LocalApp> = suspendCoroutine { continuation ->
        try {
            CoroutineScope(Dispatchers.IO).launch {
                val list = mutableListOf<LocalApp>()
                // Built once per scan rather than once per activity.
                val launcherApps = getLauncherApps(context)
                val manager =
                    context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
                manager.getActivityList(null, Process.myUserHandle()).forEach { info ->
                    try {
                        if (!isOurPackage(info.applicationInfo.packageName) &&
                            !launcherApps.contains(info.applicationInfo.packageName)
                        ) {
                            val launchIntent =
                                context.packageManager.getLaunchIntentForPackage(info.applicationInfo.packageName)
                                    ?: return@forEach
                            list.add(
                                LocalApp(info.label.toString(), info.applicationInfo.packageName, launchIntent)
                            )
                        }
                    } catch (e: Exception) { e.message }
                }
                // Stamped after the scan, so the five-second throttle counts from when the last
                // scan finished.
                mLastSync = Date()
                continuation.resume(list)
            }
        } catch (e: Exception) {
            e.printStackTrace()
            continuation.resume(emptyList())
        }
    }

    /**
     * Collects packages that have a home-screen activity, which are then hidden, except those
     * whose name appears as a substring of the settings_app_packages flag string. If the query
     * throws, the set gathered so far is returned.
     */
    private fun getLauncherApps(context: Context): MutableSet<String> {
        val list: MutableSet<String> = HashSet()
        val settingsApps: String = FeatureFlags.getString("settings_app_packages")
        try {
            val pm = context.packageManager
            val mainIntent = Intent(Intent.ACTION_MAIN)
            mainIntent.addCategory(Intent.CATEGORY_HOME)
            val infos = pm.queryIntentActivities(mainIntent, 0)
            for (i in infos.indices) if (!settingsApps.contains(
                    infos[i].activityInfo.packageName, ignoreCase = false
                )
            ) {
                list.add(infos[i].activityInfo.packageName)
            }
        } catch (e: Exception) {
            e.message
        }
        return list
    }

    private fun getLocalApps(context: Context, refresh: Boolean): List<LocalApp> {
        if (refresh) {
            // Skip the refresh if the last sync was less than 5 seconds ago
            if (mLastSync != null) {
                val now = Date()
                // Whole seconds by integer division: a gap of 4999 ms gives 4 and skips the
                // refresh, while 5000 ms gives 5 and refreshes.
                val dif: Long = (now.time - mLastSync!!.time) / 1000
                if (dif < 5) return mLocalApps
            }
            // refreshApps only launches the scan, so the list returned here is still the
            // pre-refresh one. It is the backing list itself, so callers see the swap once it
            // lands.
            refreshApps(context)
            return mLocalApps
        }
        return mLocalApps
    }

    private fun isBrowser(localApp: LocalApp): Boolean {
        return blackListedAppsPackages.contains(localApp.packageName) && localApp.name.contains("browser", true)
    }

    /**
     * Substring test, so any package name containing the fixed string counts.
     */
    private fun isOurPackage(packageName: String): Boolean {
        return packageName.contains("com.welrovan.android", ignoreCase = false)
    }

    private fun matches(info: LocalApp, query: String): Boolean {
        return matches(info.name.lowercase(Locale.US), query)
    }

    // True if the characters of query occur in name in the same order
    private fun matches(name: String, query: String): Boolean {
        val len2 = query.length
        val len1 = name.length
        // An empty query, or one longer than the name, never matches.
        if (len1 < len2 || len2 <= 0) return false
        var q = 0
        var i = 0
        while (i < len1) {
            // Greedy: each query character takes its next occurrence, so "cm" in "camera" matches
            // c at 0 and m at 2.
            if (name[i] == query[q]) {
                q++
                if (q == len2) return true
            }
            i++
        }
        return false
    }

    private fun addPackage(context: Context, packageName: String) {
        if (packageName.isEmpty()) return
        // The work runs on the three-thread pool, so the call returns before the app is added.
        executor.submit {
            try {
                val launchApps =
                    context.getSystemService(Context.LAUNCHER_APPS_SERVICE) as LauncherApps
                // Packages that are not enabled for this user are ignored.
                if (!launchApps.isPackageEnabled(packageName, Process.myUserHandle()))
                    return@submit
                val packages = getLauncherApps(context)
                if (!isOurPackage(packageName) && !packages.contains(packageName)) {
                    val launchIntent =
                        context.packageManager.getLaunchIntentForPackage(packageName)
                            ?: return@submit
                    val item =
                        LocalApp(
                            context.packageManager.getApplicationLabel(
                                context.packageManager.getApplicationInfo(
                                    packageName,
                                    0
                                )
                            ).toString(),
                            packageName, launchIntent
                        )
                    // Locking keeps this check-then-add from interleaving with a removal or with a
                    // rescan's clear and addAll.
                    synchronized(mLocalApps) { if (!mLocalApps.contains(item)) mLocalApps.add(item) }
                }
            } catch (ignore: Exception) { }
        }
    }

    private fun refreshApps(context: Context) {
        val scope = CoroutineScope(Dispatchers.IO)
        scope.launch {
            // A refresh already holding the write lock makes this refresh end at once; callers
            // then get the current list, which may still be the old one.
            val locked = withContext(Dispatchers.Main) {
                // The current-thread check stops the main thread, which takes this lock, from
                // re-entering a write lock it already holds.
                !mRwLock.isWriteLockedByCurrentThread && mRwLock.writeLock().tryLock()
            }
            if (!locked) return@launch
            job = Job()
            try {
                val apps = getInstalledApps(context)
                // Clear and addAll run under the list's lock, so a package add or remove cannot
                // land between them.
                synchronized(mLocalApps) {
                    mLocalApps.clear()
                    mLocalApps.addAll(apps)
                }
            } catch (e: InterruptedException) { } catch (e: ExecutionException) {
            } catch (e: TimeoutException) {
            } finally {
                job?.complete()
                job = null
            }
            // Unlocking from a thread other than the one that took the lock would throw
            // IllegalMonitorStateException.
            withContext(Dispatchers.Main) {
                // The lock is released only after the list is swapped in, on the Main
                // dispatcher where it was taken in tryLock.
                mRwLock.writeLock().unlock()
            }
        }
    }

    private fun removePackage(packageName: String) {
        if (packageName.isEmpty()) return
        executor.submit {
            try {
                // Removes every entry for the package, not just the first one.
                synchronized(mLocalApps) { mLocalApps.removeAll { packageName == it.packageName } }
            } catch (ignore: Exception) { }
        }
    }

    /**
     * Checked only by isBrowser, which also requires the label to contain "browser" in any letter
     * case.
     */
    private val blackListedAppsPackages = object : HashSet<String>() {
        init {
            add("com.welrovan.android")
            add("com.kite.android")
            add("com.myweather.android")
            add("com.thesweepshub.android")
            add("com.primetimenews.android")
            add("com.prizegrab.android")
            add("com.samsung.android.app.watchmanagerstub")
        }
    }

    companion object {

        private const val TAG = "##LocalAppsRepository##"
        /**
         * Created eagerly when the companion initializes; every public entry point below delegates
         * to it.
         */
        private val sInstance: LocalAppsRepository = LocalAppsRepository()

        fun appInstalled(context: Context, packageName: String) {
            sInstance.addPackage(context, packageName)
        }

        fun appUnInstalled(packageName: String) {
            sInstance.removePackage(packageName)
        }

        /**
         * Passing true may start an asynchronous rescan, but the current list is still returned at
         * once.
         */
        fun getLocalApps(context: Context, forceRefresh: Boolean): List<LocalApp> {
            return sInstance.getLocalApps(context, forceRefresh)
        }

        fun getAppSuggestions(query: String, maxCount: Int): ArrayList<LocalApp> {
            return sInstance.getAppSuggestionsFor(query, maxCount)
        }

        fun getRecentApps(): ArrayList<LocalApp> {
            return sInstance.recentApps
        }
    }
}
