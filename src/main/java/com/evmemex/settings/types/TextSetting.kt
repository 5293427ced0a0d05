/*
 * Shows a settings row whose text is edited in a dialog. Each tap opens a text dialog seeded with
 * the current value, and confirmed text is turned into a deferred updateFunc call. Expanded mode
 * moves the title and summary into the dialog and uses a separate hint. Cancelling calls onCancel
 * and emits nothing.
 */
package com.evmemex.settings.types

import android.text.InputType
import androidx.databinding.ViewDataBinding
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingBinding
import com.evmemex.datastore.model.Entity
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.showEditTextDialog
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class TextSetting(
    override val title: CharSequence,
    override val value: CharSequence?,
    override val summary: CharSequence? = StringInfo(R.string.settings_summary_dot_dot_dot),
    override val summaryLines: Int = 1,
    override val isDisabled: Boolean = false,
    override val isDeletable: Boolean = false,
    private val validateOnShow: Boolean = false,
    private val expandedMode: Boolean = false,
    private val expandedModeInputHint: CharSequence = title,
    private val entity: Entity? = null,
    private val inputType: Int = InputType.TYPE_CLASS_TEXT,
    private val validator: EditTextValidator? = null,
    private val postSelection: () -> Unit = {},
    private val onShow: () -> Unit = {},
    private val onCancel: () -> Unit = {},
    private val updateFunc: (String) -> Unit
) : Setting {
    override val layoutId = R.layout.list_item_setting

    override fun entity(): Entity? = entity

    // This returns false in expanded mode, because the summary then appears as the dialog message
    // instead.
    override fun showValueOrSummary(): Boolean = !expandedMode

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> = if (isDisabled) {
        // A disabled row returns a stream that completes at once, so taps never open a dialog.
        Observable.empty()
    } else {
        binding.root.clicks()
            .doOnNext { postSelection() }
            .switchMap {
                binding.root.context.showEditTextDialog(
                    textValue = value, title = if (expandedMode) title else null,
                    hint = if (expandedMode) expandedModeInputHint else title,
                    inputType = inputType, validator = validator, validateOnShow = validateOnShow, message = if (expandedMode) summary else null
                )
                    .doOnSubscribe { onShow() }
                    .switchIfEmpty {
                        onCancel()
                        it.onComplete()
                    }
            }
            .map { input -> { updateFunc(input) } }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as ListItemSettingBinding
        binding.setSetting(this)
    }
}
