/*
 * Enables or disables a dialog's positive button using the validation view model's result as the
 * text changes. Validation only starts once the text first differs from the initial value.
 */
package com.evmemex.uipattern

import android.text.Editable
import android.text.TextWatcher
import android.widget.Button
import androidx.appcompat.app.AlertDialog

class DialogValidationTextWatcher(
    dialog: AlertDialog,
    private val validationViewModel: ValidationViewModel,
    private val initialValue: String
) : TextWatcher {

    /**
     * The button is read once, at construction, so the dialog must already be shown when this
     * watcher is created.
     */
    private val positiveBtn: Button = dialog.getButton(AlertDialog.BUTTON_POSITIVE)
    private var validateInputs = false

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    /**
     * With initialValue "a", retyping "a" before any edit does nothing. Once the text has been
     * "ab", validateInputs stays true, so returning to "a" is still validated.
     */
    override fun afterTextChanged(editable: Editable?) {
        if (editable?.toString() != initialValue || validateInputs) {
            positiveBtn.isEnabled = validationViewModel.validateInputs()
            validateInputs = true
        }
    }
}
