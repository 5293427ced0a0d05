/*
 * Fills a bottom sheet with an optional icon and title, a description and two labelled buttons,
 * and reports the user's answer as a Boolean: true for the positive button, false for the negative
 * one. Each button emits first and then dismisses the sheet. The icon and title are skipped when
 * their resource ids are null, while the description and both labels are always set.
 */
package com.evmemex.uipattern

import android.app.Activity
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.evmemex.StringInfo
import com.evmemex.app.databinding.DialogBottomSheetBinding
import com.evmemex.rebar.ui.components.buttons.ButtonData
import io.reactivex.ObservableEmitter

private class ConfirmationBottomSheetSetup(
        private val activity: Activity,
        private val iconRes: Int?,
        private val titleRes: Int?,
        private val descriptionRes: Int,
        private val positiveLabelRes: Int,
        private val negativeLabelRes: Int,
        private val emitter: ObservableEmitter<Boolean>
) : Function1<BottomSheetDialog, BottomSheetDialog> {
    override fun invoke(dialog: BottomSheetDialog): BottomSheetDialog {
        val binding = DialogBottomSheetBinding.inflate(activity.layoutInflater, null, false)
        dialog.setContentView(binding.root)

        // The icon is applied as the view's background resource, not as an image source.
        iconRes?.let { binding.icon.setBackgroundResource(it) }
        titleRes?.let { binding.title.setText(StringInfo(it)) }
        binding.description.setText(StringInfo(descriptionRes))

        binding.positiveButton.onData(ButtonData(text = StringInfo(positiveLabelRes)))
        binding.positiveButton.setOnClickListener {
            emitter.onNext(true)
            dialog.dismiss()
        }

        binding.negativeButton.onData(ButtonData(text = StringInfo(negativeLabelRes)))
        // Closing the sheet any other way, such as the back key or a tap outside, emits nothing
        // from this code.
        binding.negativeButton.setOnClickListener {
            emitter.onNext(false)
            dialog.dismiss()
        }

        return dialog
    }

}

internal fun bottomSheetConfirmationDialogContent(
    activity: Activity,
    iconRes: Int?,
    titleRes: Int?,
    descriptionRes: Int,
    positiveLabelRes: Int,
    negativeLabelRes: Int,
    emitter: ObservableEmitter<Boolean>
): (BottomSheetDialog) -> BottomSheetDialog = ConfirmationBottomSheetSetup(activity, iconRes, titleRes, descriptionRes, positiveLabelRes, negativeLabelRes, emitter)
