/*
 * Gives each list entry a Long id, choosing how to compute it from the entry's type.
 */
package com.evmemex.document.edit

import com.evmemex.StringInfo
import com.evmemex.datastore.model.Document
import com.evmemex.widget.daoGetItemId

internal object AdapterItemId : (List<Any>, Int) -> Long {

    override fun invoke(data: List<Any>, position: Int): Long {
        // Items and attachments take their id from daoGetItemId. A label row uses its label's
        // resId when the label is a StringInfo, and otherwise the label's hash. Any other entry
        // uses its own hash. The Int result is then widened to Long.
        return when (val item = data[position]) {
            is Document.Content.Item,
            is Document.Content.Attachment ->
                daoGetItemId(data, position).toLong()
            is DocumentComponent.LabelRowElement ->
                (item.label as? StringInfo)?.resId ?: item.label.hashCode()
            else ->
                item.hashCode()
        }.toLong()
    }

}
