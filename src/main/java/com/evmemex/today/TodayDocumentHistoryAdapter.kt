/*
 * Backs a RecyclerView of document history entries: callers replace the whole list through
 * updateData, each row inflates a data-bound layout, and the view holder hands its entry to that
 * binding. The view type flags overdue entries, which the timeline decoration reads when coloring
 * circles.
 */
package com.evmemex.today

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.evmemex.app.databinding.ListItemTodayDocumentHistoryBinding
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.DocumentHistory
import com.evmemex.datastore.model.isOverdue
import com.evmemex.invoice2goplus.R

/**
 * Item ids are derived from the type of the document history entry, not from a unique id of the entry.
 */
class TodayDocumentHistoryAdapter: RecyclerView.Adapter<TodayDocumentHistoryAdapter.ViewHolderItem>() {
    private var histories: List<DocumentHistory.History> = emptyList()

    fun updateData(
        histories: List<DocumentHistory.History>
    ) {
        this.histories = histories
        // Signals a full refresh with no diffing, so every visible row rebinds after each update.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ViewHolderItem {
        val context = parent.context
        val inflater = LayoutInflater.from(context)
        // Passing false leaves attaching the row view to the RecyclerView itself.
        val binding = inflater.inflateBinding<ListItemTodayDocumentHistoryBinding>(R.layout.list_item_today_document_history, parent, false)
        return ViewHolderItem(
            binding
        )
    }

    override fun getItemCount() = histories.size

    override fun getItemId(
        position: Int
    ): Long = histories[position].type.hashCode().toLong()

    override fun getItemViewType(
        position: Int
    ): Int = if (histories[position].isOverdue()) 1 else 0

    override fun onBindViewHolder(
        holder: ViewHolderItem,
        position: Int
    ) {
        holder.bind(histories[position])
    }

    companion object

    class ViewHolderItem(
        private val binding: ListItemTodayDocumentHistoryBinding
    ): RecyclerView.ViewHolder(binding.root) {
        fun bind(
            history: DocumentHistory.History
        ) {
            binding.setData(history)
            // Applies the new data at once rather than on the next frame, so a recycled row is not
            // measured with the previous entry's content.
            binding.executePendingBindings()
        }
    }
}
