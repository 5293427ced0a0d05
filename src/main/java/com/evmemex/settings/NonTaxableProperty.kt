/*
 * Returns the nonTaxable label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object NonTaxableProperty {
    fun get(labels: Labels) = labels.nonTaxable

}
