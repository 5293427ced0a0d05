/*
 * Wraps an existing key/value entity as an editable, deletable settings row. Its key and value
 * come from the entity, and its summary is a fixed resource string.
 */
package com.evmemex.settings.types

import com.evmemex.StringInfo
import com.evmemex.datastore.model.KeyValue
import com.evmemex.invoice2goplus.R
import com.evmemex.validation.EditTextValidator

internal class KeyValueEdit(
    val entity: KeyValue,
    override val summaryLines: Int = 1,
    override val isDisabled: Boolean = false,
    override val valueValidator: EditTextValidator = EditTextValidator.GENERIC_LONG_TEXT,
    updateFunc: (Pair<String?, String>) -> Unit
) : AbstractKeyValue(entity.key, entity.value, StringInfo(R.string.settings_summary_dot_dot_dot), isDisabled, updateFunc) {

    override val isDeletable = true
}
