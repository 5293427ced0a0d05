/*
 * Bridges RxDataAdapter2 to AdapterViewModel2: the adapter's items form viewHolders, and each item
 * is drawn by calling the supplied function with its view delegate.
 */
package com.evmemex.uipattern

import com.evmemex.AdapterViewModel2
import com.evmemex.rx.RxUi
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import io.reactivex.Observable

open class SimpleAdapterViewModel2<DataType>(
        adapter: RxDataAdapter2<DataType>,
        private val updateBindingFunc: (ViewDelegate, AdapterItem2<DataType>) -> Unit
) : AdapterViewModel2<DataType> {
    override val viewHolders: Observable<AdapterItem2<DataType>> = adapter.asObservable()

    override val renderViewHolder = RxUi.ui<AdapterItem2<DataType>> { item ->
        updateBindingFunc(item.viewDelegate, item)
    }

    /**
     * Does the same update as the renderViewHolder consumer, but overriding it does not change
     * that consumer, which calls updateBindingFunc directly.
     */
    open fun renderViewHolder(item: AdapterItem2<DataType>) {
        updateBindingFunc(item.viewDelegate, item)
    }
}
