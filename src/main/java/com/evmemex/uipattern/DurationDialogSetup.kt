/*
 * Configures an alert dialog around a duration picker view and, on confirm, emits the picked
 * duration in seconds.
 */
package com.evmemex.uipattern

import androidx.appcompat.app.AlertDialog
import com.evmemex.app.databinding.DialogDurationPickerBinding
import com.evmemex.invoice2goplus.R
import io.reactivex.ObservableEmitter
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref

private class DurationDialogSetup(
    private val dialogBinding: DialogDurationPickerBinding,
    private val selectedHour: () -> Int,
    private val selectedMinute: () -> Int,
    private val emitter: ObservableEmitter<Long>) : (AlertDialog.Builder) -> AlertDialog.Builder {
    /**
     * The hour and minute suppliers are read only at click time and summed as seconds, so 2 hours
     * and 30 minutes emits 7200 + 1800 = 9000. The cancel button has no listener and only closes
     * the dialog.
     */
    override fun invoke(builder: AlertDialog.Builder): AlertDialog.Builder = builder
        .setView(dialogBinding.root)

        .setPositiveButton(R.string.ok) { _, _ ->
            emitter.onNext(TimeUnit.HOURS.toSeconds(selectedHour().toLong()) + TimeUnit.MINUTES.toSeconds(selectedMinute().toLong()))
        }
        .setNegativeButton(R.string.duration_picker_dialog_cancel, null)

}

internal fun durationDialogContent(
    dialogBinding: DialogDurationPickerBinding,
    selectedHour: () -> Int,
    selectedMinute: () -> Int,
    emitter: ObservableEmitter<Long>
): (AlertDialog.Builder) -> AlertDialog.Builder = DurationDialogSetup(dialogBinding, selectedHour, selectedMinute, emitter)
