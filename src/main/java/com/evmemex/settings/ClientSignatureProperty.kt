/*
 * Returns the clientSignature label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object ClientSignatureProperty {
    fun get(labels: Labels) = labels.clientSignature

}
