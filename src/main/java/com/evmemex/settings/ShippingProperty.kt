/*
 * Returns the shipping label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object ShippingProperty {
    fun get(labels: Labels) = labels.shipping

}
