/*
 * Moves focus to one discount or markup input and opens the keyboard on it. The handler receives
 * the section to focus, paired with that section's discount info. It picks the amount or
 * percentage editor from the controller's data binding, then requests focus before showing the
 * keyboard.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Discount
import com.evmemex.widget.DiscountInfo
import com.evmemex.widget.NumberFormatEditText
import com.evmemex.widget.showKeyboard

internal class FocusDiscountOrMarkupHandler(private val scope: EditDocumentItem.Controller)
    : (Pair<EditDocumentItem.ViewModel.FocusType, DiscountInfo>) -> Unit {
    override fun invoke(value: Pair<EditDocumentItem.ViewModel.FocusType, DiscountInfo>) {
        val (focusType, discountInfo) = value
        val input: NumberFormatEditText<*> =
            when (discountInfo.type) {
                Discount.DiscountType.AMOUNT -> {
                    when (focusType) {
                        EditDocumentItem.ViewModel.FocusType.DISCOUNT ->
                            scope.dataBinding.inputDiscount.inputDiscountAmount.editText
                        EditDocumentItem.ViewModel.FocusType.MARKUP ->
                            scope.dataBinding.inputMarkup.inputDiscountAmount.editText
                    }
                }
                else -> {
                    when (focusType) {
                        EditDocumentItem.ViewModel.FocusType.DISCOUNT ->
                            scope.dataBinding.inputDiscount.inputDiscountPercentage.editText
                        EditDocumentItem.ViewModel.FocusType.MARKUP ->
                            scope.dataBinding.inputMarkup.inputDiscountPercentage.editText
                    }
                }
            }
        // Focus is requested first so that the keyboard opens for this field.
        input.requestFocus()
        input.showKeyboard()
    }
}
