/*
 * Projects a Quint of Int, Document, Settings, money context and feature set down to its first
 * element, the Int.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.rx.Quint

internal val QuintFirstValue =
    { it: Quint<Int, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION> ->
        it.first
    }
