/*
 * Turns an alert-banner list row into one stream of the strings emitted by its two call-to-action
 * buttons, interleaved in click order.
 */
package com.evmemex.home

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemAlertBannerBinding
import com.evmemex.home.ui.HomeItem
import com.evmemex.widget.AdapterItem
import io.reactivex.Observable

object HomeAlertBannerClicks : (AdapterItem<HomeItem, out ViewDataBinding>) -> Observable<String> {
    /**
     * The cast throws for any other binding, so only rows passing HomeAlertBannerFilter should
     * reach this.
     */
    override fun invoke(adapterItem: AdapterItem<HomeItem, out ViewDataBinding>): Observable<String> = with(adapterItem.dataBinding as ListItemAlertBannerBinding) {
        Observable.merge(actionAlert.cta1Clicks(), actionAlert.cta2Clicks())
    }
}
