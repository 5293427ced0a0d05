/*
 * Turns the invoice record-transaction controller's bound views into the screen's view model.
 * Widget events become observable streams, and the render and reset consumers write state back
 * into the same data binding. Exit confirmation, loading, payment receipts and validation are
 * delegated to helpers built from the controller. Global validation changes go through the
 * controller's visibility toggle for the add menu item, and the same item's clicks feed
 * saveChanges.
 */
package com.evmemex.invoice

import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Invoice
import com.evmemex.document.DefaultPaymentReceiptsViewModel
import com.evmemex.document.PaymentReceiptsViewModel
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.showDateDialog
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.toggleChanged
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import io.reactivex.Observable
import java.util.Date

/**
 * The controller's activity and binding must already exist, because the delegate helpers are built
 * during construction. A null activity makes the !! calls throw before any stream is set up.
 */
class ControllerViewModel(private val controller: InvoiceRecordTransaction.Controller)
    : ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
        LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
        PaymentReceiptsViewModel by DefaultPaymentReceiptsViewModel(controller.activity!!),
        InvoiceRecordTransaction.ViewModel,
        ValidationViewModel by SimpleValidationViewModel(
                controller.dataBinding,
                onGlobalValidationChanged = controller.toggleMenuItemVisibility(R.id.miAdd)
        ) {

    /**
     * Amounts come from the money input's editor as Long values.
     */
    override val amount: Observable<Long> =
            controller.dataBinding.amount.inputMoney.editText.valueChanges()
    /**
     * Each distinct text edit also passes through onNextValidate, so the method field takes part
     * in validation.
     */
    override val method: Observable<String> =
            controller.dataBinding.method.editText.distinctTextChangesUi()
                    .onNextValidate()
    /**
     * filterTrue keeps only focus-gained events, so entering the field acts as a click, while
     * losing focus emits nothing.
     */
    override val methodClick: Observable<Unit> =
            controller.dataBinding.method.editText.focusChanges().filterTrue()
                    .map { Unit }
    override val note: Observable<String> =
            controller.dataBinding.note.editText.distinctTextChangesUi()
                    .onNextValidate()
    override val noteClick: Observable<Unit> =
            controller.dataBinding.note.editText.focusChanges().filterTrue()
                    .map { Unit }
    override val sendReceipt: Observable<Boolean> =
            controller.dataBinding.receiptToggle.toggleChanged()
    override val previewReceipt: Observable<Unit> =
            controller.dataBinding.previewReceipt.clicks()
    // Shared so one click stream feeds both dateClick and the date dialog.
    private val dateClickEvent: Observable<Unit> =
            controller.dataBinding
                    .date
                    .fakeSpinnerWrapper
                    .fakeSpinner
                    .clicks()
                    .share()
    override val dateClick: Observable<Unit> =
            dateClickEvent
    /**
     * switchMap drops any dialog stream still open when a new click arrives. Each dialog is given
     * the current time as its starting date, and the chosen date is stored in the binding before
     * it is emitted.
     */
    override val date: Observable<Date> =
            dateClickEvent
                    .switchMap {
                        controller.activity!!.showDateDialog(
                                Date()
                        )
                    }
                    .doOnNext({
                        controller.dataBinding.selectedDate = it
                    })
    /**
     * Menu click payloads are discarded, so subscribers only learn that a save was requested.
     */
    override val saveChanges: Observable<Unit> =
            controller
                    .menuItemClicks(R.id.miAdd)
                    .map { }

    /**
     * Destructures the pair into the invoice to show and the receipt toggle state. The payment
     * receipts feature is highlighted again on every render.
     */
    override val render: Consumer<Pair<Invoice, Boolean>> =
            RxUi.ui { (payload, sendReceipt): Pair<Invoice, Boolean> ->
                controller.dataBinding.invoice = payload
                controller.dataBinding.receiptToggle.isChecked = sendReceipt
                controller.dataBinding.paymentReceiptsHighlight = Feature.Name.PAYMENT_RECEIPTS
            }

    /**
     * Unchecks the receipt toggle whatever value arrives.
     */
    override val resetReceiptToggle: Consumer<Unit> =
            RxUi.ui { _: Unit ->
                controller.dataBinding.receiptToggle.isChecked = false
            }
}
