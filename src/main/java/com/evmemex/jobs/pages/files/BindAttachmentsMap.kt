/*
 * Wraps an attachments stream so that, given an adapter item holding an image and a flag, it
 * returns that stream with each emitted list mapped by an AttachmentItemMapper built for that
 * item.
 */
package com.evmemex.jobs.pages.files

import com.evmemex.datastore.model.MediaStoreImage
import com.evmemex.datastore.model.jobs.JobPortalFileAttachments
import com.evmemex.widget.AdapterItem2

import io.reactivex.Observable
import io.reactivex.ObservableSource

private class BindAttachmentsMap(
    private val attachments: Observable<List<JobPortalFileAttachments>>
) : (AdapterItem2<Pair<MediaStoreImage, Boolean>>) -> ObservableSource<Pair<List<JobPortalFileAttachments>, AdapterItem2<Pair<MediaStoreImage, Boolean>>>> {

    override fun invoke(item: AdapterItem2<Pair<MediaStoreImage, Boolean>>) =
        attachments.map(AttachmentItemMapper(item))
}
