/*
 * Maps a preview list item to one Observable of clicks from its preview button and from its
 * binding.
 */
package com.evmemex.document.actions

import com.evmemex.clicks
import com.evmemex.app.databinding.ItemDocumentActionsPreviewBinding
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable

import kotlin.Unit

object PreviewButtonClicks : (AdapterItem2<*>) -> Observable<Unit> {
    override fun invoke(item: AdapterItem2<*>): Observable<Unit> {
        val binding = (item.viewDelegate as ViewDelegate.ViewBinding).binding as ItemDocumentActionsPreviewBinding

        // merge passes every emission from either source, and each one is Unit, so subscribers
        // cannot tell which view was tapped.
        return Observable.merge(
                binding.previewButton.clicks(),
                binding.clicks()
        )
    }
}
