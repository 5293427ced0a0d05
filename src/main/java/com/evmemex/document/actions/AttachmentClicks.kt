/*
 * Maps an attachment list item to an Observable of clicks on its binding.
 */
package com.evmemex.document.actions

import com.evmemex.clicks
import com.evmemex.app.databinding.ItemDocumentActionsAttachmentBinding
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate

import io.reactivex.Observable

import kotlin.Unit

object AttachmentClicks : (AdapterItem2<*>) -> Observable<Unit> {
    override fun invoke(item: AdapterItem2<*>): Observable<Unit> {
        // Throws ClassCastException unless the delegate is a ViewBinding over the attachment
        // binding, which is the case AttachmentFilter accepts.
        val binding = (item.viewDelegate as ViewDelegate.ViewBinding).binding as ItemDocumentActionsAttachmentBinding
        return binding.clicks()
    }
}
