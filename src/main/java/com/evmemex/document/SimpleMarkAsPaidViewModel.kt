/*
 * Turns list gestures into mark-as-paid requests. A right swipe on a row emits that row's
 * document, and the bulk-mode menu item emits the current selection. Callers can show a
 * confirmation dialog sized to that selection, then report completion to leave bulk mode.
 */
package com.evmemex.document

import android.app.Activity
import androidx.recyclerview.widget.ItemTouchHelper
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentBinding
import com.evmemex.datastore.model.Document
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.rx.mapSome
import com.evmemex.rx.toOptional
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Observable

class SimpleMarkAsPaidViewModel(
    private val activity: Activity,
    val adapter: RxDataAdapter<Document, ListItemDocumentBinding>
) : MarkAsPaidViewModel {
    override val markAsPaid: Observable<Document> =
        adapter
            .itemSwipes()
            .filter { it.second == ItemTouchHelper.RIGHT }
            .mapSome { it.first.item.toOptional() }

    override val bulkMarkAsPaid: Observable<Map<Int, Document>> =
        adapter.bulkModeMenuItemClicks(R.id.menu_mark_as_paid)

    /**
     * The list of strings passed in is ignored; any emitted value just dismisses bulk mode.
     */
    override val bulkMarkAsPaidCompleted: Consumer<List<String>> =
        RxUi.ui { adapter.dismissBulkMode() }

    override fun showBulkMarkAsPaidConfirmation(items: Map<Int, Document>): Observable<Boolean> {
        return activity.showConfirmationDialog(
            message = StringInfo(R.plurals.bulk_mark_as_paid_confirm_message, quantity = items.size),
            positiveButton = StringInfo(R.string.bulk_mark_as_paid_confirm_ok),
            negativeButton = StringInfo(R.string.bulk_mark_as_paid_confirm_cancel))
    }
}
