/*
 * Accepts adapter items backed by a ViewBinding over the item preview binding, after an optional
 * payload filter.
 */
package com.evmemex.document.actions

import com.evmemex.app.databinding.ItemDocumentActionsPreviewBinding
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class ItemPreviewFilter(private val filter: ((Any?) -> Boolean)?) : (AdapterItem2<*>) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: AdapterItem2<*>): Boolean {
        val viewDelegate = item.viewDelegate
        // The filter is evaluated first, and only when it is non-null; a false result rejects the
        // item before the binding is inspected.
        return (filter == null || filter.invoke(item.item)) &&
                viewDelegate is ViewDelegate.ViewBinding &&
                viewDelegate.binding is ItemDocumentActionsPreviewBinding
    }
}
