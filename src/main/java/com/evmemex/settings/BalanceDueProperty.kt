/*
 * Returns the balanceDue label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object BalanceDueProperty {
    fun get(labels: Labels) = labels.balanceDue
}
