/*
 * Returns the connectivity stream and, on each call, starts a one-shot check that may open the
 * offline interstitial; that check is held in listLambda.subs.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.page.OfflineStateInterstitial
import com.evmemex.rx.Bus
import com.evmemex.rx.filterNotTrue
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

internal class OfflineStateCheck(private val listLambda: BindSettingsList) : () -> Observable<Boolean> {
    override fun invoke(): Observable<Boolean> {
        // Shows the offline interstitial once if there is currently no connection
        listLambda.subs +=
            listLambda.presenter.rxNetwork
                .connectedChanges()
                .take(1)
                .filterNotTrue()
                .subscribe {
                    // The interstitial is titled with the currency setting's string.
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(OfflineStateInterstitial.Controller.create(StringInfo(R.string.settings_company_currency))))
                }

        // Callers get the whole stream, not only the first value the check used.
        return listLambda.presenter.rxNetwork.connectedChanges()
    }
}
