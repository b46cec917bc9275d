package app.connectivity

import kotlinx.coroutines.SupervisorJob
import android.content.Context
import android.net.ConnectivityManager
import app.hotwords.HotwordsManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger

/**
 * Singleton observer that monitors network connectivity changes.
 *
 * Register listeners to receive callbacks when the network state changes.
 * The observer automatically starts monitoring when the first listener is 
 * added and stops when the last listener is removed.
 */
object NetworkStateObserver {
    
    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val isStarted = AtomicBoolean(false)
    private val listenerCount = AtomicInteger(0)
    @JvmField val listeners = HashSet<NetworkStateListener>()
    private val networkCallback = NetworkChangeCallback()
    private var connectivityManager: ConnectivityManager? = null

    /**
     * Adds a listener to receive network state change callbacks.
     * Automatically starts monitoring if this is the first listener.
     *
     * @param listener The listener to add.
     */
    @JvmStatic
    fun addListener(listener: NetworkStateListener) {
        // The emptiness check runs before the add, so registration happens only when going from
        // zero listeners to one; adding the same listener twice leaves the set unchanged but still
        // bumps the count.
        if (listeners.isEmpty()) {
            try {
                val context = HotwordsManager.emptyState.getSingleton().weakContext?.get()
                connectivityManager = context?.let {
                    it.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                }

                // With no live context the manager stays null and nothing is registered, yet the
                // listener is still added below.
                connectivityManager?.registerDefaultNetworkCallback(networkCallback)
            } catch (e: Exception) {
                // Monitoring stays off when the callback cannot be registered
            }
        }
        
        listeners.add(listener)
        listenerCount.incrementAndGet()
    }

    /**
     * Removes a listener from receiving network state change callbacks.
     * Automatically stops monitoring when the last listener is removed.
     *
     * @param listener The listener to remove.
     */
    @JvmStatic
    fun removeListener(listener: NetworkStateListener) {
        // Removing a listener that was never added still decrements the count, so it can drift
        // below the set size or go negative.
        listeners.remove(listener)
        listenerCount.decrementAndGet()

        // Unregistering only when the set becomes empty mirrors the zero-to-one registration in
        // addListener.
        if (listeners.isEmpty()) {
            try {
                connectivityManager?.unregisterNetworkCallback(networkCallback)
                isStarted.set(false)
            } catch (e: Exception) {
                // Callback was not registered
            }
        }
    }
}
