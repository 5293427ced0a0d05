/*
 * A RecyclerView adapter for a fixed list of items, each inflated from one data-binding layout. A
 * caller-supplied mapping fills each row's binding. A click on a row passes that row's item to
 * onItemClick.
 */
package com.evmemex.uipattern

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.evmemex.databinding.inflateBinding

class BottomSheetListItemAdapter<T, DB : ViewDataBinding>(private val data: List<T>,
                                                          private val itemLayoutId: Int,
                                                          private val bindingMapping: (Pair<T, DB>) -> Unit,
                                                          private val onItemClick: (T) -> Unit,
                                                          ) : RecyclerView.Adapter<BottomSheetListItemAdapter.ViewHolderItem<T, DB>>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderItem<T, DB> {
        val binding: DB = LayoutInflater.from(parent.context).inflateBinding(itemLayoutId, parent, false)
        return ViewHolderItem<T, DB>(binding, bindingMapping).apply {
            // The position is read when the click happens, so the listener follows the holder as
            // it is reused.
            this.itemView.setOnClickListener { onItemClick.invoke(data[adapterPosition]) }
        }
    }

    override fun onBindViewHolder(holder: ViewHolderItem<T, DB>, position: Int) {
        holder.bind(data[position])
    }

    override fun getItemCount() = data.size

    /**
     * View holder for item at RecyclerView. Also, bind the data with the layout by invoke
     * [bindingMapping] provided.
     */
    class ViewHolderItem<T, DB : ViewDataBinding>(private val binding: DB,
                                                  private val bindingMapping: (Pair<T, DB>) -> Unit) : RecyclerView.ViewHolder(binding.root) {

        fun bind(data: T) {
            bindingMapping(data to binding)
            // Applies the mapped values now rather than on the next frame, so the row shows its
            // data when it is laid out.
            binding.executePendingBindings()
        }
    }
}
