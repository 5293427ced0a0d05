/*
 * Returns the notes label string from a read-only Labels instance.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.DocumentPresetSettings.Rendering.Labels

object NotesProperty {
    fun get(labels: Labels) = labels.notes
}
