/*
 * Rx helpers that let events through according to RxNetwork connectivity and that mirror
 * connectivity as an offline snackbar on the notification bus.
 */
package com.evmemex.network

import com.evmemex.rx.Bus
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

fun <T> Observable<T>.filterConnection(rxNetwork: RxNetwork, isConnected: Boolean): Observable<T> {
    // For each event, takes the first value of connectedChanges and passes the event on only if it
    // equals isConnected. switchMap drops the pending check of an earlier event when a new event
    // arrives.
    return switchMap { event ->
        rxNetwork.connectedChanges().firstOrError().toObservable()
            .filter { connected -> connected == isConnected }
            .map { event }
    }
}

fun <T> Observable<T>.filterConnected(rxNetwork: RxNetwork): Observable<T> = filterConnection(rxNetwork, true)

fun <T> Observable<T>.filterNotConnected(rxNetwork: RxNetwork): Observable<T> = filterConnection(rxNetwork, false)

fun RxNetwork.bindOfflineMessage(message: CharSequence): Disposable {
    // Each false shows a snackbar tagged offline_msg and each true dismisses that tag. Updates
    // stop only when the caller disposes the returned Disposable.
    return connectedChanges()
        .subscribe { isConnected ->
            if (!isConnected) {
                Bus.Notification.send(
                    Bus.Notification.Event.Snackbar(
                        text = message,
                        tag = "offline_msg"
                    )
                )
            } else {
                Bus.Notification.send(
                    Bus.Notification.Event.DismissSnackbar("offline_msg")
                )
            }
        }
}
