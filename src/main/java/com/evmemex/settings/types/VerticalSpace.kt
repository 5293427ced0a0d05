/*
 * A spacer row with no text. It never emits an action and binds nothing. It also implements
 * NoDecoration.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem
import io.reactivex.Observable

class VerticalSpace : Setting, NoDecoration {

    override val layoutId = R.layout.list_item_setting_vertical_space

    override val title: String? = null

    override val summary: CharSequence? = null

    override val summaryLines: Int = 0

    override val value: String? = null

    override val isDisabled: Boolean = false

    /**
     * The empty stream completes without emitting, so a spacer never triggers an action.
     */
    override fun asObservable(binding: ViewDataBinding) = Observable.empty<() -> Unit>()

    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) {}

}
