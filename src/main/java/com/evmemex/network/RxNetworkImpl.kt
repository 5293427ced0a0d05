/*
 * Maps the ReactiveNetwork connectivity stream to RxNetwork.Info values that every subscriber of
 * connectivityChanges shares. Each Connectivity event goes through toRxNetworkInfo, which may run
 * an internet reachability check before the result is emitted.
 */
package com.evmemex.network

import android.content.Context
import android.net.NetworkInfo
import com.github.pwittchen.reactivenetwork.library.rx2.Connectivity
import com.github.pwittchen.reactivenetwork.library.rx2.ReactiveNetwork
import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.Single

class RxNetworkImpl(private val context: Context) : RxNetwork {

    override fun connectivityChanges(): Observable<RxNetwork.Info> = networkConnectivityStream

    /**
     * Connects on the first subscriber and stays connected.
     * Later subscribers first receive the latest network status.
     */
    private val networkConnectivityStream: Observable<RxNetwork.Info> by lazy {
        ReactiveNetwork.observeNetworkConnectivity(context)
            .toFlowable(BackpressureStrategy.LATEST)
            .switchMapSingle { data -> toRxNetworkInfo(data) }
            .replay(1).autoConnect()
            .toObservable()
    }

    internal fun toRxNetworkInfo(data: Connectivity): Single<RxNetwork.Info> {
        val info = RxNetwork.Info(data.state(), data.detailedState(), data.typeName())
        // Only the DISCONNECTED plus BLOCKED combination triggers a reachability check; every
        // other state is emitted unchanged.
        return if (info.state == NetworkInfo.State.DISCONNECTED && info.detailedState == NetworkInfo.DetailedState.BLOCKED) {
            with(ReactiveNetwork.checkInternetConnectivity()) {
                map { newState ->
                    /**
                     * NetworkInfo.DetailedState.BLOCKED with reachable internet => NetworkInfo.DetailedState.CONNECTED
                     */
                    if (newState) {
                        info.copy(
                            state = NetworkInfo.State.CONNECTED,
                            detailedState = NetworkInfo.DetailedState.CONNECTED,
                        )
                    } else {
                        // If the internet is unreachable, the original DISCONNECTED/BLOCKED info
                        // is emitted, keeping its typeName.
                        info
                    }
                }
            }
        } else {
            Single.just(info)
        }
    }
}
