/*
 * A settings row whose value doubles as its summary. When it is enabled, each tap runs the
 * post-selection callback at once and emits a lambda that calls the custom action only when a
 * subscriber invokes it.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingLabelValueActionBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

internal class LabelValueActionSetting(
    label: CharSequence,
    override val value: CharSequence?,
    private val postSelection: () -> Unit = {},
    private val action: CustomAction,
    override val isDisabled: Boolean = false
) : Setting {
    override val layoutId = R.layout.list_item_setting_label_value_action

    override val title = label

    override val summary = value

    override val summaryLines = 69

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        // While the row is disabled, subscribers see an empty stream and no taps.
        if (isDisabled) return Observable.empty()
        // postSelection runs in doOnNext before the map, so it fires even if the emitted lambda is
        // never called.
        return binding.root.clicks().doOnNext { postSelection() }.map { { action() } }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingLabelValueActionBinding).setSetting(this)
    }
}
