/*
 * A settings row that shows a label, a summary and a value. When it is enabled, each tap runs the
 * post-selection callback and emits a do-nothing action.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingLabelSummaryValueBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

/**
 * The action type that LabelValueActionSetting hands back on each tap.
 */
typealias CustomAction = () -> Unit

internal class LabelSummaryValueSetting(
    label: CharSequence,
    override val summary: CharSequence,
    override val value: CharSequence?,
    private val postSelection: () -> Unit = {},
    override val isDisabled: Boolean = false
) : Setting {

    override val layoutId = R.layout.list_item_setting_label_summary_value

    override val title = label

    override val summaryLines = 3

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {
        // A disabled row emits nothing, so taps are ignored and postSelection never runs.
        if (isDisabled) return Observable.empty()
        return binding.root.clicks().doOnNext { postSelection() }.map { { } }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingLabelSummaryValueBinding).setSetting(this)
    }
}
