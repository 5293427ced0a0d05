/*
 * Turns menu taps on the edit page's floating action bar into one event stream per document
 * action. Messaging, rendering, receipts, payment options and deletion are delegated to simple
 * implementations built from the controller or its activity. Every menu stream comes from one
 * shared stream of selected item ids, each filtered to one id and mapped to Unit.
 */
package com.evmemex.document.edit

import com.evmemex.Consumer
import com.evmemex.StringInfo
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.document.DefaultPaymentReceiptsViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.PaymentOptionsDialogViewModel
import com.evmemex.payments.SimplePaymentOptionsDialogViewModel
import com.evmemex.renderable.RenderableViewModel
import com.evmemex.renderable.SimpleRenderableViewModel
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.DeleteViewModel
import com.evmemex.uipattern.MessagingViewModel
import com.evmemex.uipattern.SimpleDeleteViewModel
import com.evmemex.uipattern.SimpleMessagingViewModel
import com.evmemex.uipattern.showOkDialogWithCheckbox

import io.reactivex.Observable

/**
 * The receipts and payment-options delegates read controller.activity!! at construction, so the
 * controller must already have an activity or a NullPointerException is thrown.
 */
class DocumentActionImpl(
    val controller: EditDocument.Controller,
    private val dataBinding: PageEditInvoiceBinding)
    : DocumentViewModels.Action,
      MessagingViewModel by SimpleMessagingViewModel(controller),
      RenderableViewModel by SimpleRenderableViewModel(controller),
      PaymentReceiptsViewModel by DefaultPaymentReceiptsViewModel(controller.activity!!),
      PaymentOptionsDialogViewModel by SimplePaymentOptionsDialogViewModel(controller.activity!!),
      DeleteViewModel by SimpleDeleteViewModel(controller)
{
    /**
     * share() lets every filtered stream below use one subscription to the action bar's
     * selections, instead of each opening its own.
     */
    private val selection = dataBinding.floatingActionBar.selection().map { it.itemId }.share()

    // Emits whenever the menu item with the given id is selected in the action bar
    private fun filterFor(id: Int) = selection.filter { it == id }.map { }

    /**
     * Selecting menu_message emits Unit here only, because every other id is dropped by the
     * filter.
     */
    override val message = filterFor(R.id.menu_message)

    override val payment = filterFor(R.id.menu_payments)

    override val receipt = filterFor(R.id.menu_receipt)

    override val transactionHistory = filterFor(R.id.menu_transaction_history)

    override val convertToInvoice = filterFor(R.id.menu_convert_to_invoice)

    override val print = filterFor(R.id.menu_print)

    override val copy = filterFor(R.id.menu_copy)

    override val share = filterFor(R.id.menu_share)

    override val delete = filterFor(R.id.menu_delete)

    // Each sign tap yields a callback that toggles the preview
    override val sign = filterFor(R.id.menu_sign).map<(Boolean)->Unit> { { controller.togglePreview(it, true) } }

    /**
     * This comes straight from the bar's more-tap stream, not from the shared selection ids.
     */
    override val more = dataBinding.floatingActionBar.moreTapped()

    override val showSignatureOnPreview: Consumer<Unit> = RxUi.ui {
        controller.triggerSignatureOnPreview()
    }

    override fun showEstimateConversionDialog() = controller.activity!!.showOkDialogWithCheckbox(
        message = StringInfo(R.string.estimate_improvement_conversion_dialog_message),
        checkboxText = StringInfo(R.string.estimate_improvement_conversion_dialog_always_approve),
        positiveText = StringInfo(R.string.estimate_improvement_conversion_dialog_always_positive),
        negativeText = StringInfo(R.string.estimate_improvement_conversion_dialog_always_negative))

    /**
     * This emits Unit for any message, print or share tap but does not say which one fired.
     */
    override val serverActions = Observable.merge(message, print, share)
}
