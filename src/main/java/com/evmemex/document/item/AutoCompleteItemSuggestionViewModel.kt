/*
 * Connects an AutoCompleteTextView to a filterable adapter and exposes the two streams the
 * autocomplete contract asks for. updateItem replaces the adapter's full suggestion list. The
 * view's filter then picks matches for the typed text, and publishResults stores them with that
 * text, which every row binding also receives. Clicks come back as the position paired with the
 * shown item there.
 */
package com.evmemex.document.item

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AutoCompleteTextView
import android.widget.BaseAdapter
import android.widget.Filter
import android.widget.Filterable
import com.evmemex.Consumer
import com.evmemex.app.databinding.ListItemSuggestionBinding
import com.evmemex.rx.RxUi
import io.reactivex.Observable

/**
 * Suggestions for one AutoCompleteTextView. The typed text filters them by searchableText, and a
 * picked suggestion puts its fillValue into the field.
 */
internal class AutoCompleteItemSuggestionViewModel(private val view: AutoCompleteTextView) : AddItemAutoComplete.ViewModel {

    private val adapter = SuggestionAdapter()

    init {
        view.setAdapter(adapter)
    }

    /**
     * Setting allItems neither refilters nor notifies; the dropdown changes only on the next
     * filtering pass.
     */
    override val updateItem: Consumer<List<AddItemAutoComplete.SuggestedItem>> = RxUi.ui(true) { adapter.allItems = it }

    /**
     * Each subscription sets its own click listener, replacing any earlier one; disposing clears
     * it.
     */
    override val itemClicks: Observable<Pair<Int, AddItemAutoComplete.SuggestedItem>> = Observable.create { emitter ->
        view.setOnItemClickListener { _, _, position, _ -> emitter.onNext(position to adapter.getItem(position)) }
        emitter.setCancellable { view.onItemClickListener = null }
    }

    private class SuggestionAdapter : BaseAdapter(), Filterable {

        var allItems: List<AddItemAutoComplete.SuggestedItem> = emptyList()
        private var shownItems: List<AddItemAutoComplete.SuggestedItem> = emptyList()
        private var constraint: CharSequence? = null

        override fun getFilter() = object : Filter() {

            override fun performFiltering(constraint: CharSequence?) = FilterResults().apply {
                // Null or empty text matches nothing, so clearing the field empties the list;
                // typing "lamp" keeps an item whose searchableText is "Desk Lamp", since the match
                // ignores case and position.
                val matches = allItems.filter { !constraint.isNullOrEmpty() && it.searchableText.contains(constraint, ignoreCase = true) }
                values = constraint to matches
                count = matches.size
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
                // Missing results or values of another shape are ignored, leaving the shown list
                // as it was.
                val (typed, matches) = results?.values as? Pair<CharSequence?, List<AddItemAutoComplete.SuggestedItem>> ?: return
                this@SuggestionAdapter.constraint = typed
                shownItems = matches
                if (matches.isNotEmpty()) notifyDataSetChanged() else notifyDataSetInvalidated()
            }

            // This is the text put into the field when a suggestion is picked; anything else
            // yields an empty string.
            override fun convertResultToString(resultValue: Any?): CharSequence =
                (resultValue as? AddItemAutoComplete.SuggestedItem)?.fillValue ?: ""
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding = ListItemSuggestionBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            binding.item = shownItems[position]
            binding.constraint = constraint
            binding.executePendingBindings()
            return binding.root
        }

        /**
         * Positions index shownItems, the filtered list, not allItems.
         */
        override fun getItem(position: Int) = shownItems[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun getCount() = shownItems.size
    }
}
