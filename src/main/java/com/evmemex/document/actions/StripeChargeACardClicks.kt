/*
 * Turns one charge-a-card click into a stream that re-emits that same click once for each Stripe
 * provider info the provider Observable emits. IsStripeProvider filters the provider values and
 * WithClick maps each surviving value back to the click.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.rx.Quint

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class StripeChargeACardClicks(private val chargeACardProvider: Observable<ChargeACardProviderInfo>) :
        (Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>)
        -> ObservableSource<out Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>> {
    /**
     * If the provider stream never emits a Stripe variant, the returned source emits nothing and
     * the click is dropped.
     */
    override fun invoke(click: Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>) =
            chargeACardProvider
                    .filter(IsStripeProvider)
                    .map(WithClick(click))
}
