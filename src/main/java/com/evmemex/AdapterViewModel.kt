/*
 * Pairs a stream of adapter items, typed by data and binding class, with a consumer for items to
 * render.
 */
package com.evmemex

import androidx.databinding.ViewDataBinding
import com.evmemex.widget.AdapterItem
import io.reactivex.Observable

interface AdapterViewModel<DataType, Binding : ViewDataBinding> : ViewModel {
    val renderViewHolder: Consumer<AdapterItem<DataType, Binding>>
    val viewHolders: Observable<AdapterItem<DataType, Binding>>
}
