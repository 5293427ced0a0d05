/*
 * Describes the settings row for adding a new key/value entry. It starts with no key, value or
 * summary, takes its title from a string resource, and binds itself into the add-row layout.
 */
package com.evmemex.settings.types

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingAddBinding
import com.evmemex.bindString
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

internal class KeyValueAdd(
    @StringRes titleRes: Int = R.string.settings_item_add,
    override val summaryLines: Int = 1,
    override val isDisabled: Boolean = false,
    updateFunc: (Pair<String, String?>) -> Unit
) : AbstractKeyValue(null, null, null, isDisabled, updateFunc) {

    override val dialogTitle: CharSequence? = null
    override val title: String by bindString(titleRes)
    override val layoutId = R.layout.list_item_setting_add

    /**
     * The cast throws if the item holds any other binding type.
     */
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingAddBinding).setSetting(this)
    }
}
