/*
 * Returns the termsAndConditions label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object TermsAndConditionsProperty {
    fun get(labels: Labels) = labels.termsAndConditions
}
