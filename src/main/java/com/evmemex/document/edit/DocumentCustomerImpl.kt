/*
 * Turns clicks on document list items into the customer-related event streams (edit client, delete
 * client, edit shipping details, add company info). It also adds a client-email check that can be
 * inserted into another observable chain. For each upstream item the check loads the document from
 * the DAO and may show a dialog. It then either fires the edit-client stream through a private
 * subject or saves reminders as off before passing the item on.
 */
package com.evmemex.document.edit

import androidx.databinding.ViewDataBinding
import com.evmemex.StringInfo
import com.evmemex.controller.BaseController
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.GenericDocumentDao
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.RxDataAdapter
import com.evmemex.app.databinding.ListItemInvoiceClientBinding
import com.evmemex.widget.rx.clicks
import com.evmemex.rx.onCompleteEmit
import com.evmemex.datastore.model.isInvoice
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.PublishSubject
import kotlin.Unit

class DocumentCustomerImpl(
    private val controller: BaseController<*>,
    adapter: RxDataAdapter<Any, ViewDataBinding>
) : DocumentViewModels.Customer {
    /**
     * Lets checkClientValidity open the client editor from code rather than from a click.
     */
    private val editClientNameTrigger: PublishSubject<Unit> =
        PublishSubject.create<Unit>()
    /**
     * Emits on the add-client button, on a tap on an existing client row, or on a request from the
     * email check; all three become Unit, so subscribers cannot tell them apart.
     */
    override val editClientName: Observable<Unit> =
        Observable.merge(
            editClientNameTrigger.hide(),
            adapter.itemClicks { (it.item as? DocumentComponent.ButtonElement)?.button == DocumentViewModels.Render.Button.ADD_CLIENT }.map { Unit },
            adapter.itemClicks { it.item is DocumentComponent.ClientElement }.map { Unit }
        )

    /**
     * Only the delete icon inside a client row counts; the cast assumes client elements are bound
     * with ListItemInvoiceClientBinding.
     */
    override val deleteClient: Observable<Unit> = adapter.itemEvents({ it.item is DocumentComponent.ClientElement }) { (it.dataBinding as ListItemInvoiceClientBinding).clientContent.iconDelete.clicks() }
        .map { Unit }
    /**
     * Picked by the shipping-details title resource; clicks on the label while it is disabled are
     * dropped.
     */
    override val editShippingInfo: Observable<Unit> =
        adapter.itemClicks { ((it.item as? DocumentComponent.CommonLabelElement)?.title as? StringInfo)?.resId == R.string.invoice_header_shipping_details }
            .filter { (it as DocumentComponent.CommonLabelElement).enabled }
            .map { Unit }
    /**
     * Not mapped to Unit, unlike the other streams, so it emits whatever itemClicks yields.
     */
    override val addCompanyInfo: Observable<out Any> =
        adapter.itemClicks { (it.item as? DocumentComponent.ButtonElement)?.button == DocumentViewModels.Render.Button.ADD_COMPANY_INFO }

    fun showInvalidEmailForReminderDialog(): Observable<Boolean> {
        // Requires the controller to be attached to an activity, or activity!! throws.
        return controller.activity!!.showConfirmationDialog(
            null,
            StringInfo(R.string.document_payment_reminders_no_email_dialog_message),
            StringInfo(R.string.document_payment_reminders_no_email_dialog_positive),
            StringInfo(R.string.document_payment_reminders_no_email_dialog_negative),
            true
        )
    }

    // For an invoice with reminders on but no client email, asks the user to add one;
    // declining turns the reminders off before passing the data through.
    override fun <T : Any> Observable<T>.checkClientValidity(
        documentId: String,
        documentDao: GenericDocumentDao<*, *>
    ) = switchMapSingle { passThroughData ->
        documentDao[documentId].async().takeSingleResult().flatMap { document ->
            if (document.isInvoice &&
                document.content.billing.email.isNullOrEmpty() &&
                // No need to nag if reminders are turned off
                !document.content.settings.remindersDisabled
            ) {
                // A dialog stream that is empty, has several values or fails counts as declining.
                // Because of switchMapSingle, a new upstream item cancels a pending check.
                showInvalidEmailForReminderDialog()
                    .singleOrError()
                    .onErrorReturn { false }
                    .flatMap { editEmail ->
                        if (editEmail) {
                            // The data is forwarded at once, without waiting for an email to be
                            // entered.
                            editClientNameTrigger.onNext(Unit)
                            Single.just(passThroughData)
                        } else {
                            // Saving reminders as off means later checks on this document skip the
                            // dialog; the data moves on only after the write completes.
                            documentDao.mutate(documentId) {
                                content.settings.remindersDisabled = true
                            }.async()
                                .onCompleteEmit(passThroughData)
                                .firstOrError()
                        }
                    }
            } else Single.just(passThroughData)
        }
    }
}
