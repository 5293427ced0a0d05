/*
 * Returns the paidText label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object PaidTextProperty {
    fun get(labels: Labels) = labels.paidText

}
