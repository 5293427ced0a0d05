/*
 * Exposes mark-as-sent actions from an optional actions page binding and an optional list adapter,
 * plus a confirmation dialog for bulk changes. Any collaborator may be absent. A missing binding,
 * view or adapter yields an empty stream, and a missing activity answers the confirmation with
 * false. Bulk mark-as-sent and mark-as-unsent share one click type, told apart by its flag.
 */
package com.evmemex.document

import android.app.Activity
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.app.databinding.PageDocumentActionsBinding
import com.evmemex.datastore.model.Document
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class SimpleMarkAsSentViewModel(
    private val activity: Activity?,
    val adapter: RxDataAdapter<Document, ListItemDocumentBinding>? = null,
    private val binding: PageDocumentActionsBinding? = null
) : MarkAsSentViewModel {
    override val markAsSentClicks: Observable<Unit> =
        binding?.run {
            // The ?. here handles a binding whose markAsSentAction view is null; with the elvis
            // below, either missing piece gives an empty stream.
            markAsSentAction?.clicks()
        } ?: Observable.empty()

    override val bulkMarkAsSentClicks: Observable<BulkMarkAsSentClick> =
        adapter?.bulkModeMenuItemClicks(R.id.menu_mark_as_sent)?.map {
            // Only the map's values are kept, dropping the Int keys; the flag is false here and
            // true for unsent, matching documentIsSent below where true picks the unsent message.
            BulkMarkAsSentClick(
                it.values.toList(),
                false
            )
        } ?: Observable.empty()

    override val bulkMarkAsUnsentClicks: Observable<BulkMarkAsSentClick> =
        adapter?.bulkModeMenuItemClicks(R.id.menu_mark_as_unsent)?.map {
            BulkMarkAsSentClick(
                it.values.toList(),
                true
            )
        } ?: Observable.empty()

    override val bulkMarkAsSentCompleted: Consumer<Unit> =
        RxUi.ui { adapter?.dismissBulkMode() }

    override fun showBulkMarkAsSentConfirmation(items: List<String>, documentIsSent: Boolean): Observable<Boolean> =
        activity?.showConfirmationDialog(
            message = if (documentIsSent) {
                StringInfo(R.plurals.bulk_mark_as_unsent_confirm_message, quantity = items.size)
            } else {
                StringInfo(R.plurals.bulk_mark_as_sent_confirm_message, quantity = items.size)
            },
            positiveButton = StringInfo(R.string.bulk_mark_as_sent_confirm_ok),
            negativeButton = StringInfo(R.string.bulk_mark_as_sent_confirm_cancel)
        ) ?: Observable.just(false)
}
