/*
 * A non-interactive section heading whose title is a string resource with no format arguments. It
 * hands itself to its layout binding. Being a data class, two headings built from the same
 * resource compare equal.
 */
package com.evmemex.settings.types

import androidx.annotation.StringRes
import androidx.databinding.ViewDataBinding

import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemSettingHeadingBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

data class Heading(@StringRes private val titleRes: Int) : Setting, NoDecoration {
    override val layoutId: Int = R.layout.list_item_setting_heading
    override val value: String? = null
    override val title: StringInfo = StringInfo(titleRes, arrayOf<Any>())
    override val summary: CharSequence? = null
    override val summaryLines: Int = 1

    override val isDisabled: Boolean = false

    /**
     * The empty observable means tapping a heading never produces an action.
     */
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> = Observable.empty<() -> Unit>()
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {
        (item.dataBinding as ListItemSettingHeadingBinding).setHeading(this)
    }
}
