/*
 * Feeds an autocomplete dropdown from a fixed list of suggested items. The filter keeps items
 * whose searchable text contains the typed constraint, ignoring case. Publishing the result swaps
 * it in and refreshes the list. Each row is bound to its item and to the constraint that produced
 * the current list.
 */
package com.evmemex.document.item.widget

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.evmemex.app.databinding.ListItemSuggestionBinding
import com.evmemex.databinding.getOrCreateBinding
import com.evmemex.document.item.AddItemAutoComplete.SuggestedItem
import com.evmemex.widget.layoutInflater
import timber.log.Timber

class AddItemAutoCompleteAdapter(
        items: List<SuggestedItem>
) : BaseAdapter(), Filterable {

    companion object {
        val LOGGER get() = Timber.tag("AddItemAutoCompleteAdapter")
    }

    private val unfilteredList = items

    private var currentConstraint: CharSequence? = null
    private var currentItems: List<SuggestedItem> = items

    override fun getFilter(): Filter = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): FilterResults =
                FilterResults().apply {
                    LOGGER.d("performFiltering($constraint)")

                    values =
                            if (constraint != null)
                                unfilteredList.filter { it.searchableText.toString().contains(constraint.toString(), ignoreCase = true) }
                            else emptyList<SuggestedItem>()

                    count = (values as List<*>).size
                }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            LOGGER.d("publishResults($constraint, ${results?.count} item(s))")

            // This is set before the list is swapped and the refresh is fired, so rows drawn by
            // that refresh bind the constraint that matched them.
            currentConstraint = constraint

            if (results != null) {
                @Suppress("UNCHECKED_CAST")
                currentItems = results.values as List<SuggestedItem>

                // An empty result marks the data as invalid rather than just changed.
                if (results.count > 0)
                    notifyDataSetChanged()
                else
                    notifyDataSetInvalidated()
            }
        }
    }

    /**
     * This returns only the item's fill value, while getRealItem below returns the whole
     * suggestion at the same position.
     */
    override fun getItem(position: Int) = currentItems[position].fillValue
    override fun getItemId(position: Int) = position.toLong()
    override fun getCount() = currentItems.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // The binding of a recycled row is reused when there is one; otherwise a new row is
        // inflated without being attached to the parent.
        val b = convertView?.getOrCreateBinding()
            ?: ListItemSuggestionBinding.inflate(parent.layoutInflater, parent, false)

        b.item = currentItems[position]
        b.constraint = currentConstraint
        return b.root
    }

    fun getRealItem(position: Int) = currentItems[position]
}
