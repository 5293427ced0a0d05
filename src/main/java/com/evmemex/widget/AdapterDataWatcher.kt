/*
 * Contract for objects that follow a RecyclerView's attach and detach and take a data collection
 * to watch for either adapter type.
 */
package com.evmemex.widget

import androidx.recyclerview.widget.RecyclerView

interface AdapterDataWatcher {
    fun onAttachedToRecyclerView(recyclerView: RecyclerView)
    fun onDetachedFromRecyclerView(recyclerView: RecyclerView)
    fun <DataType> watch(adapter: SimpleAdapter<DataType, *>, data: Collection<DataType>)
    fun <DataType> watch(adapter: SimpleAdapter2<DataType>, data: Collection<DataType>)
}
