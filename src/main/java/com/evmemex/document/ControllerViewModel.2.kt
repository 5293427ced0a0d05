/*
 * Connects the edit-document-item screen's views and menu to EditDocumentItem.ViewModel. Field
 * edits, focus gains, tax-row edits, discount and markup changes, and menu clicks are exposed as
 * Observables. Consumers write view state and totals back into the data binding. The tax list,
 * exit confirmation, page result, unit type and validation are delegated to helper objects built
 * from the same controller. Text streams pass through onNextValidate and save clicks through
 * filterValid. The delete confirmation takes its wording from the document type and the item's
 * reference.
 */
package com.evmemex.document

import android.view.View
import com.evmemex.AdapterViewModel
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDocumentItemTaxBinding
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.TaxInfo
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.item.AddItemAutoComplete
import com.evmemex.invoice2goplus.R
import com.evmemex.items.ItemUnitTypeViewModel
import com.evmemex.items.SimpleItemUnitTypeViewModel
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.widget.DiscountInfo
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import com.evmemex.widget.textChangesDatabinding
import io.reactivex.Observable

class ControllerViewModel(private val controller: EditDocumentItem.Controller) :
        AdapterViewModel<TaxInfo, ListItemDocumentItemTaxBinding> by SimpleAdapterViewModel(
                controller.taxAdapter,
                controller.taxUpdateFunc),
        ConfirmExitViewModel by controller.SimpleConfirmExitViewModel(),
        PageResultViewModel<List<String>> by controller.SimplePageResultViewModel(),
        EditDocumentItem.ViewModel,
        ItemUnitTypeViewModel by SimpleItemUnitTypeViewModel(controller.dataBinding.inputUnitItemType),
        ValidationViewModel by if (controller.isEditing) {
            SimpleValidationViewModel(controller.dataBinding)
        } else {
            // When the item is new rather than being edited, the validator is also given the save
            // menu item's visibility toggle.
            SimpleValidationViewModel(controller.dataBinding, saveItem = controller.toggleMenuItemVisibility(R.id.menu_save))
        } {
    // Each focus stream keeps only gains of focus. distinctUntilChanged drops repeated states and
    // filterTrue drops losses, so one focus emits one Unit.
    override val productCodeFocused: Observable<Unit> =
        controller.dataBinding.inputProductCode.editText.focusChanges()
                .distinctUntilChanged()
                .filterTrue()
                .map { Unit }
    override val productCodeChanges: Observable<String> =
        controller.dataBinding.inputProductCode.editText.textChangesDatabinding()
                .onNextValidate()
    override val itemNameFocused: Observable<Unit> =
        controller.dataBinding.inputItemName.editText.focusChanges()
                .distinctUntilChanged()
                .filterTrue()
                .map { Unit }
    override val itemNameChanges: Observable<String> =
        controller.dataBinding.inputItemName.editText.textChangesDatabinding()
                .onNextValidate()
    override val descriptionFocused: Observable<Unit> =
        controller.dataBinding.inputDescription.editText.focusChanges()
                .distinctUntilChanged()
                .filterTrue()
                .map { Unit }
    override val descriptionChanges: Observable<String> =
        controller.dataBinding.inputDescription.editText.textChangesDatabinding()
                .onNextValidate()
    override val quantityFocused: Observable<Unit> =
        controller.dataBinding.inputQuantity.editText.focusChanges()
                .distinctUntilChanged()
                .filterTrue()
                .map { Unit }
    override val quantityChanges: Observable<Double> =
        controller.dataBinding.inputQuantity.editText.valueChangesDatabinding()
    override val rateAmountFocused: Observable<Unit> =
        controller.dataBinding.inputRateAmount.editText.focusChanges()
                .distinctUntilChanged()
                .filterTrue()
                .map { Unit }
    override val rateAmountChanges: Observable<Long> =
        controller.dataBinding.inputRateAmount.editText.valueChangesDatabinding()
    // eventsWithItem pairs each row's new rate with that row's TaxInfo. The map swaps the order so
    // subscribers get the tax first, for example (taxInfo, 10.0).
    override val taxChanges: Observable<Pair<TaxInfo, Double>> =
        controller.taxAdapter.eventsWithItem { binding -> binding.inputTaxRate.editText.valueChangesDatabinding() }
                .map { (rate, taxInfo) -> taxInfo to rate }
    // skip(1) drops the first value discountInfoChanges emits, so only later emissions reach
    // subscribers. The markup stream below does the same.
    override val discountChanges: Observable<DiscountInfo> =
        controller.dataBinding.inputDiscount.discountView.discountInfoChanges().skip(1)
    override val markupChanges: Observable<DiscountInfo> =
        controller.dataBinding.inputMarkup.discountView.discountInfoChanges().skip(1)
    // filterValid sits between the save menu click and subscribers, so the save event depends on
    // the delegated validation.
    override val saveClicks: Observable<Unit> =
        controller.menuItemClicks(R.id.menu_save)
                .filterValid()
                .map { Unit }
    override val remove: Observable<Unit> =
        controller.menuItemClicks(R.id.menu_remove).map { Unit }
    // Emits the state the options panel should switch to. It is true when the content is GONE or
    // INVISIBLE and false when it is VISIBLE. Nothing here changes the view.
    override val moreOptionsClicks: Observable<Boolean> =
        controller.dataBinding.moreOptions.root.clicks()
                .map { controller.dataBinding.moreOptionsContent.visibility != View.VISIBLE }
    override val searchClicks: Observable<Unit> =
        controller.dataBinding.search.root.clicks()

    // Each render Consumer is built with RxUi.ui and assigns a binding variable, and the layout
    // reads that variable.
    override val render: Consumer<EditDocumentItem.ViewState> = RxUi.ui { viewState ->
        controller.dataBinding.viewState = viewState
    }
    override val renderTotal: Consumer<Document.Content.Item> = RxUi.ui { item ->
        controller.dataBinding.total = item
    }
    // MARKUP targets the markup view and every other FocusType targets the discount view. The
    // value is set before requestFocus, so the field already shows it when focused.
    override val focusDiscountOrMarkup: Consumer<Pair<EditDocumentItem.ViewModel.FocusType, DiscountInfo>> =
        RxUi.ui { (focusType, discountInfo) ->
            val discountView = if (focusType == EditDocumentItem.ViewModel.FocusType.MARKUP)
                controller.dataBinding.inputMarkup.discountView
            else
                controller.dataBinding.inputDiscount.discountView
            discountView.discountInfo = discountInfo
            discountView.requestFocus()
        }
    // These three autocomplete models wrap the same edit texts that feed the change and focus
    // streams above.
    override val descriptionAutoComplete: AddItemAutoComplete.ViewModel =
        AddItemAutoComplete.fromView(controller.dataBinding.inputDescription.editText)
    override val productCodeAutoComplete: AddItemAutoComplete.ViewModel =
        AddItemAutoComplete.fromView(controller.dataBinding.inputProductCode.editText)
    override val productNameAutoComplete: AddItemAutoComplete.ViewModel =
        AddItemAutoComplete.fromView(controller.dataBinding.inputItemName.editText)

    override fun showDeleteItemConfirmationDialog(item: Document.Content.Item, docType: DocumentType): Observable<Boolean> {
        // Any null link in the chain gives an empty string, which picks the title variant without
        // a number.
        val docNumber = item.pContent?.pDocument?.content?.docNumber.orEmpty()
        // Every document type has two titles, one with the number and one without. A blank number
        // such as "  " takes the variant with no format arguments. Because this when is used as a
        // value, it must cover every DocumentType.
        val (titleResId, titleArgs) = when (docType) {
            DocumentType.INVOICE -> if (docNumber.isBlank())
                R.string.document_item_delete_invoice_confirmation_dialog_title to arrayOf<Any>()
            else
                R.string.document_item_delete_invoice_with_number_confirmation_dialog_title to arrayOf<Any>(docNumber)
            DocumentType.ESTIMATE -> if (docNumber.isBlank())
                R.string.document_item_delete_estimate_confirmation_dialog_title to arrayOf<Any>()
            else
                R.string.document_item_delete_estimate_with_number_confirmation_dialog_title to arrayOf<Any>(docNumber)
            DocumentType.CREDIT_MEMO -> if (docNumber.isBlank())
                R.string.document_item_delete_credit_memo_confirmation_dialog_title to arrayOf<Any>()
            else
                R.string.document_item_delete_credit_memo_with_number_confirmation_dialog_title to arrayOf<Any>(docNumber)
            DocumentType.PURCHASE_ORDER -> if (docNumber.isBlank())
                R.string.document_item_delete_purchase_order_confirmation_dialog_title to arrayOf<Any>()
            else
                R.string.document_item_delete_purchase_order_with_number_confirmation_dialog_title to arrayOf<Any>(docNumber)
        }
        // The spread passes the chosen arguments as varargs. There are none, or just the document
        // number.
        val title = StringInfo(titleResId, *titleArgs)
        // Only appointment and tracked-time items get their own message. Items with any other
        // reference type, or no reference, get an empty string.
        val messageText: CharSequence = when (item.reference?.type) {
            Reference.Type.APPOINTMENT -> StringInfo(R.string.document_appointment_item_delete_confirmation_message)
            Reference.Type.TRACKED_TIME -> StringInfo(R.string.document_time_item_delete_confirmation_message)
            else -> ""
        }
        // Without a reference-specific message the document title is shown as the message, with no dialog title
        val message: CharSequence
        val theTitle: CharSequence
        if (messageText.isBlank()) {
            theTitle = ""
            message = title
        }
        else {
            theTitle = title
            message = messageText
        }

        // activity!! throws if the controller has no activity. The returned Observable<Boolean>
        // comes from the dialog, and the buttons reuse the bulk-delete confirm and cancel labels.
        return controller.activity!!
                .showConfirmationDialog(theTitle,
                        message,
                        StringInfo(R.string.bulk_delete_confirm_ok),
                        StringInfo(R.string.bulk_delete_confirm_cancel)
                )
    }
}
