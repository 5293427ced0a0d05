/*
 * Configures an alert dialog that shows an edit-text view with an optional title and completes the
 * emitter when the dialog closes.
 */
package com.evmemex.uipattern

import androidx.appcompat.app.AlertDialog
import com.evmemex.app.databinding.DialogItemEditTextBinding
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

private class EditTextDialogSetup(
    private val dataBinding: DialogItemEditTextBinding,
    private val title: CharSequence?,
    private val emitter: ObservableEmitter<String>) : (AlertDialog.Builder) -> AlertDialog.Builder {
    override fun invoke(builder: AlertDialog.Builder): AlertDialog.Builder = builder.apply {
        setView(dataBinding.root)
        title?.let(::setTitle)
        // The OK button has no listener, and this setup never calls onNext, so any dismissal sends
        // only completion.
        setPositiveButton(R.string.settings_dialog_ok, null)

    }.setOnDismissListener {
        emitter.onComplete()
    }
}

internal fun editTextDialogContent(
    dataBinding: DialogItemEditTextBinding,
    title: CharSequence?,
    emitter: ObservableEmitter<String>
): (AlertDialog.Builder) -> AlertDialog.Builder = EditTextDialogSetup(dataBinding, title, emitter)
