/*
 * Behaves exactly like QuintFirstValue, returning the Int in the Quint's first slot and dropping
 * the other four values.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.rx.Quint

internal val QuintFirstValueAlt =
    { it: Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION> ->
        it.first
    }
