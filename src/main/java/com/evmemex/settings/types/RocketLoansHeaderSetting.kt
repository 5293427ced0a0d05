/*
 * An action setting that uses its own layout and adds a call-to-action text. Image, title, summary
 * and action are passed on to ActionSetting.
 */
package com.evmemex.settings.types

import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingRocketLoansBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

class RocketLoansHeaderSetting(
    @DrawableRes imageResId: Int?,
    title: CharSequence,
    summary: CharSequence?,
    val cta: CharSequence?,
    action: () -> Unit) : ActionSetting(title,summary,imageResId,action = action) {
    override val layoutId = R.layout.list_item_setting_rocket_loans

    /**
     * The whole setting is handed to the binding, so the layout reads title, summary, image and
     * cta from it.
     */
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingRocketLoansBinding).setSetting(this)
    }

}
