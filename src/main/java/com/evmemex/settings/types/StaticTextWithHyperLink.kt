/*
 * A settings row showing a fixed title and a tappable link, with no summary, value or decoration;
 * binding hands the row itself to its layout.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.app.databinding.ListItemSettingStaticTextHyperlinkBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.rx.clicks

data class StaticTextWithHyperLink(
    override val title: CharSequence,
    val hyperlinkTitle: CharSequence,
    override val isDisabled: Boolean = false,
    private val hyperlinkClicked: () -> Unit
) : Setting, NoDecoration {
    override val summary: CharSequence? = null
    override val value: String? = null
    override val summaryLines: Int = -69
    override val layoutId: Int = R.layout.list_item_setting_static_text_hyperlink
    /**
     * Each tap emits the callback itself without calling it, so the subscriber decides when to run
     * it.
     */
    override fun asObservable(binding: ViewDataBinding) = (binding as ListItemSettingStaticTextHyperlinkBinding).link.clicks().map { hyperlinkClicked }
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) = (item.dataBinding as ListItemSettingStaticTextHyperlinkBinding).setText(this)
}
