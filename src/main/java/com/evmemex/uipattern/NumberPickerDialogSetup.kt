/*
 * Builds a dialog-builder step that shows a number-picker layout and, on save, emits the value
 * returned by pickedNumber. It then hands the builder to a caller-supplied setupDialog step for
 * further configuration.
 */
package com.evmemex.uipattern

import androidx.appcompat.app.AlertDialog
import com.evmemex.app.databinding.DialogNumberPickerBinding
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter
import kotlin.jvm.internal.Ref

internal class NumberPickerDialogSetup(
    private val dialogBinding: DialogNumberPickerBinding,
    private val setupDialog: (AlertDialog.Builder) -> AlertDialog.Builder,
    private val emitter: ObservableEmitter<Int>,
    private val pickedNumber: () -> Int
) : (AlertDialog.Builder) -> AlertDialog.Builder {

    /**
     * setupDialog runs after the view and positive button are set, so it can replace either; its
     * returned builder is the result.
     */
    override fun invoke(builder: AlertDialog.Builder): AlertDialog.Builder = builder.apply {
        setView(dialogBinding.root)
        // pickedNumber is called at click time, so it sees the picker's current value. Nothing in
        // this step completes the emitter.
        setPositiveButton(R.string.number_picker_dialog_save) { _, _ ->
            emitter.onNext(pickedNumber())
        }
    }.let(setupDialog::invoke)
}

internal fun numberPickerDialogContent(
    dialogBinding: DialogNumberPickerBinding,
    setupDialog: (AlertDialog.Builder) -> AlertDialog.Builder,
    emitter: ObservableEmitter<Int>,
    pickedNumber: () -> Int
): (AlertDialog.Builder) -> AlertDialog.Builder = NumberPickerDialogSetup(dialogBinding, setupDialog, emitter, pickedNumber)
