/*
 * Predicate that accepts an adapter item whose optional payload filter passes and whose view uses
 * the attachment binding.
 */
package com.evmemex.document.actions

import com.evmemex.app.databinding.ItemDocumentActionsAttachmentBinding
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

class AttachmentCloseFilter(private val filter: ((Any?) -> Boolean)?) : (AdapterItem2<*>) -> Boolean {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: AdapterItem2<*>): Boolean {
        val viewDelegate = item.viewDelegate
        // A null filter accepts any payload, and the filter runs before the binding checks.
        return (filter == null || filter.invoke(item.item)) &&
                viewDelegate is ViewDelegate.ViewBinding &&
                viewDelegate.binding is ItemDocumentActionsAttachmentBinding
    }
}
