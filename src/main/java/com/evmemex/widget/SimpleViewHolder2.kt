/*
 * Holds a RecyclerView row built from a ViewDelegate's view or binding root, its bound item, and
 * subscriptions that clearSubscriptions disposes while keeping subs reusable.
 */
package com.evmemex.widget

import androidx.recyclerview.widget.RecyclerView

import io.reactivex.disposables.CompositeDisposable

class SimpleViewHolder2<DataType>(val viewDelegate: ViewDelegate) : RecyclerView.ViewHolder(
	when (viewDelegate) {
		is ViewDelegate.ComponentView -> viewDelegate.view
		is ViewDelegate.ViewBinding -> viewDelegate.binding.root
	}
) {
	var item: DataType? = null
	val subs = CompositeDisposable()
	fun clearSubscriptions() = subs.clear()
}
