package com.evmemex.settings

import com.evmemex.rx.filterNotTrue

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

internal class ConnectedChangesObservable(val outer: CompanySettingsList) : () -> Observable<Boolean> {
    override fun invoke(): Observable<Boolean> {
        // Shows the offline interstitial if the first connectivity state is not connected
        outer.subs += outer.presenter.rxNetwork.connectedChanges()
                .take(1)
                .filterNotTrue()
                .subscribe(OfflineCountryNavigation)
        // Returns a separate subscription to connectivity changes; the first-state interstitial
        // check above is held in outer.subs.
        return outer.presenter.rxNetwork.connectedChanges()
    }
}
