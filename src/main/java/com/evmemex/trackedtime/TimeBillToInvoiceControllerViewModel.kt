/*
 * Connects the controller's bound views to the bill-to-invoice view model: checkbox toggles, user
 * spinner picks, text and focus changes and save-menu clicks become input streams, while two
 * renderers write view state back into the binding. Confirm-exit and loading behaviour are
 * delegated to helper objects.
 */
package com.evmemex.trackedtime

import com.evmemex.ConfirmExitViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.widget.rx.focusChanges
import com.evmemex.widget.toggleChanged

/**
 * The `!!` on `controller.activity` throws if the controller has no activity yet, so this must be
 * built only after it is attached.
 */
internal class TimeBillToInvoiceControllerViewModel(private val controller: TimeBillToInvoice.Controller)
    : ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    TimeBillToInvoice.ViewModel {

    override val dateTimeChecked = controller.dataBinding
        .checkboxDatetime.checkbox.toggleChanged()
    override val notesChecked = controller.dataBinding
        .checkboxNotes.checkbox.toggleChanged()
    override val billType = controller.dataBinding
        .inputType.spinner.itemSelectedByUser<TimeBillToInvoice.BillType>()
    override val quantity = controller.dataBinding
        .inputQuantity.editText.valueChangesDatabinding()
    override val quantityFocus = controller.dataBinding
        .inputQuantity.editText.focusChanges()
    override val rate = controller.dataBinding
        .inputRate.editText.valueChangesDatabinding()
    override val rateFocus = controller.dataBinding
        .inputRate.editText.focusChanges()
    /**
     * Save clicks are mapped to Unit, since only the click matters.
     */
    override val save = controller.menuItemClicks(R.id.menu_save).map { }
    /**
     * Full render rebinds the state, spinner list and mapping, then the total.
     */
    override val render = RxUi.ui<TimeBillToInvoice.ViewState> {
        controller.dataBinding.viewState = it
        controller.dataBinding.billTypeList = it.billTypes
        controller.dataBinding.billTypeMappingFunction = it.billTypeMappingFunc
        populateTotal(it)
    }

    /**
     * Refreshes only the total label, leaving the other bound fields untouched.
     */
    override val renderTotal = RxUi.ui<TimeBillToInvoice.ViewState> {
        populateTotal(it)
    }

    /**
     * The total is itemsTotal formatted as money in the state's own currency.
     */
    private fun populateTotal(viewState: TimeBillToInvoice.ViewState) {
        with(controller.dataBinding.totalLabel) {
            val total = viewState.itemsTotal.displayTextAsMoney(viewState.currency)
            text = total
        }
    }
}
