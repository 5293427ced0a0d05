/*
 * Turns a single-line field into a read-only picker: typing is off, and tapping opens a dialog
 * listing the options given to onData. onData passes the id, the label and the selection's
 * toString() text to the TextFieldData overload. It then adds or removes the arrow icon and the
 * tap handler. Taps are published on clicks() before the dialog opens, and a picked option is
 * published on valueChanges(). Cancelling publishes nothing.
 */
package com.evmemex.rebar.ui.components.textfield

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.textfield.TextInputLayout.END_ICON_CUSTOM
import com.google.android.material.textfield.TextInputLayout.END_ICON_NONE
import com.evmemex.getDrawableCompat
import com.evmemex.rebar.ui.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable

class PreDefinedValueTextField @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : TextField(context, attrs, defStyle) {

    /**
     * Keeps the last picked option across onData calls and replays it to each new subscriber.
     */
    private val valueRelay: BehaviorRelay<Any> = BehaviorRelay.create()
    private val clicksRelay = PublishRelay.create<Unit>()

    init {
        binding.textInputLayout.endIconMode = END_ICON_CUSTOM
        binding.textInputLayout.endIconDrawable =
            context.getDrawableCompat(R.drawable.ic_baseline_keyboard_arrow_down_24)
        // Without focus the keyboard never opens, so taps go to the click listener.
        binding.textInputEditText.isFocusable = false
        binding.textInputEditText.isCursorVisible = false
        binding.textInputEditText.setTextIsSelectable(false)
    }

    fun <T : Any> onData(data: PreDefinedValues<T>) {
        onData(
            TextFieldData(
                id = data.id,
                inputText = data.selectedValue?.toString() ?: "",
                labelText = data.labelText
            )
        )

        // With an empty list the icon and the click handler are removed.
        if (data.values.isNotEmpty()) {
            // Set again because an earlier call with an empty list may have removed them.
            binding.textInputLayout.endIconMode = END_ICON_CUSTOM
            binding.textInputLayout.endIconDrawable =
                context.getDrawableCompat(R.drawable.ic_baseline_keyboard_arrow_down_24)
            // Replaced on each call, so the dialog shows this call's values, labelled through
            // valueLabelMapping.
            binding.textInputEditText.setOnClickListener {
                clicksRelay.accept(Unit)
                MaterialAlertDialogBuilder(context)
                    .setItems(data.values.map(data.valueLabelMapping).toTypedArray()) { _, index ->
                        valueRelay.accept(data.values[index])
                    }
                    .setNegativeButton(R.string.dialog_button_cancel, null)
                    .show()
            }
        } else {
            binding.textInputLayout.endIconMode = END_ICON_NONE
            binding.textInputEditText.setOnClickListener(null)
        }
    }

    fun <T> valueChanges(): Observable<T> = valueRelay.hide().map { it as T }

    fun clicks() = clicksRelay.hide()
}
