/*
 * Returns the includeText label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object IncludeTextProperty {
    fun get(labels: Labels) = labels.includeText

}
