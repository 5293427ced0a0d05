/*
 * Clickable settings row where each tap is mapped to a deferred call to action, which the
 * subscriber runs. bindUi passes this object to the action layout's binding.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.app.databinding.ListItemSettingActionBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable

/**
 * Shows setting [title] that can be clicked and performs [action].
 */
open class ActionSetting(
        override val title: CharSequence,
        override val summary: CharSequence? = null,
        val imageResId: Int? = null,
        override val isDisabled: Boolean = false,
        override val summaryLines: Int = 1,
        val highlight: Boolean = false,
        private val postSelection: () -> Unit = {},
        val action: () -> Unit) : Setting {

    override val value: CharSequence? = null
    override val layoutId = R.layout.list_item_setting_action

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> {

        // A disabled row emits nothing, so neither postSelection nor action can run.
        if (isDisabled) return Observable.empty()

        return binding.root.clicks()
                .doOnNext { postSelection() }
                .map { { action() } }
    }

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        val binding = item.dataBinding as ListItemSettingActionBinding
        binding.setSetting(this)
    }
}
