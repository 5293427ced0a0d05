/*
 * Navigates to the offline interstitial labelled with the company country string, whatever Boolean
 * it receives.
 */
package com.evmemex.settings

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.page.OfflineStateInterstitial
import com.evmemex.rx.Bus

import io.reactivex.functions.Consumer

internal object OfflineCountryNavigation : Consumer<Boolean> {
    /**
     * The flag goes unused; the connectivity subscriber lets through only values that are not
     * true.
     */
    override fun accept(connected: Boolean) {
        Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                        OfflineStateInterstitial.Controller.create(
                                StringInfo(R.string.settings_company_country))))
    }

}
