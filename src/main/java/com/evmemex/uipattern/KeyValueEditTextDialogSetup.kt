/*
 * Builds a dialog-builder step that shows a key-value layout and completes the emitter when the
 * dialog is dismissed.
 */
package com.evmemex.uipattern

import androidx.appcompat.app.AlertDialog
import com.evmemex.app.databinding.SettingItemKeyValueDialogBinding
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter

internal class KeyValueEditTextDialogSetup(
    private val dataBinding: SettingItemKeyValueDialogBinding,
    private val emitter: ObservableEmitter<Pair<String, String>>
) : (AlertDialog.Builder) -> AlertDialog.Builder {
    override fun invoke(builder: AlertDialog.Builder): AlertDialog.Builder = builder.apply {
        setView(dataBinding.root)
        // The positive button gets a null listener, so this step emits no Pair; only dismissal
        // reaches the emitter, through onComplete.
        setPositiveButton(R.string.settings_dialog_ok, null)
        setOnDismissListener { emitter.onComplete() }
    }
}

/**
 * Returns the setup as a plain function type, so callers can pass it wherever a builder transform
 * is expected.
 */
internal fun keyValueEditTextDialogContent(
    dataBinding: SettingItemKeyValueDialogBinding,
    emitter: ObservableEmitter<Pair<String, String>>
): (AlertDialog.Builder) -> AlertDialog.Builder = KeyValueEditTextDialogSetup(dataBinding, emitter)
