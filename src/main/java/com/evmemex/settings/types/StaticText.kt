/*
 * A non-clickable settings row that shows its title as plain text, aligned by gravity, which
 * defaults to start. Because summary and value are always null, summaryText yields null. bindUi
 * passes the row itself to the static-text binding.
 */
package com.evmemex.settings.types

import android.view.Gravity

import androidx.databinding.ViewDataBinding

import com.evmemex.app.databinding.ListItemSettingStaticTextBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

open class StaticText(
        override val title: CharSequence,
        override val summaryLines: Int = 3,
        override val isDisabled: Boolean = false,
        val gravity: Int = Gravity.START
) : Setting, NoDecoration {

    override val layoutId: Int get() = R.layout.list_item_setting_static_text
    override val summary: CharSequence? get() = null
    override val value: String? get() = null

    /**
     * Open so that subclasses such as the card variant can supply their own stream.
     */
    open override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> =
            Observable.empty()

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingStaticTextBinding).text = this
    }
}
