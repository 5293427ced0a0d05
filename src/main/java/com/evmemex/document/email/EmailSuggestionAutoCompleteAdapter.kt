/*
 * Offers client email addresses as autocomplete suggestions. Typing triggers the filter, which
 * asks the injected client DAO for emails matching the text. publishResults then replaces the
 * shared list and notifies the view. getView, getItem and getCount all read that one list.
 */
package com.evmemex.document.email

import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.evmemex.app.databinding.ListItemSuggestionTextOnlyBinding
import com.evmemex.datastore.model.ClientDao
import com.evmemex.di.getDI
import com.evmemex.widget.layoutInflater

class EmailSuggestionAutoCompleteAdapter : BaseAdapter(), Filterable {

    private val clientDao: ClientDao = getDI().instanceFromType(ClientDao::class, null)

    private var currentItems: List<String> = listOf()

    override fun getFilter() = object : Filter() {

        override fun performFiltering(constraint: CharSequence?): Filter.FilterResults {
            return FilterResults().apply {
                // Runs on the filter's worker thread, so the query result is read here directly
                // before the results are built.
                val queryResult = clientDao.allWithEmail(constraint?.toString()).sync()

                values = queryResult.result
                count = queryResult.result.size
            }
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            results ?: return
            currentItems = results.values as List<String>
            // An empty result invalidates the data set, telling the dropdown there is nothing to
            // show, rather than only refreshing it.
            if (results.count > 0) {
                notifyDataSetChanged()
            } else {
                notifyDataSetInvalidated()
            }
        }
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        // Rebinds the recycled row when one is offered and inflates a new row only when none is.
        val binding = (convertView?.let {
            ListItemSuggestionTextOnlyBinding.bind(it)
        } ?: ListItemSuggestionTextOnlyBinding.inflate(parent.layoutInflater, parent, false))

        binding.suggestionText.text = currentItems[position]

        return binding.root
    }

    override fun getItem(position: Int) = currentItems[position]

    override fun getItemId(position: Int) = position.toLong()

    override fun getCount() = currentItems.size
}
