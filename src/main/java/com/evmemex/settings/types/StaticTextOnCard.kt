/*
 * Static text row drawn inside a card layout. No gravity is passed to StaticText, so it is always
 * start-aligned. summaryLines and isDisabled have no defaults here.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.app.databinding.ListItemSettingStaticTextCardBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

open class StaticTextOnCard(
        title: CharSequence,
        summaryLines: Int,
        isDisabled: Boolean
) : StaticText(title, summaryLines, isDisabled) {

    override val layoutId: Int get() = R.layout.list_item_setting_static_text_card

    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> =
            Observable.empty()

    /**
     * Casts to the card binding because layoutId points to the card layout.
     */
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingStaticTextCardBinding).text = this
    }
}
