/*
 * Returns the depositDue label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object DepositDueProperty {
    fun get(labels: Labels) = labels.depositDue
}
