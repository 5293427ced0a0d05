/*
 * Returns the total label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object TotalProperty {
    fun get(labels: Labels) = labels.total
}
