/*
 * An image-labelled toggle row. Taps on the row or on the switch become update actions, and a
 * restricted toggle can only be turned off.
 */
package com.evmemex.settings.types

import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingImageToggleBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.toggleChanged
import io.reactivex.Observable

/**
 * A restricted toggle (e.g. PayPal without a valid email) cannot be switched on, only off.
 */
class ImageToggle(
    @DrawableRes imageRes: Int,
    checked: Boolean,
    val restricted: Boolean = false,
    updateFunc: (Boolean) -> Unit
) : Toggle("", checked, isDisabled = restricted && !checked, updateFunc = updateFunc) {
    /**
     * Exposed as a property so the layout binding can read the drawable through
     * `setImageToggle(this)`.
     */
    val imageResource: Int = imageRes
    override val layoutId: Int = R.layout.list_item_setting_image_toggle

    /**
     * When disabled, there are no click or toggle events at all. For example, `restricted=true`
     * with `checked=false` gives `isDisabled=true`, so nothing is emitted. With `checked=true` the
     * toggle stays enabled so it can be switched off. A row click emits the inverse of `checked`,
     * while the switch emits its own new value. Both streams become deferred `updateFunc` calls.
     */
    override fun asObservable(binding: ViewDataBinding) =
        if (isDisabled) Observable.empty()
        else Observable.merge(
            binding.root.clicks().map { !checked },
            (binding as ListItemSettingImageToggleBinding).toggleWrapper.toggle.toggleChanged()
        ).map { value -> { updateFunc(value) } }

    /**
     * The binding cast must match the image toggle `layoutId`.
     */
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as ListItemSettingImageToggleBinding
        binding.setImageToggle(this)
    }
}
