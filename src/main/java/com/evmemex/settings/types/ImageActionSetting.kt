/*
 * An action row with an empty title and no decoration whose layout binding receives the whole
 * setting, so the layout can read `stringUri` and `highlighted`. The tap action is passed through
 * to `ActionSetting`.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingActionImageBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

class ImageActionSetting(
    val stringUri: String,
    val highlighted: Boolean,
    action: () -> Unit
) : ActionSetting("", action = action), NoDecoration {
    override val layoutId = R.layout.list_item_setting_action_image

    /**
     * The cast is valid only because `layoutId` selects the image action layout.
     */
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingActionImageBinding).setSetting(this)
    }
}
