/*
 * Turns the edit page's list adapter and add-item button into the item view model's event streams
 * and UI actions. The outgoing observables filter the adapter's clicks, swipes, drags and
 * expansion toggles down to document content items, then narrow each event to the item, a pair of
 * items or a row index. The consumers pass move, drag and cancel events back to the adapter
 * through RxUi.ui. The delete dialog builds its text from the document type and the item's
 * reference type, then returns the dialog's Boolean result stream.
 */
package com.evmemex.document.edit

import androidx.databinding.ViewDataBinding
import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemInvoiceItemBinding
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Reference
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.edit.widget.DocumentItemView
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SimpleViewHolder
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.touches
import io.reactivex.Observable

internal class DocumentItemImpl(
    private val controller: EditDocument.Controller,
    adapter: RxDataAdapter<Any, ViewDataBinding>,
    dataBinding: PageEditInvoiceBinding
) : DocumentViewModels.Item {

    /**
     * Only the button element whose button is ADD_ITEM counts, and the click payload is dropped so
     * subscribers receive Unit.
     */
    override val addItem: Observable<Unit> = adapter
        .itemClicks { (it.item as? DocumentComponent.ButtonElement)?.button == DocumentViewModels.Render.Button.ADD_ITEM }
        .map {}

    override val addItemFromFab: Observable<Unit> = dataBinding.fabAddItem.clicks()

    override val editItem: Observable<Document.Content.Item> = adapter
        .itemClicks { it.item is Document.Content.Item }
        .cast(Document.Content.Item::class.java)

    /**
     * Swipes on rows that are not content items, such as button rows, are filtered out, so only
     * real items reach deletion.
     */
    override val deleteItem: Observable<Document.Content.Item> = adapter
        .itemSwipes()
        .filter { (itemModel, _) -> itemModel.item is Document.Content.Item }
        .map { it.first.item }
        .cast(Document.Content.Item::class.java)

    /**
     * The first lambda chooses the rows that can be dragged; the second pairs each touch on that
     * row's drag icon with the row's view holder.
     */
    override val moveItemStart: Observable<SimpleViewHolder<*, *>> = adapter
        .itemMoveStarts(
            { model -> model.item is Document.Content.Item },
            { model ->
                val viewHolder = model.holder
                // This cast assumes every content-item row is bound with
                // ListItemInvoiceItemBinding; any other binding would throw ClassCastException.
                val dataBinding = model.dataBinding as ListItemInvoiceItemBinding
                val targetView = dataBinding.itemView.childBinding.dragIcon
                targetView.touches().map { viewHolder to it }
            }
        )
        .map { it }

    /**
     * Both ends of a move must be content items, so dragging onto a button row never reaches
     * itemMoved.
     */
    override val moveItem: Observable<Pair<Document.Content.Item, Document.Content.Item>> = adapter
        .itemMoves()
        .filter { (sourceItemModel, targetItemModel) -> sourceItemModel.item is Document.Content.Item && targetItemModel.item is Document.Content.Item }
        .map { (sourceItemModel, targetItemModel) ->
            (sourceItemModel.item as Document.Content.Item) to (targetItemModel.item as Document.Content.Item)
        }

    override val expandItem: Observable<Pair<Boolean, Int>> = adapter
        .eventsWithItem(
            { model -> model.dataBinding is ListItemInvoiceItemBinding },
            { model ->
                val itemView = model.dataBinding.root as DocumentItemView
                // Each toggle pairs the new expansion state with the row's index in the data set,
                // for example (true, 2) for the third row; indexOf gives -1 if the item is no
                // longer present.
                itemView.expansionToggled().map { it to model.dataSet.indexOf(model.item) }
            }
        )
        .map { it.second }

    override val startMove: Consumer<SimpleViewHolder<*, *>> = RxUi.ui { adapter.startDrag(it) }

    override val itemMoved: Consumer<Pair<Document.Content.Item, Document.Content.Item>> =
        RxUi.ui { (source, target) -> adapter.moveItemPosition(source, target) }

    /**
     * Rebinds the swiped row after a cancelled delete, so it is drawn again from its data.
     */
    override val onDeleteItemCanceled: Consumer<Document.Content.Item> = RxUi.ui { adapter.notifyItemChanged(it) }

    override fun showDeleteItemConfirmationDialog(item: Document.Content.Item, docType: DocumentType): Observable<Boolean> {
        // If any link in the item-to-document chain is null, the empty number selects the title
        // variant without a document number.
        val docNumber = item.pContent?.pDocument?.content?.docNumber ?: ""

        // As an expression, this when must cover every DocumentType, so a new type needs its own
        // pair of title strings here.
        val itemText: CharSequence = when (docType) {
            DocumentType.INVOICE -> if (docNumber.isBlank()) StringInfo(R.string.document_item_delete_invoice_confirmation_dialog_title) else StringInfo(R.string.document_item_delete_invoice_with_number_confirmation_dialog_title,
                docNumber
            )
            DocumentType.ESTIMATE -> if (docNumber.isBlank()) StringInfo(R.string.document_item_delete_estimate_confirmation_dialog_title) else StringInfo(R.string.document_item_delete_estimate_with_number_confirmation_dialog_title,
                docNumber
            )
            DocumentType.CREDIT_MEMO -> if (docNumber.isBlank()) StringInfo(R.string.document_item_delete_credit_memo_confirmation_dialog_title) else StringInfo(R.string.document_item_delete_credit_memo_with_number_confirmation_dialog_title,
                docNumber
            )
            DocumentType.PURCHASE_ORDER -> if (docNumber.isBlank()) StringInfo(R.string.document_item_delete_purchase_order_confirmation_dialog_title) else StringInfo(R.string.document_item_delete_purchase_order_with_number_confirmation_dialog_title,
                docNumber
            )
        }

        val title: CharSequence
        var message: CharSequence =
            when (item.reference?.type) {
                Reference.Type.APPOINTMENT -> StringInfo(R.string.document_appointment_item_delete_confirmation_message)
                Reference.Type.TRACKED_TIME -> StringInfo(R.string.document_time_item_delete_confirmation_message)
                else -> ""
            }
        // Without a reference-specific message, the document text is shown as the message with no title
        if (message.isBlank()) {
            message = itemText
            title = ""
        } else {
            // Appointment and tracked-time items keep their own message, and the document text
            // moves into the title.
            title = itemText
        }

        // This throws if the controller has no activity at call time; otherwise the returned
        // stream carries the user's confirm or cancel choice.
        return controller.activity!!.showConfirmationDialog(
            title = title,
            message = message,
            positiveButton = StringInfo(R.string.bulk_delete_confirm_ok),
            negativeButton = StringInfo(R.string.bulk_delete_confirm_cancel)
        )
    }
}
