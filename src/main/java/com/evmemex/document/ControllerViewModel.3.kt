/*
 * Connects the deposit/payment-request edit screen to reactive streams. User input from the data
 * binding's type spinner, percentage and amount fields, date picker, deposit toggle, save menu
 * item and cancel-request view is exposed as Observables, and view states come back through render
 * consumers wrapped with RxUi.ui. Confirm-exit, error, loading, page-result and validation
 * behaviour is delegated to helper objects built from the controller. The activity is dereferenced
 * with !!, so construction and every dialog method need an attached activity.
 */
package com.evmemex.document

import android.app.DatePickerDialog
import android.view.View
import androidx.annotation.StringRes
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.bindColor
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.hasInvalidDeposit
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.toggleChanged
import io.reactivex.Observable
import kotlin.Unit
import java.util.Calendar
import java.util.Date

internal class ControllerViewModel(internal val controller: EditDocumentPaymentRequest.Controller) :
    ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE,
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    PageResultViewModel<String> by controller.SimplePageResultViewModel<String>(),
    EditDocumentPaymentRequest.ViewModel,
    ValidationViewModel by SimpleValidationViewModel(controller.dataBinding) {

    /**
     * alertColor marks an invalid deposit and normalColor marks the informational paid-amount
     * note, both shown in the same errorMessage view.
     */
    val normalColor by bindColor(R.color.colorTextPrimaryStatesCompat)
    val alertColor by bindColor(R.color.colorAlertCritical)

    override val type: Observable<Document.Content.Deposit.Type>

    init {
        // distinctUntilChanged drops a repeated selection of the same deposit type, so downstream
        // only sees real type changes.
        val depositType = controller.dataBinding
            .inputType
            .spinner
            .itemSelectedByUser()
            .distinctUntilChanged()

        type = depositType
    }

    override val percentage: Observable<Double> =
        controller.dataBinding
            .inputPercentage
            .editText
            .valueChangesDatabinding()

    override val amount: Observable<Long> =
        controller.dataBinding
            .inputFixed
            .editText
            .valueChangesDatabinding()

    /**
     * Each click opens a new picker, and switchMap disposes the previous inner Observable, whose
     * cancellable dismisses its dialog, so this stream leaves at most one picker open.
     */
    override val dueDate: Observable<Date> =
        controller.dataBinding
            .inputDueDate
            .fakeSpinnerWrapper
            .fakeSpinner
            .clicks()
            .switchMap {
                Observable.create<Date> { emitter ->
                    val calendar = Calendar.getInstance()
                    DatePickerDialog(
                            controller.activity!!,
                            { _, year, month, dayOfMonth ->
                                calendar.set(year, month, dayOfMonth)
                                // Calendar months are zero-based, like the picker's month, so the
                                // value passes straight through. The emitter never completes, and
                                // a later pick in the same dialog emits again.
                                emitter.onNext(calendar.time)
                            },
                            calendar.get(Calendar.YEAR),
                            calendar.get(Calendar.MONTH),
                            calendar.get(Calendar.DAY_OF_MONTH))
                            .also { dialog ->
                                dialog.show()
                                // Disposal dismisses the dialog, so a new click or unsubscribe
                                // does not leave an orphaned picker.
                                emitter.setCancellable { dialog.dismiss() }
                            }
                }
            }

    /**
     * Maps the menu click item to Unit, so subscribers only learn that save was pressed.
     */
    override val save: Observable<Unit> =
        controller.menuItemClicks(R.id.menu_save)
            .map {}

    override val cancelRequest: Observable<Unit> =
        controller.dataBinding
            .inputCancelRequest
            .clicks()

    override val depositToggleChanges: Observable<Boolean> =
        controller.dataBinding
            .depositToggle
            .toggle
            .toggleChanged()

    /**
     * The full render also recomputes the error text and save-menu state, while renderValues only
     * pushes values into the binding.
     */
    override val render: Consumer<EditDocumentPaymentRequest.ViewState> =
        RxUi.ui { viewState: EditDocumentPaymentRequest.ViewState -> render(viewState) }

    override val renderValues: Consumer<EditDocumentPaymentRequest.ViewState> =
        RxUi.ui { viewState: EditDocumentPaymentRequest.ViewState -> renderValues(viewState) }

    override val focusFieldByType: Consumer<EditDocumentPaymentRequest.ViewState> =
        RxUi.ui { viewState: EditDocumentPaymentRequest.ViewState -> focusFieldByType(viewState) }

    /**
     * Only invoices and estimates are supported; any other type throws before a dialog is shown.
     */
    override fun showResendDialog(docType: DocumentType): Observable<Unit> {
        val message = when (docType) {
            DocumentType.INVOICE -> StringInfo(R.string.deposit_invoice_edit_resend_dialog)
            DocumentType.ESTIMATE -> StringInfo(R.string.deposit_estimate_edit_resend_dialog)
            else -> throw IllegalStateException("Unsupported document type: $docType")
        }
        // Every emission of the dialog, whatever its value, is mapped to Unit.
        return controller.activity!!.showConfirmationDialog(
                positiveButton = StringInfo(R.string.deposit_invoice_edit_resend_positive),
                message = message)
                .map { }
    }

    /**
     * The PayPal-only variant has a fixed message. Otherwise feeText is appended after a blank
     * line, e.g. fee "2.9%" gives "<message>\n\n2.9%", and a null feeText appends nothing.
     */
    override fun showPaymentsEnablementDialog(paypalOnly: Boolean, feeText: String?): Observable<Boolean> {
        return when (paypalOnly) {
            true -> controller.activity!!.showConfirmationDialog(
                    title = StringInfo(R.string.deposit_payment_enablement_paypal_title),
                    message = StringInfo(R.string.deposit_payment_enablement_paypal_message),
                    positiveButton = StringInfo(R.string.deposit_payment_enablement_paypal_positive),
                    negativeButton = StringInfo(R.string.deposit_payment_enablement_negative))
            false ->
                controller.activity!!.showConfirmationDialog(
                        title = StringInfo(R.string.deposit_payment_enablement_title),
                        message = StringBuilder()
                                .append(StringInfo(R.string.deposit_payment_enablement_message).toString())
                                .append(feeText?.let { "\n\n$it" } ?: "")
                                .toString(),
                        positiveButton = StringInfo(R.string.deposit_payment_enablement_positive),
                        negativeButton = StringInfo(R.string.deposit_payment_enablement_negative))
        }
    }

    override fun showManualCancellationDialog(): Observable<Boolean> =
        controller.activity!!.showConfirmationDialog(
                message = StringInfo(R.string.deposit_document_edit_cancel_message),
                positiveButton = StringInfo(R.string.template_editor_remove_logo_confirmation_dialog_yes),
                negativeButton = StringInfo(R.string.template_editor_remove_logo_confirmation_dialog_no))

    /**
     * hasDeposit chooses between the edit and add wording for the title and message.
     */
    override fun showUpdateInvoiceRequest(hasDeposit: Boolean): Observable<Boolean> =
            controller.activity!!.showConfirmationDialog(
                    title = StringInfo(if (hasDeposit) {
                        R.string.deposit_estimate_disabled_dialog_title_edit
                    } else {
                        R.string.deposit_estimate_disabled_dialog_title_add
                    }),
                    message = StringInfo(if (hasDeposit) {
                        R.string.deposit_estimate_disabled_dialog_message_edit
                    } else {
                        R.string.deposit_estimate_disabled_dialog_message_add
                    }),
                    positiveButton = StringInfo(R.string.deposit_estimate_disabled_dialog_ok),
                    negativeButton = StringInfo(R.string.deposit_estimate_disabled_dialog_cancel))
                    .doOnNext {
                        // True moves focus to the percentage input. False finishes the activity,
                        // and the value still passes on to subscribers.
                        if (it) {
                            controller.dataBinding.inputPercentage.root.requestFocus()
                        } else {
                            with(controller.activity!!) {
                                finish()
                            }
                        }
                    }

    private fun render(viewState: EditDocumentPaymentRequest.ViewState) {
        // Values are bound first, so the error text and save state are computed from the same view
        // state that is displayed.
        renderValues(viewState)
        updateErrorText(viewState)
    }

    private fun renderValues(viewState: EditDocumentPaymentRequest.ViewState) {
        with(controller) {
            dataBinding.viewState = viewState
            // Applies the binding now rather than on the next frame, so the views already hold the
            // new values when later steps run.
            dataBinding.executePendingBindings()
        }
    }

    private fun updateErrorText(viewState: EditDocumentPaymentRequest.ViewState) {
        // Without a document nothing here changes, not even the save menu's enabled state.
        val document = viewState.document ?: return

        val outstandingBalance = document.calculation.payments.outstandingBalance

        // A missing or canceled deposit counts as nothing paid.
        val amountPaid =
            document.calculation.payments.deposit.takeIf { it != null && it.state != Document.Calculation.Payments.Deposit.State.CANCELED }?.amountPaid
                    ?: 0L

        val hasInvalidDeposit = document.hasInvalidDeposit(viewState.deposit.amount)

        // Only a strictly partial payment counts: with a requested amount of 5000, paid 2000 is
        // true, while paid 0 or 5000 is false.
        val hasPartialPayments = amountPaid < viewState.deposit.amount && amountPaid > 0L

        controller.dataBinding.errorMessage.visibility = if (hasInvalidDeposit || hasPartialPayments) View.VISIBLE else View.GONE

        // An invalid deposit takes precedence, so the paid-amount note shows only when the deposit
        // is valid.
        when {
            hasInvalidDeposit -> {
                controller.dataBinding.errorMessage.run {
                    @StringRes
                    val resId = when (document.docType) {
                        DocumentType.INVOICE -> R.string.deposit_invoice_edit_error_case
                        DocumentType.ESTIMATE -> R.string.deposit_estimate_edit_error_case
                        else -> throw IllegalStateException("Unsupported document type: ${document.docType}")
                    }
                    // The message shows the outstanding balance formatted in the document's
                    // currency.
                    text = StringInfo(
                            resId,
                            outstandingBalance.displayTextAsMoney(document.content.settings.currencyCode))
                    setTextColor(alertColor)
                }
            }
            hasPartialPayments -> {
                controller.dataBinding.errorMessage.run {
                    text = StringInfo(R.string.deposit_document_edit_paid_amount,
                            amountPaid.displayTextAsMoney(document.content.settings.currencyCode))
                    setTextColor(normalColor)
                }
            }
        }

        // Disallow setting an invalid deposit amount with the menu check
        controller.menuHelper.setEnabled(R.id.menu_save, !hasInvalidDeposit)
    }

    /**
     * Moves focus to the input that matches the deposit kind; any other kind leaves focus
     * unchanged.
     */
    private fun focusFieldByType(viewState: EditDocumentPaymentRequest.ViewState) {
        with(controller.dataBinding) {
            if (viewState.deposit is EditDocumentPaymentRequest.ViewState.Deposit.Percentage) {
                inputPercentage.editText.requestFocus()
            } else if (viewState.deposit is EditDocumentPaymentRequest.ViewState.Deposit.Amount) {
                inputFixed.editText.requestFocus()
            }
        }
    }
}
