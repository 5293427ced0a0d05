/*
 * Binds a row by handing its adapter item to the row's own setting through bindUi; the binding
 * parameter itself goes unused.
 */
package com.evmemex.settings

import androidx.databinding.ViewDataBinding

import com.evmemex.settings.types.Setting
import com.evmemex.widget.AdapterItem

internal object CompanyProfile2ControllerBindItem : ((ViewDataBinding, AdapterItem<Setting, out ViewDataBinding>) -> Unit) {
    override fun invoke(binding: ViewDataBinding, adapterItem: AdapterItem<Setting, out ViewDataBinding>) {
        adapterItem.item.bindUi(adapterItem)
    }
}
