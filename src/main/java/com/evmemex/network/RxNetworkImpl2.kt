/*
 * Tracks connectivity through a ConnectivityManager callback and republishes it as RxNetwork.Info
 * through a BehaviorProcessor. The processor is seeded with the active network's status when the
 * object is built. Callback events then push new values to it. Properties are initialized in
 * declaration order: stateTimestamp, disconnectedInfo and connectivityManager must come before
 * networkCallback, because seeding the processor reads and writes them. The init block registers
 * the callback only after all of these exist.
 */
package com.evmemex.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkInfo
import android.net.NetworkRequest
import io.reactivex.Observable
import io.reactivex.processors.BehaviorProcessor
import java.util.Date

class RxNetworkImpl2(val context: Context) : RxNetwork {

    override fun connectivityChanges(): Observable<RxNetwork.Info> = networkCallback.observable
    /**
     * Returns a non-null value once construction has finished, because seeding the processor
     * already records a timestamp.
     */
    override fun provideNetworkStateTimestamp(): Pair<RxNetwork.Info, Long>? {
        return stateTimestamp?.let { it.info to it.timestamp }
    }

    private var stateTimestamp: NetworkStateTimestamp? = null

    private data class NetworkStateTimestamp(
        val info: RxNetwork.Info,
        val timestamp: Long = Date().time
    )

    internal val disconnectedInfo = RxNetwork.Info(
        NetworkInfo.State.DISCONNECTED,
        NetworkInfo.DetailedState.DISCONNECTED,
        "NONE"
    )

    /**
     * Asks for networks that have internet capability and use Wi-Fi or cellular transport.
     */
    private val networkRequest = NetworkRequest.Builder().run {
        addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR)
        build()
    }

    private val connectivityManager by lazy {
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }

    private val networkCallback = object : ConnectivityManager.NetworkCallback() {

        // Seeding with the current status lets a new subscriber receive the latest value at once.
        // createDefault runs getInitialNetworkInfo while this object is being built.
        private val networkStatusProcessor = BehaviorProcessor.createDefault<RxNetwork.Info>(getInitialNetworkInfo())

        val observable: Observable<RxNetwork.Info> by lazy {
            // onBackpressureLatest drops intermediate statuses for a slow consumer and keeps the
            // newest.
            networkStatusProcessor.onBackpressureLatest().toObservable()
        }

        override fun onCapabilitiesChanged(network: Network, capabilities: NetworkCapabilities) {
            super.onCapabilitiesChanged(network, capabilities)
            // Capability changes emit a new status but leave stateTimestamp untouched.
            networkStatusProcessor.onNext(getNetworkStatusAsInfo(capabilities))
        }

        override fun onAvailable(network: Network) {
            super.onAvailable(network)
            // onAvailable has no capabilities to inspect, so the type is reported as UNKNOWN until
            // onCapabilitiesChanged emits.
            val unknownNetwork = RxNetwork.Info(
                NetworkInfo.State.CONNECTED,
                NetworkInfo.DetailedState.CONNECTED,
                "UNKNOWN"
            )
            updateNetworkTimestamp(unknownNetwork)
            networkStatusProcessor.onNext(unknownNetwork)
        }

        override fun onLost(network: Network) {
            super.onLost(network)
            val disconnected = disconnectedInfo
            updateNetworkTimestamp(disconnected)
            networkStatusProcessor.onNext(disconnected)
        }
    }

    private enum class NetworkType { WIFI, MOBILE, NONE, UNKNOWN }

    init {
        // Runs after every property initializer above, so the callback never sees an uninitialized
        // processor.
        connectivityManager.requestNetwork(networkRequest, networkCallback)
    }

    private fun updateNetworkTimestamp(networkInfo: RxNetwork.Info) {
        stateTimestamp = NetworkStateTimestamp(networkInfo)
    }

    private fun isConnected(capabilities: NetworkCapabilities): Boolean {
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /**
     * Example: INTERNET with TRANSPORT_WIFI gives CONNECTED/CONNECTED/"WIFI", and cellular without
     * INTERNET gives DISCONNECTED/IDLE/"MOBILE". Wi-Fi is checked first, so a network with both
     * transports reports "WIFI".
     */
    internal fun getNetworkStatusAsInfo(capabilities: NetworkCapabilities): RxNetwork.Info {
        return RxNetwork.Info(
            state = if (isConnected(capabilities))
                NetworkInfo.State.CONNECTED
            else
                NetworkInfo.State.DISCONNECTED,
            detailedState = if (isConnected(capabilities))
                NetworkInfo.DetailedState.CONNECTED
            else
                NetworkInfo.DetailedState.IDLE,
            networkType = when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "WIFI"
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "MOBILE"
                else -> "UNKNOWN"
            }
        )
    }

    internal fun getInitialNetworkInfo(): RxNetwork.Info {
        val capabilities = connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)
        // With no active network or no returned capabilities, the initial status falls back to
        // disconnectedInfo.
        val networkInfo: RxNetwork.Info = capabilities?.let { getNetworkStatusAsInfo(it) }
            ?: disconnectedInfo
        updateNetworkTimestamp(networkInfo)
        return networkInfo
    }

}
