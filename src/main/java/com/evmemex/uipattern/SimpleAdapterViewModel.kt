/*
 * Bridges an RxDataAdapter to AdapterViewModel: the adapter's items become the viewHolders stream,
 * and renderViewHolder applies the caller's binding update to each item.
 */
package com.evmemex.uipattern

import androidx.databinding.ViewDataBinding
import com.evmemex.AdapterViewModel
import com.evmemex.rx.RxUi
import com.evmemex.widget.AdapterItem
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Observable

open class SimpleAdapterViewModel<DataType : Any, Binding : ViewDataBinding>(
        adapter: RxDataAdapter<DataType, Binding>,
        private val updateBindingFunc: Binding.(AdapterItem<DataType, out Binding>) -> Unit
) : AdapterViewModel<DataType, Binding> {
    override val viewHolders: Observable<AdapterItem<DataType, Binding>> = adapter.asObservable()

    /**
     * Runs inside the item's updateBinding, passing the binding as receiver and the item itself as
     * argument.
     */
    override val renderViewHolder = RxUi.ui<AdapterItem<DataType, Binding>> { item ->
        item.updateBinding { updateBindingFunc(this, item) }
    }
}
