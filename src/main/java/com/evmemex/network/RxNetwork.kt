/*
 * Turns an implementer-supplied stream of network Info into a connected flag; the other default
 * methods all build on connectivityChanges.
 */
package com.evmemex.network

import android.net.NetworkInfo
import io.reactivex.Observable
import io.reactivex.Single
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

interface RxNetwork {

    fun connectivityChanges(): Observable<Info>

    /**
     * Blocks an IO thread until the first flag arrives; an empty stream makes firstOrError fail,
     * and blockingGet rethrows that error.
     */
    suspend fun isConnected(): Boolean = withContext(Dispatchers.IO) {
        currentConnection().blockingGet()
    }

    fun currentConnection(): Single<Boolean> = connectedChanges().firstOrError()

    fun connectedChanges(): Observable<Boolean> {
        return connectivityChanges()
            .map { it.state == NetworkInfo.State.CONNECTED }
            .distinctUntilChanged()
    }

    fun provideNetworkStateTimestamp(): Pair<Info, Long>? = null

    data class Info(
        val state: NetworkInfo.State,
        val detailedState: NetworkInfo.DetailedState,
        val networkType: String,
    )
}
