/*
 * A settings row with no title, summary or value that only inflates the divider layout. It never
 * reacts to input.
 */
package com.evmemex.settings.types

import androidx.databinding.ViewDataBinding

import com.evmemex.invoice2goplus.R
import com.evmemex.widget.AdapterItem

import io.reactivex.Observable

class Divider : Setting, NoDecoration {
    override val layoutId: Int = R.layout.list_item_setting_divider
    override val title: String? = null
    override val summary: CharSequence? = null
    override val value: String? = null
    override val summaryLines: Int = 0
    override val isDisabled: Boolean = false

    /**
     * The empty observable completes at once, so a subscriber receives no actions from this row.
     */
    override fun asObservable(binding: ViewDataBinding): Observable<() -> Unit> = Observable.empty<() -> Unit>()
    override fun bindUi(item: AdapterItem<Setting, out ViewDataBinding>) = run { /* this only needs to exist to support the interface being implemented*/ }
}
