package app.connectivity

import kotlinx.coroutines.SupervisorJob
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.coroutineScope
import androidx.savedstate.a_2
import app.connectivity.TrackerNetworkCallback as NetworkCallbackAdapter
import logging.AppLogger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Tracks the network connectivity status of the current device
 * for the registered [NetworkStateReceiver]s.
 */


@Suppress("DEPRECATION")
class ConnectivityTracker(context: Context) {

    companion object {
        @JvmField val logTag = ConnectivityTracker::class.simpleName.toString()
    }

    /** Supply the default ConnectivityManager for the OS */
    private var connectivityManager: ConnectivityManager? = null

    @JvmField val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    @JvmField val isConnected = AtomicBoolean(false)
    @JvmField var listeners: ArrayList<NetworkStateReceiver>? = ArrayList()
    private val networkCallback = NetworkCallbackAdapter(this, 2)
    private val lifecycleObserver = a_2(this, 2)
    private var lifecycle: Lifecycle? = null

    /**
     * Adds the specified listener for the network status change events.
     */
    fun addListener(listener: NetworkStateReceiver) {
        listeners?.let {
            if (it.contains(listener)) return

            it.add(listener)
        }
    }

    init {
        connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // The initial state is read before the callback is registered, so a change between the two
        // may be missed until the next callback.
        isConnected.set(isConnectedToNetwork2())
        // The lifecycle observer is attached on the main thread through the tracker's scope.
        scope.launch(Dispatchers.Main) {
            // Observe the lifecycle of the owning context
            if (context is LifecycleOwner) {
                lifecycle = context.lifecycle
                lifecycle?.addObserver(lifecycleObserver)
            }
        }

        try {
            // A failed registration is only logged; the tracker keeps the initial snapshot in
            // isConnected.
            connectivityManager?.registerDefaultNetworkCallback(networkCallback)
        } catch (e: Exception) {
            val errorMessage = "Error while register network callback : ${e.message}"
            AppLogger.logError(logTag, "init",errorMessage)
        }
    }

    /**
     * Convenience method to check if the device is connected to a network or not.
     * @return `true` if the device is connected to a network;
     * `false` otherwise.
     */
    fun isConnectedToNetwork2(): Boolean {
        try {
            // Returns false when there is no active network, no capabilities, or the lookup
            // throws; only Wi-Fi, cellular and Ethernet transports count, so for example a
            // VPN-only or Bluetooth link reports false.
            connectivityManager?.activeNetwork?.let { connectivityManager?.getNetworkCapabilities(it)?.let{

                return (it.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                        it.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                  it.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }}
        } catch (e: Exception) {
            val errorMessage = "Exception while trying to check getNetworkCapabilities ${e.message}"
            AppLogger.logError(logTag, "isConnectedToNetwork()", errorMessage)
        }
        return false
    }

    /**
     * Stops this tracker from monitoring the network connectivity state.
     */
    fun stop() {
        listeners?.clear()
        // Nulling the list makes later addListener calls silently do nothing, so a stopped tracker
        // cannot be reused.
        listeners = null

        try {
            connectivityManager?.unregisterNetworkCallback(networkCallback)
        } catch (e: Exception) {
            // Callback was not registered
        }

        lifecycle?.removeObserver(lifecycleObserver)
        
        // Cancelling the scope ends any coroutines started on it; they are not restarted.
        scope.cancel()
        connectivityManager = null
    }


}
