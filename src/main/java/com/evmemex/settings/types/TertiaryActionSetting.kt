/*
 * Shows a settings row that runs a given action when tapped. bindUi puts the setting and its value
 * into the row's layout. asObservable turns taps on the row or on its value view into deferred
 * calls, and a disabled row emits none.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingTertiaryActionBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

class TertiaryActionSetting(
    override val title: CharSequence,
    override val value: CharSequence? = null,
    val imageResId: Int? = null,
    override val isDisabled: Boolean = false,
    private val postSelection: () -> Unit = {},
    private val action: () -> Unit
) : Setting {

    override val summary: CharSequence? = null

    override val layoutId = R.layout.list_item_setting_tertiary_action

    override val summaryLines = 1

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as ListItemSettingTertiaryActionBinding
        binding.setting = this

        // The value is also passed to the value view directly, not only through the bound setting.
        binding.value.onData(value)
    }

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        if (isDisabled) {
            // A disabled row returns a stream that completes at once, so taps never reach the
            // caller.
            return Observable.empty()
        }

        val typedBinding = binding as ListItemSettingTertiaryActionBinding

        // Taps on the whole row and on the value view are merged, so either one fires.
        // postSelection runs at tap time, but action is wrapped in a lambda and runs only when the
        // subscriber invokes it.
        return Observable.merge(typedBinding.root.clicks(), typedBinding.value.clicks())
            .doOnNext { postSelection() }
            .map { { action() } }
    }

}
