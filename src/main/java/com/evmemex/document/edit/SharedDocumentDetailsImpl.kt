/*
 * Implements the document details view model by handing every exposed action and the
 * payment-instruction save dialog to a DocumentDetailsImpl, while validation comes from a
 * SimpleValidationViewModel built over that delegate's dataBinding.
 */
package com.evmemex.document.edit

import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel

class SharedDocumentDetailsImpl(
    private val delegate: DocumentDetailsImpl
) : DocumentViewModels.Details,
    ValidationViewModel by SimpleValidationViewModel(delegate.dataBinding) {

    /**
     * Each property is read once at construction, so these hold the delegate's instances rather
     * than re-reading the delegate on each access.
     */
    override val editDetails = delegate.editDetails
    override val editAdditionalFields = delegate.editAdditionalFields
    override val focusComments = delegate.focusComments
    override val editComments = delegate.editComments
    override val addPaymentInstruction = delegate.addPaymentInstruction
    override val editPaymentInstruction = delegate.editPaymentInstruction
    override val focusDiscount = delegate.focusDiscount
    override val editDiscount = delegate.editDiscount
    override val editTax = delegate.editTax
    override val breakdownElementAction = delegate.breakdownElementAction
    override fun showSaveDefaultPaymentInstruction() = delegate.showSaveDefaultPaymentInstruction()
}
