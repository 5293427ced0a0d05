/*
 * Mapper that ignores the provider info it receives and returns the click Quint captured at
 * construction. Each provider emission thus becomes that click.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.rx.Quint

internal class WithClick(quint: Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>)
    : (ChargeACardProviderInfo) -> Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION> {
    /**
     * Stored once, so every invoke returns this same instance unchanged.
     */
    private val click = quint
    override fun invoke(providerInfo: ChargeACardProviderInfo) = click
}
