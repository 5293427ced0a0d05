/*
 * Packs a last-shown time in milliseconds with a feature set, settings, document and money context
 * captured at construction. The result is a five-element Quint with the time in the last slot.
 */
package com.evmemex.document.actions

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.rx.Quint

internal class QuintWithLastShown(
        private val features: FeatureSet.DOC_ACTION,
        private val settings: Settings,
        private val document: Document,
        private val i2gMoneyContext: I2gMoneyContext
) : (Long) -> Quint<FeatureSet.DOC_ACTION, Settings, Document, I2gMoneyContext, Long> {
    /**
     * Every call reuses the same four captured values, so only the final slot differs between
     * calls.
     */
    override fun invoke(lastShownMills: Long) =
            Quint(features, settings, document, i2gMoneyContext, lastShownMills)
}
