/*
 * Turns clicks, focus changes and edits on the invoice edit page and its list adapter into
 * observable streams for the document details view model. Most streams pick adapter rows by
 * element type, button or identifier, then reduce each event to a value or cast it to the element
 * type. Validation calls go to a helper built on the same page binding. The one method opens a
 * bottom-sheet confirmation and needs the controller to have an activity.
 */
package com.evmemex.document.edit

import androidx.databinding.ViewDataBinding
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemDiscountForDocumentBinding
import com.evmemex.app.databinding.ListItemInvoiceTextLayoutBinding
import com.evmemex.app.databinding.PageEditInvoiceBinding
import com.evmemex.controller.BaseController
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.skipInitialValue
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.uipattern.showBottomSheetConfirmationDialog
import com.evmemex.widget.DiscountInfo
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.focusChanges
import com.evmemex.widget.textChangesDatabinding
import io.reactivex.Observable

/**
 * ValidationViewModel members are forwarded to a SimpleValidationViewModel built from dataBinding,
 * so validation and these streams use the same page binding.
 */
class DocumentDetailsImpl(
    private val controller: BaseController<*>,
    adapter: RxDataAdapter<Any, ViewDataBinding>,
    val dataBinding: PageEditInvoiceBinding
) : ValidationViewModel by SimpleValidationViewModel(dataBinding),
    DocumentViewModels.Details {

    override val editDetails: Observable<Unit> =
        dataBinding.containerEditDetails.clicks()

    /**
     * Rows are matched by the string resource of a label's title, so a label whose title is not a
     * StringInfo never emits.
     */
    override val editAdditionalFields: Observable<Unit> =
        adapter.itemClicks {
            ((it.item as? DocumentComponent.CommonLabelElement)?.title as? StringInfo)?.resId ==
                R.string.invoice_header_additional_fields
        }
            .map { Unit }

    /**
     * eventsWithItem pairs each matching row with the stream built from its binding, and second
     * keeps only the focus flag; the !! throws if a COMMENTS row has another binding type.
     */
    override val focusComments: Observable<Boolean> =
        adapter.eventsWithItem({ (it.item as? DocumentComponent.InlineEditorElement)?.type == DocumentComponent.InlineEditorElement.Type.COMMENTS },
            { (it.dataBinding as? ListItemInvoiceTextLayoutBinding)?.editText!!.focusChanges() }
        ).map { it.second }

    /**
     * Text changes are read with textChangesDatabinding(false) and passed through onNextValidate
     * before the pair is reduced to the text.
     */
    override val editComments: Observable<String> =
        adapter.eventsWithItem({ (it.item as? DocumentComponent.InlineEditorElement)?.type == DocumentComponent.InlineEditorElement.Type.COMMENTS },
            { (it.dataBinding as? ListItemInvoiceTextLayoutBinding)?.editText!!.textChangesDatabinding(false).onNextValidate() }
        ).map { it.second }

    override val addPaymentInstruction =
        adapter.itemClicks { element -> (element.item as? DocumentComponent.ButtonElement)?.button ==
                DocumentViewModels.Render.Button.ADD_PAYMENT_INSTRUCTION }

    /**
     * activity!! throws if the controller has no activity when this is called.
     */
    override fun showSaveDefaultPaymentInstruction(): Observable<Boolean> = controller.activity!!
        .showBottomSheetConfirmationDialog(
            iconRes = com.evmemex.jobs.R.drawable.ic_circle_check_filled,
            titleRes = R.string.dialog_save_default_payment_instruction_title,
            descriptionRes = R.string.dialog_save_default_payment_instruction_description,
            positiveLabelRes = R.string.dialog_save_default_payment_instruction_positive,
            negativeLabelRes = R.string.dialog_save_default_payment_instruction_negative
        )

    override val editPaymentInstruction =
        adapter.itemClicks { element -> (element.item as? DocumentComponent.MultiLineTextElement)?.id ==
                DocumentComponent.MultiLineTextElement.Identifier.PAYMENT_INSTRUCTION }

    /**
     * Breakdown rows with a null action never emit.
     */
    override val breakdownElementAction =
        adapter.itemClicks { element -> (element.item as? DocumentComponent.BreakdownElement)?.action != null }
            .cast(DocumentComponent.BreakdownElement::class.java)

    /**
     * The binding cast is unchecked, so a DiscountElement row with another binding type throws.
     */
    override val focusDiscount: Observable<Unit> =
        adapter.eventsWithItem({ it.item is DocumentComponent.DiscountElement },
            { (it.dataBinding as ListItemDiscountForDocumentBinding).invoiceItemDiscount.discountView.discountFocused() }
        ).map { Unit }

    /**
     * skipInitialValue is applied to each bound row's discount stream before pairing.
     */
    override val editDiscount: Observable<DiscountInfo> =
        adapter.eventsWithItem({ it.item is DocumentComponent.DiscountElement },
            { (it.dataBinding as ListItemDiscountForDocumentBinding)
                .invoiceItemDiscount.discountView.discountInfoChanges().skipInitialValue() }
        ).map {it.second }

    /**
     * Tax rows without a taxId never emit.
     */
    override val editTax =
        adapter.itemClicks { element -> (element.item as? DocumentComponent.TaxBreakdownElement)?.taxId != null }
            .cast(DocumentComponent.TaxBreakdownElement::class.java)
}
