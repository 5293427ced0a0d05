package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingImageToggleBinding
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.toggleChanged
import io.reactivex.Observable

class ImageToggle protected constructor() : Toggle("", false, updateFunc = {}) {
    val imageResource: Int = 0
    override val layoutId: Int = 0

    /**
     * A disabled toggle emits nothing, so neither row taps nor switch changes reach updateFunc. A
     * row tap emits the inverse of checked, while the switch emits its own new state.
     */
    override fun asObservable(binding: ViewDataBinding) =
        if (isDisabled) Observable.empty()
        else Observable.merge(
            binding.root.clicks().map { !checked },
            (binding as ListItemSettingImageToggleBinding).toggleWrapper.toggle.toggleChanged()
        ).map { value -> { updateFunc(value) } }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as ListItemSettingImageToggleBinding
        binding.setImageToggle(this)
    }
}
