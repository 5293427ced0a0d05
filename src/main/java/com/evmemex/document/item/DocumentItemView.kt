/*
 * Connects the edit-document-item screen's widgets and toolbar menu to Rx streams, and renders
 * view states back into the data binding. Construction sets up delegation: unit type handling, the
 * tax list, validation, exit confirmation and page result are each handed to a helper object, and
 * validation is wired differently when adding than when editing. The input properties expose focus
 * gains and text or value changes, and the save, delete, search and more-options clicks. The
 * render consumers then write each EditItemViewState and item total back into the views.
 * showDeleteItemConfirmationDialog builds a title from the document type and number, then returns
 * the dialog's answer as an Observable.
 */
package com.evmemex.document.item

import android.view.View
import android.view.ViewGroup
import androidx.transition.TransitionManager
import com.evmemex.AdapterViewModel2
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.ViewModel
import com.evmemex.app.databinding.PageEditDocumentItemBinding
import com.evmemex.controller.menu.MenuHelper
import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.itemTotal
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.item.list.TaxAdapter
import com.evmemex.document.item.list.TaxItem
import com.evmemex.invoice2goplus.R
import com.evmemex.items.ItemUnitTypeViewModel
import com.evmemex.items.SimpleItemUnitTypeViewModel
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterTrue
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.utils.mapUnit
import com.evmemex.widget.DiscountInfo
import com.evmemex.widget.showKeyboard
import com.evmemex.widget.textChangesDatabinding
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import io.reactivex.Observable

/**
 * isEditing, confirmExitViewModel and pageResultViewModel are plain constructor parameters, not
 * properties; isEditing stays reachable only because the render lambda captures it during
 * initialisation. By default taxAdapter is built from the same controller and binding, and its
 * viewModel backs the AdapterViewModel2 delegation.
 */
class DocumentItemView(
    isEditing: Boolean,
    confirmExitViewModel: ConfirmExitViewModel,
    pageResultViewModel: PageResultViewModel<List<String>>,
    private val viewBinding: PageEditDocumentItemBinding,
    private val controller: EditDocumentItem.EditDocumentItemController,
    private val toolbarTitle: String,
    private val menuHelper: MenuHelper,
    val taxAdapter: TaxAdapter = TaxAdapter(controller, viewBinding)
) : ViewModel,
    ItemUnitTypeViewModel by SimpleItemUnitTypeViewModel(viewBinding.inputUnitItemType),
    AdapterViewModel2<TaxItem> by taxAdapter.viewModel,
    ValidationViewModel by if (isEditing) {
        /**
         * When editing, no global-validation callback is passed, so input validity does not change
         * the save menu item's visibility.
         */
        SimpleValidationViewModel(viewBinding)
    } else {
        // when adding an item, the save menu item follows the validity of the inputs
        val toggleSaveOn =
            controller.toggleMenuItemsVisibility(R.id.save)
        // toggleSaveOn is created once, while the class is constructed, and is then called each
        // time overall validity changes.
        SimpleValidationViewModel(viewBinding, onGlobalValidationChanged = toggleSaveOn)
    },
    ConfirmExitViewModel by confirmExitViewModel,
    PageResultViewModel<List<String>> by pageResultViewModel {

    // Focus streams drop repeats of the same focus state, keep only gains (true) and turn them
    // into Unit signals; the other focus streams below follow the same pattern.
    val productCodeFocused: Observable<Unit> =
        viewBinding.inputProductCode.editText
            .focusChanges()
            .distinctUntilChanged()
            .filterTrue()
            .mapUnit()

    // Each text change goes through onNextValidate before subscribers see it; the numeric streams
    // further down skip this step.
    val productCodeChanges: Observable<String> =
        viewBinding.inputProductCode.editText
            .textChangesDatabinding()
            .onNextValidate()

    val itemNameFocused: Observable<Unit> =
        viewBinding.inputItemName.editText
            .focusChanges()
            .distinctUntilChanged()
            .filterTrue()
            .mapUnit()

    val itemNameChanges: Observable<String> =
        viewBinding.inputItemName.editText
            .textChangesDatabinding()
            .onNextValidate()

    val descriptionFocused: Observable<Unit> =
        viewBinding.inputDescription.editText
            .focusChanges()
            .distinctUntilChanged()
            .filterTrue()
            .mapUnit()

    val descriptionChanges: Observable<String> =
        viewBinding.inputDescription.editText
            .textChangesDatabinding()
            .onNextValidate()

    // The quantity field exists in both layouts, but render shows only one of them, so merging
    // gives subscribers a single stream whichever layout is visible.
    val quantityFocused: Observable<Unit> =
        Observable.merge(
            viewBinding.inputQuantityRateAmount.inputQuantity.editText
                .focusChanges(),
            viewBinding.inputQuantityPrice.inputQuantity.editText
                .focusChanges()
        )
            .distinctUntilChanged()
            .filterTrue()
            .mapUnit()

    // Values from both quantity inputs reach this one Double stream.
    val quantityChanges: Observable<Double> =
        Observable.merge(
            viewBinding.inputQuantityRateAmount.inputQuantity.editText
                .valueChangesDatabinding(),
            viewBinding.inputQuantityPrice.inputQuantity.editText
                .valueChangesDatabinding()
        )

    // The rate-amount field and the price field play the same role in their two layouts, so their
    // focus gains are merged into one signal.
    val rateAmountFocused: Observable<Unit> =
        Observable.merge(
            viewBinding.inputQuantityRateAmount.inputRateAmount.editText
                .focusChanges(),
            viewBinding.inputQuantityPrice.inputPrice.editText
                .focusChanges()
        )
            .distinctUntilChanged()
            .filterTrue()
            .mapUnit()

    // Rate and price edits share one Long stream, while quantity is a Double.
    val rateAmountChanges: Observable<Long> =
        Observable.merge(
            viewBinding.inputQuantityRateAmount.inputRateAmount.editText
                .valueChangesDatabinding(),
            viewBinding.inputQuantityPrice.inputPrice.editText
                .valueChangesDatabinding()
        )

    val discountChanges: Observable<DiscountInfo> =
        viewBinding.inputDiscount.discountView.discountInfoChanges()
            .skip(1) // skip the initial emission

    val markupChanges: Observable<DiscountInfo> =
        viewBinding.inputMarkup.discountView.discountInfoChanges()
            .skip(1) // skip the initial emission

    // Both save ids are merged because render shows menu_save or menu_save_no_icon depending on
    // the experiment flag; filterValid lets a click through only when the inputs are valid.
    val saveClicks: Observable<Unit> =
        Observable.merge(
            controller.menuItemClicks(R.id.menu_save_no_icon),
            controller.menuItemClicks(R.id.menu_save)
        )
            .filterValid()
            .mapUnit()

    val remove: Observable<Unit> =
        controller.menuItemClicks(R.id.menu_delete)
            .mapUnit()

    // The map has a side effect: on every click it hides the more-options row and starts a delayed
    // transition on the controller's view, then emits true.
    val moreOptionsClicks: Observable<Boolean> =
        viewBinding.moreOptions.root.clicks()
            .map {
                viewBinding.moreOptions.root.visibility = View.GONE
                // The controller's view must be a non-null ViewGroup, or this cast throws.
                TransitionManager.beginDelayedTransition(controller.view as ViewGroup)
                true
            }

    val searchClicks: Observable<Unit> = viewBinding.search.root.clicks()

    // The binding variables and tax rows are set before the branch below. The unit type is
    // rendered only when the item has a parent content, and it is rendered from that content's
    // settings.
    val render: Consumer<EditItemViewState> = RxUi.ui { viewState ->
        viewBinding.viewState = viewState
        viewBinding.currencyCode = viewState.currency

        taxAdapter.updateData(viewState.taxItems)
        viewState.item.pContent?.let { doc ->
            renderUnitType.apply(Observable.just(viewState.item.type to doc.settings))
        }

        // Both branches set the same search row, divider, layout visibility, title and menu items,
        // so a new state fully overwrites the previous branch's choices.
        if (viewState.saveItemsExperimentEnabled) {
            with(viewBinding.search) {
                //control the visibility of the search option for save items
                root.visibility = if (viewState.showSearchOption) View.VISIBLE else View.GONE
                // update title text for appropriate string resource
                setTitle(StringInfo(R.string.doc_add_item_choose_multiple))
                // update the subtitle text for search
                setSubtitle(StringInfo(R.string.doc_add_item_choose_multiple_description))
                // update icon for appropriate drawable resource (icon is null for save items experiment)
                setIcon(null)
            }

            // show the bottom divider of "moreOptions" only when the search option is hidden
            viewBinding.moreOptions.setHasBottomDivider(!viewState.showSearchOption)

            // update inputQuantityPrice and inputQuantityRateAmount visibilities for appropriate layout
            viewBinding.inputQuantityPrice.root.visibility = View.VISIBLE
            // The experiment layout always uses the price row in place of the rate-amount row.
            viewBinding.inputQuantityRateAmount.root.visibility = View.GONE

            // update the toolbar title for appropriate string resource
            controller.toolbar?.title =
                if (isEditing) StringInfo(R.string.toolbar_title_edit_items)
                else StringInfo(R.string.toolbar_title_add_items)

            // update the menu item status based on save item experiment settings
            menuHelper.setVisible(R.id.menu_save_no_icon, false)
            // In this branch only the icon save item is shown, and delete appears only while
            // editing.
            menuHelper.setVisible(R.id.menu_save, true)
            menuHelper.setVisible(R.id.menu_delete, isEditing)
        } else {
            with(viewBinding.search) {
                //control the visibility of the search option for existing items
                root.visibility = View.VISIBLE
                // update title text for appropriate string resource
                setTitle(StringInfo(R.string.invoice_item_search_title))
                // update the subtitle text for search
                setSubtitle(viewState.searchSubtitle)
                // update icon for appropriate drawable resource
                setIcon(com.evmemex.jobs.R.drawable.ic_search_black_24dp)
            }

            // hide the bottom divider of "moreOptions"
            viewBinding.moreOptions.setHasBottomDivider(false)

            // update inputQuantityPrice and inputQuantityRateAmount visibilities for appropriate layout
            viewBinding.inputQuantityPrice.root.visibility = View.GONE
            // Without the experiment, the rate-amount row is shown and the price row is hidden.
            viewBinding.inputQuantityRateAmount.root.visibility = View.VISIBLE

            // update the toolbar title for appropriate string resource
            controller.toolbar?.title = toolbarTitle

            // update the menu item status based on save item experiment settings
            menuHelper.setVisible(R.id.menu_save, false)
            // Delete follows isEditing in both branches. The no-icon save item appears only when
            // adding, so an edit without the experiment shows no save item at all.
            menuHelper.setVisible(R.id.menu_delete, isEditing)
            menuHelper.setVisible(R.id.menu_save_no_icon, !isEditing)
        }
    }

    // Nothing happens when there is no toolbar. When the item has no parent content, itemTotal is
    // called on a null document.
    val renderTotal: Consumer<Document.Content.Item> = RxUi.ui { item ->
        controller.toolbar?.let { toolbar ->
            toolbar.subtitle = item.pContent?.pDocument.itemTotal(item)
        }
    }

    enum class FocusType { DISCOUNT, MARKUP }

    // Picks the input to focus from the pair. An AMOUNT type selects the amount field, and any
    // other type selects the percentage field. For example (MARKUP, AMOUNT) focuses
    // inputMarkup.inputDiscountAmount, and then the keyboard is opened on it.
    val focusDiscountOrMarkup: Consumer<Pair<FocusType, DiscountInfo>> = RxUi.ui { (focus, discountInfo) ->
        val editText = when (discountInfo.type) {
            Discount.DiscountType.AMOUNT -> when (focus) {
                FocusType.MARKUP ->
                    viewBinding.inputMarkup.inputDiscountAmount.editText
                FocusType.DISCOUNT ->
                    viewBinding.inputDiscount.inputDiscountAmount.editText
            }
            else -> when (focus) {
                FocusType.MARKUP ->
                    viewBinding.inputMarkup.inputDiscountPercentage.editText
                FocusType.DISCOUNT ->
                    viewBinding.inputDiscount.inputDiscountPercentage.editText
            }
        }
        editText.requestFocus()
        editText.showKeyboard()
    }

    // One autocomplete helper is created for each of the description, product code and item name
    // fields, at construction time.
    val descriptionAutoComplete = AddItemAutoComplete.fromView(viewBinding.inputDescription.editText)
    val productCodeAutoComplete = AddItemAutoComplete.fromView(viewBinding.inputProductCode.editText)
    val productNameAutoComplete = AddItemAutoComplete.fromView(viewBinding.inputItemName.editText)

    // Returns the confirmation dialog's result as an Observable<Boolean>. The title depends on the
    // document type and number, and the message depends on the item's reference type.
    fun showDeleteItemConfirmationDialog(
        item: Document.Content.Item,
        docType: DocumentType
    ): Observable<Boolean> {
        // A missing document number becomes an empty string, which is blank, so the generic title
        // without a number is chosen.
        val docNumber = item.pContent?.pDocument?.content?.docNumber ?: ""

        // This when is used as a value and has no else branch, so its four cases must cover every
        // DocumentType. For example, ESTIMATE with number "E-7" uses the with-number estimate
        // title, formatted with "E-7".
        val title = when (docType) {
            DocumentType.INVOICE ->
                if (docNumber.isBlank()) {
                    StringInfo(R.string.document_item_delete_invoice_confirmation_dialog_title)
                } else {
                    StringInfo(
                        R.string.document_item_delete_invoice_with_number_confirmation_dialog_title,
                        docNumber
                    )
                }
            DocumentType.ESTIMATE ->
                if (docNumber.isBlank()) {
                    StringInfo(R.string.document_item_delete_estimate_confirmation_dialog_title)
                } else {
                    StringInfo(
                        R.string.document_item_delete_estimate_with_number_confirmation_dialog_title,
                        docNumber
                    )
                }
            DocumentType.CREDIT_MEMO ->
                if (docNumber.isBlank()) {
                    StringInfo(R.string.document_item_delete_credit_memo_confirmation_dialog_title)
                } else {
                    StringInfo(
                        R.string.document_item_delete_credit_memo_with_number_confirmation_dialog_title,
                        docNumber
                    )
                }
            DocumentType.PURCHASE_ORDER ->
                if (docNumber.isBlank()) {
                    StringInfo(R.string.document_item_delete_purchase_order_confirmation_dialog_title)
                } else {
                    StringInfo(
                        R.string.document_item_delete_purchase_order_with_number_confirmation_dialog_title,
                        docNumber
                    )
                }
        }

        // without a specific message, the title text is shown as the message instead
        val (dialogTitle, dialogMessage) = when (item.reference?.type) {
            // Appointment and tracked-time items get a specific message, and every other item gets
            // "". For example, an appointment item on an invoice uses the invoice title plus the
            // appointment message. A plain item gets an empty title and shows the invoice title as
            // its message.
            Reference.Type.APPOINTMENT ->
                StringInfo(R.string.document_appointment_item_delete_confirmation_message)
            Reference.Type.TRACKED_TIME ->
                StringInfo(R.string.document_time_item_delete_confirmation_message)
            else -> ""
        }.let { message ->
            if (message.isBlank()) {
                "" to title
            } else {
                title to message
            }
        }

        // The controller must be attached to an activity here, because the !! throws when it is
        // null.
        return controller.activity!!.showConfirmationDialog(
            title = dialogTitle,
            message = dialogMessage,
            positiveButton = StringInfo(R.string.bulk_delete_confirm_ok),
            negativeButton = StringInfo(R.string.bulk_delete_confirm_cancel)
        )
    }
}
