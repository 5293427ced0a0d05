/*
 * A non-interactive settings row that only shows a drawable, optionally tinted. Its title, value
 * and summary are null, summaryLines is 0, and asObservable emits nothing. bindUi hands the whole
 * data class to the static-image binding, so the layout gets drawableRes and tint through that one
 * object.
 */
package com.evmemex.settings.types

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding

import com.evmemex.app.databinding.ListItemSettingStaticImageBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

data class StaticImage(
        @DrawableRes val drawableRes: Int,
        @ColorInt val tint: Int? = null
) : Setting, NoDecoration {
    override val layoutId: Int get() = R.layout.list_item_setting_static_image
    override val isDisabled: Boolean get() = false
    override val title: Nothing? get() = null
    override val value: Nothing? get() = null

    override val summary: CharSequence? get() = null

    override val summaryLines: Int get() = 0

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> =
            Observable.empty()

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        // The cast throws unless the item was inflated from list_item_setting_static_image.
        val binding = item.dataBinding as ListItemSettingStaticImageBinding
        binding.image = this
    }
}
