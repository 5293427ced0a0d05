/*
 * Builds the view delegate for a pager row by inflating the preview or attachment binding that
 * matches the requested view type.
 */
package com.evmemex.document.actions

import android.view.ViewGroup

import com.evmemex.app.databinding.ItemDocumentActionsAttachmentBinding
import com.evmemex.app.databinding.ItemDocumentActionsPreviewBinding
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.layoutInflater

internal object AdapterViewHolderFactory : (Int, ViewGroup) -> ViewDelegate {
    /**
     * The integer from AdapterViewType is mapped back through PagerItemViewType.getByType, and any
     * type other than PREVIEW or ATTACHMENT throws IllegalStateException.
     */
    override fun invoke(viewType: Int, parent: ViewGroup): ViewDelegate = when (PagerItemViewType.getByType(viewType)) {
        // Passing false for attachToRoot inflates against the parent's layout params without
        // adding the view to it.
        PagerItemViewType.PREVIEW -> ViewDelegate.ViewBinding(
            ItemDocumentActionsPreviewBinding.inflate(parent.layoutInflater, parent, false)
        )
        PagerItemViewType.ATTACHMENT -> ViewDelegate.ViewBinding(
            ItemDocumentActionsAttachmentBinding.inflate(parent.layoutInflater, parent, false)
        )
        else -> throw IllegalStateException()
    }
}
