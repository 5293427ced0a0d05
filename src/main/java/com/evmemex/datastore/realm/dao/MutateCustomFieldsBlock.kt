/*
 * Mutation that finds the first custom field in the document's settings with a matching _id and
 * hands it to the block as a MutableKeyValue. With no match, the block never runs.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableDocument
import com.evmemex.datastore.model.MutableKeyValue

internal class MutateCustomFieldsBlock(
    private val customFieldsId: String,
    private val block: (MutableKeyValue) -> Unit
) : (MutableDocument) -> Unit {
    override fun invoke(mutate: MutableDocument) {
        mutate.content.settings.customFields.firstOrNull {
            it._id == customFieldsId
        }?.let { value ->
            block(value as MutableKeyValue)
        }
    }
}
