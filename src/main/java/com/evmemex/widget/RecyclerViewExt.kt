/*
 * Casts RecyclerView view-holder lookups to SimpleViewHolder, giving null when no holder is found
 * or it is of another class.
 */
package com.evmemex.widget

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

fun <DataType, Binding: ViewDataBinding> RecyclerView.findSimpleViewHolderForItemId(id: Long): SimpleViewHolder<DataType, Binding>? =
    findViewHolderForItemId(id) as? SimpleViewHolder<DataType, Binding>

/**
 * The type arguments are erased, so only the SimpleViewHolder class is checked, not DataType or
 * Binding.
 */
fun <DataType, Binding: ViewDataBinding> RecyclerView.getChildSimpleViewHolder(child: View): SimpleViewHolder<DataType, Binding>? =
    getChildViewHolder(child) as? SimpleViewHolder<DataType, Binding>
