/*
 * Supplies each bound row's update stream by asking its setting for an observable built against
 * that row's data binding; each emitted value is a no-argument action.
 */
package com.evmemex.settings

import androidx.databinding.ViewDataBinding

import com.evmemex.settings.types.Setting
import com.evmemex.widget.AdapterItem

import io.reactivex.ObservableSource

internal object CompanyProfile2ControllerItemObservable :
    ((AdapterItem<Setting, out ViewDataBinding>) -> ObservableSource<out (() -> Unit)>) {
    override fun invoke(adapterItem: AdapterItem<Setting, out ViewDataBinding>): ObservableSource<out (() -> Unit)> =
        adapterItem.item.asObservable(adapterItem.dataBinding)
}
