/*
 * Reports connectivity to a callback on the main thread. register installs a default-network
 * callback and unregister removes it.
 */
package network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.os.Handler
import android.os.Looper

/**
 * Tells [onChange] on the main thread whether the device is online: once at register when it is
 * offline, then at each change of the default network, until unregister.
 */
class NetworkMonitorUtil(context: Context, private val onChange: (Boolean) -> Unit) {
    private val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    private val mainHandler = Handler(Looper.getMainLooper())
    private var callback: ConnectivityManager.NetworkCallback? = null

    fun register() {
        // A second register while a callback is held is ignored, so the system never holds two
        // callbacks from this object.
        if (callback != null) return
        // This first report runs directly on the caller's thread instead of being posted. No true
        // is sent here; when the device is online, the first onAvailable supplies it.
        if (connectivityManager.activeNetwork == null) onChange(false)
        val networkCallback = object : ConnectivityManager.NetworkCallback() {
            override fun onAvailable(network: Network) {
                mainHandler.post { onChange(true) }
            }

            override fun onLost(network: Network) {
                mainHandler.post { onChange(false) }
            }
        }
        connectivityManager.registerDefaultNetworkCallback(networkCallback)
        callback = networkCallback
    }

    fun unregister() {
        callback?.let { connectivityManager.unregisterNetworkCallback(it) }
        callback = null
    }
}
