/*
 * A choice setting with an empty title, an empty choice map and a no-op update. Its binding
 * receives the setting itself and can read the nullable `file`.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingImageBinding
import com.evmemex.datastore.model.File
import com.evmemex.widget.AdapterItem

class ImageSetting<T : CharSequence> protected constructor() : ChoiceSetting<T>("", emptyMap(), null, updateFunc = {}) {
    val file: File? = null

    override val isDisabled: Boolean = false
    override val summaryLines: Int = 0
    override val layoutId: Int = 0

    // The cast assumes the item was inflated from the image setting layout.
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as ListItemSettingImageBinding
        // The layout reads its values through the setting object rather than individual fields.
        binding.setSetting(this)
    }
}
