/*
 * Splits a shared stream by network state through RxNetwork: items passing filterConnected are
 * re-emitted after onNextAction(true), while items passing filterNotConnected are dropped after
 * the offline title and message pair goes to offlineErrorUi and onNextAction(false) runs.
 */
package com.evmemex.uipattern

import com.evmemex.ErrorViewModel
import com.evmemex.StringInfo
import com.evmemex.jobs.R
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import io.reactivex.Observable

/**
 * share() lets both merged branches draw from one upstream subscription instead of subscribing to
 * the source twice.
 */
fun <T> Observable<T>.filterOnline(
        rxNetwork: RxNetwork,
        viewModel: ErrorViewModel,
        offlineStateTitle: CharSequence = StringInfo(
                R.string.offline_state_snackbar_title),
        offlineStateMessage: CharSequence = StringInfo(
                R.string.offline_state_snackbar_generic_message),
        onNextAction: ((Boolean) -> Unit)? = null
): Observable<T> = share().let { source ->
    Observable.merge(
                    source.filterConnected(rxNetwork).switchMap {
                        onNextAction?.invoke(true)
                        Observable.just(it)
                    },
                    source.filterNotConnected(rxNetwork).switchMap {
                        viewModel.offlineErrorUi.accept(offlineStateTitle to offlineStateMessage)
                        onNextAction?.invoke(false)
                        Observable.empty<T>()
                    }
            )
}
