/*
 * Writes is_new_item into the given map, true only when the presenter has no passed item id.
 */
package com.evmemex.document.item

internal class ItemCreatedFlagWriter(private val presenter: DocumentItemPresenter) : (MutableMap<String, Any?>) -> Unit {
    override fun invoke(map: MutableMap<String, Any?>) {
        map["is_new_item"] = presenter.passedItemId == null
    }
}
