package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.message.ActionAlert
import com.evmemex.rebar.ui.components.message.ActionAlertData
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

/**
 * Renders only an action alert from its data. Title, summary and value are empty and it emits no
 * clicks.
 */
internal class ActionAlertHack(private val data: ActionAlertData) : Setting {
    override val layoutId: Int get() = R.layout.list_item_alert_banner
    override val isDisabled: Boolean get() = false
    override val summaryLines: Int get() = 1
    override val title: CharSequence get() = ""
    override val summary: CharSequence get() = ""
    override val value: CharSequence get() = ""

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> =
            Observable.empty()

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        // The root of list_item_alert_banner is the ActionAlert itself.
        (item.dataBinding.root as ActionAlert).onData(data)
    }
}
