/*
 * Maps each charge-a-card click Quint to the provider-info Observable held since construction. All
 * five values in the click are discarded.
 */
package com.evmemex.document.actions

import io.reactivex.Observable
import io.reactivex.ObservableSource

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.rx.Quint

internal class ReplaceWithChargeACardProvider(private val chargeACardProvider: Observable<ChargeACardProviderInfo>) :
        (Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>)
        -> ObservableSource<out ChargeACardProviderInfo> {
    /**
     * Returns the same stored Observable on every call, so whether each click starts fresh work or
     * shares one result depends on how that Observable was built.
     */
    override fun invoke(click: Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>) =
            chargeACardProvider
}
