/*
 * Base for settings rows whose click opens a dialog that edits a key and a value. Subclasses
 * supply isDisabled and may override the dialog texts and validators. asObservable turns each
 * click into a dialog result and wraps that pair in a deferred call to updateFunc, which the
 * subscriber runs. bindUi only hands this object to the row's binding.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.uipattern.showKeyValueEditTextDialog
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

abstract class AbstractKeyValue(override val title: CharSequence?,
                                override val value: CharSequence?,
                                override val summary: CharSequence?,
                                private val isDisabledFlag: Boolean,
                                val updateFunc: (Pair<String, String>) -> Unit)
    : Setting {

    override val layoutId = R.layout.list_item_setting
    abstract override val isDisabled: Boolean

    /**
     * These default to the row's own title and value, so the dialog is prefilled with what the row
     * shows unless a subclass overrides them.
     */
    protected open val dialogTitle: CharSequence? by lazy { this.title }
    protected open val dialogValue: CharSequence? by lazy { this.value }

    protected open val keyValidator = EditTextValidator.SETTING_CUSTOM_FIELD_KEY
    protected open val valueValidator = EditTextValidator.GENERIC_LONG_TEXT

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        if (isDisabled)
            return Observable.empty()
        else
            return binding.root.clicks()
                    .switchMap {
                        binding.root.context.showKeyValueEditTextDialog(
                                dialogTitle, dialogValue, keyValidator, valueValidator)
                    }
                    .map { newValue -> { updateFunc(newValue) } }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        // The cast only holds for a binding inflated from list_item_setting, the layout named by
        // layoutId.
        val binding = item.dataBinding as ListItemSettingBinding
        binding.setSetting(this)
    }
}
