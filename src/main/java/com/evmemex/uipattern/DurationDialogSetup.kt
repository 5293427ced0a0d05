package com.evmemex.uipattern

import androidx.appcompat.app.AlertDialog
import com.evmemex.app.databinding.DialogDurationPickerBinding
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

/**
 * Dialog builder setup for picking a duration. The hour and minute refs are read only when OK is
 * tapped.
 */
private class DurationDialogSetup(
    private val dialogBinding: DialogDurationPickerBinding,
    private val selectedHour: Ref.IntRef,
    private val selectedMinute: Ref.IntRef,
    private val emitter: ObservableEmitter<Long>) : (AlertDialog.Builder) -> AlertDialog.Builder {
    override fun invoke(it: AlertDialog.Builder): AlertDialog.Builder = it
        .setView(dialogBinding.root)

        .setPositiveButton(R.string.ok) { _, _ ->
            emitter.onNext(TimeUnit.HOURS.toSeconds(selectedHour.element.toLong()) + TimeUnit.MINUTES.toSeconds(selectedMinute.element.toLong()))
        }
        .setNegativeButton(R.string.duration_picker_dialog_cancel, null)

}
