/*
 * Shows one unmatched transaction and lets the user match it to an invoice. The Controller reads
 * the transaction id from its bundle and hands it to a Presenter. Its view model renders each
 * ViewState: the transaction row, then either a prompt to pick an invoice or the picked invoice
 * with an optional overpaid label. Clicks on either invoice row, the apply-overpayment checkbox
 * and the mark-paid button come back out as observables, the checkbox as Event.ApplyOverpayment
 * values.
 */
package com.evmemex.payments.matching

import android.os.Bundle
import android.text.SpannableString
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageMatchPaymentBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.UnmatchedTransaction
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.BaseDocumentListPresenter
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.payments.unmatched.UnmatchedPaymentsList
import com.evmemex.rx.RxUi
import com.evmemex.span.ForegroundColorAttrSpan
import com.evmemex.uipattern.BottomSheetLoadingViewModel
import com.evmemex.uipattern.ContextualLoadingViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.toggleChanged
import io.reactivex.Observable

class MatchTransactionPage {
    class Controller(bundle: Bundle? = null) : BaseDataBindingController<ViewModel, PageMatchPaymentBinding>(bundle) {
        /**
         * Reads the same key that create writes; a Controller built any other way gets the
         * default.
         */
        private val transactionId = args.getString(".unmatched_transaction_id", "")

        override val layoutId: Int
            get() = R.layout.page_match_payment

        /**
         * The Presenter is built during construction, so the id must already be in the bundle by
         * then, as create ensures.
         */
        override val presenter: Presenter = Presenter(transactionId)

        private val toolbarTitleBinder = bindString(R.string.ach_credit_match_transaction_title)

        override val toolbarTitle: String by toolbarTitleBinder

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        /**
         * Page result, loading and error handling come from delegates; activity!! throws if the
         * controller is not attached to an activity when this runs.
         */
        override fun viewModel() = object : ViewModel, PageResultViewModel<String> by SimplePageResultViewModel(), ContextualLoadingViewModel by BottomSheetLoadingViewModel(activity!!), ErrorViewModel by SimpleErrorViewModel.INSTANCE {
            private val binding: PageMatchPaymentBinding
                get() = dataBinding

            // Every emitted state re-renders the page; a null selectedTransaction leaves the
            // payment row as it was last drawn.
            override val updateState = RxUi.ui<ViewState> {
                it.selectedTransaction?.let {
                    UnmatchedPaymentsList.renderUnmatchedPaymentRow(binding.selectedPayment, it)
                }

                // The pick-an-invoice prompt and the selected invoice row with its divider are
                // never visible together.
                binding.selectUnpaidInvoice.root.isVisible = it.selectedInvoice == null

                if (it.selectedInvoice == null) {
                    binding.selectedInvoice.root.isVisible = false
                    binding.selectedInvoiceDivider.isVisible = false
                } else {
                    binding.selectedInvoice.root.isVisible = true
                    binding.selectedInvoiceDivider.isVisible = true

                    renderRowAndHideExtras(it)

                    if (it.showOverpaidLabel) {
                        binding.selectedInvoice.commonItemDocument.additionalStatus.isVisible = true
                        // The overpayment is the unmatched amount minus the invoice amount, in the
                        // invoice's currency; for example 120 against an invoice of 100 labels 20.
                        binding.selectedInvoice.commonItemDocument.additionalStatus.text = overpaidLabel(displayTextAsMoney(it.unmatchedAmount - it.invoiceAmount, it.selectedInvoice.content.settings.currencyCode))
                    } else {
                        binding.selectedInvoice.commonItemDocument.additionalStatus.isVisible = false
                    }
                }

                // The state goes to the binding after the manual view changes, so layout
                // expressions render the same state.
                this@Controller.dataBinding.state = it
            }

            // The selected invoice row only shows its basic details, without status or icons
            private fun renderRowAndHideExtras(state: ViewState) {
                // The !! relies on callers only reaching here with a selected invoice, as the else
                // branch of updateState does.
                BaseDocumentListPresenter.renderRow(binding.selectedInvoice, state.selectedInvoice!!, mapOf(), false)
                binding.selectedInvoice.commonItemDocument.statusLozenge.isVisible = false
                binding.selectedInvoice.commonItemDocument.iconRecurring.isVisible = false
                binding.selectedInvoice.commonItemDocument.iconPrint.isVisible = false
            }

            // Every failure shows the same retry dialog, whatever the cause; each dialog result is
            // mapped to Unit.
            override fun showError(cause: Throwable): Observable<Unit> =
                    showConfirmationDialog(activity!!, title = StringInfo(R.string.ach_credit_match_failed), message = StringInfo(R.string.ach_credit_match_failed_retry_message))
                            .map { Unit }

            // Merged so that tapping the empty prompt and tapping the already selected invoice
            // emit the same signal.
            override val selectInvoice: Observable<Unit> = binding.selectUnpaidInvoice.root.clicks()
                    .mergeWith(binding.selectedInvoice.root.clicks())

            // Each toggle becomes an event with the new checked state; map<Event> widens the type
            // to the Event base class.
            override val applyOverpayments: Observable<Event> = binding.checkApplyOverpayment.checkbox.toggleChanged()
                    .map<Event> { Event.ApplyOverpayment(it) }
            override val markAsPaid: Observable<Unit> = binding.markPaid.clicks()

            private fun overpaidLabel(amountFormatted: String) =
                    SpannableString(StringInfo(R.string.ach_credit_match_payment_invoice_overpayment_status_label, amountFormatted))
                            .apply {
                                // The colour comes from a theme attribute and spans the whole
                                // text, from 0 to its length.
                                setSpan(ForegroundColorAttrSpan(activity!!, com.evmemex.network.R.attr.tertiaryActionColor), 0, length, 0)
                            }
        }

        companion object {
            /**
             * Stores the transaction's _id under the key the Controller reads back in
             * transactionId.
             */
            fun create(transaction: UnmatchedTransaction) = Controller(Bundle().apply {
                putString(".unmatched_transaction_id", transaction._id)
            })
        }
    }

    /**
     * Carries an optional transaction update, a picked invoice, or the overpayment checkbox state.
     */
    sealed class Event {
        data class UpdateTransaction(val transaction: UnmatchedTransaction?) : Event()
        data class InvoiceSelected(val invoice: Invoice) : Event()
        data class ApplyOverpayment(val checked: Boolean) : Event()
    }
}
