/*
 * Maps a billable and its target document to the billable plus the set of file ids to attach. When
 * the billable has a file and the document is at its attachment limit, it asks through the view
 * model first.
 */
package com.evmemex.items

import com.evmemex.datastore.model.Billable
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.attachmentsLimitReached
import com.evmemex.rx.filterTrue
import com.evmemex.validation.LimitTotal
import io.reactivex.Observable
import io.reactivex.functions.Function

class AttachmentLimitMapper(
    private val viewModel: BillableItemsList.ViewModel
) : Function<Pair<Billable, Document>, Observable<Pair<Billable, Set<String>>>> {

    override fun apply(pair: Pair<Billable, Document>): Observable<Pair<Billable, Set<String>>> {
        val (billable, document) = pair

        // At the attachment limit the billable is only added, without its file, once the user confirms the dialog
        return if (billable.file != null && document.attachmentsLimitReached) {
            viewModel.showMaxAttachmentDialog(LimitTotal.DOCUMENT_ATTACHMENT_COUNT.intValue)
                .filterTrue()
                .map { billable to emptySet<String>() }
        } else {
            // Without a file, or below the limit, the set holds the file's _id or nothing; a
            // billable with no file yields an empty set.
            Observable.just(billable to listOfNotNull(billable.file?._id).toSet())
        }
    }

}
