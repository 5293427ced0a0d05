/*
 * Makes an ArrayAdapter whose count, items and row views come from an AdapterDataType: rows are
 * built by its component factory and filled by updateData. Filtering goes through CustomFilter.
 * The data type's filteredDataProvider runs on the filter's worker thread. On the UI thread, a
 * list result replaces the data and clears the error, and a failure is passed as a message to
 * onError.
 */
package com.evmemex.rebar.ui.components.textfield.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Filter

import com.evmemex.rebar.ui.components.textfield.AdapterDataType

internal class CustomArrayAdapter<T>(
    context: Context,
    private val adapterDataType: AdapterDataType<T>,
    private val onError: (CharSequence?) -> Unit = {},
    resource: Int = android.R.layout.simple_expandable_list_item_2,
    textViewResourceId: Int = android.R.id.text2,
) : ArrayAdapter<T>(context, resource, textViewResourceId, adapterDataType.data) {

    // Counts the data type's current list, not the list given to the superclass, so a list swapped
    // in by onFilteredResult is the one rows are drawn from.
    override fun getCount(): Int = adapterDataType.data.size

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return getItem(position).let {
            val view: View = when (adapterDataType) {
                is AdapterDataType.Component<T> -> adapterDataType.componentForData.invoke(it!!) as View
            }
            if (it != null) {
                adapterDataType.updateData(it, view)
            }
            view
        }
    }

    override fun getItem(position: Int): T? = adapterDataType.data.getOrNull(position)

    // Each call builds a new filter, and a null constraint reaches the provider as an empty
    // string.
    override fun getFilter(): Filter = CustomFilter(
        filteredData = { adapterDataType.filteredDataProvider(it ?: "") },
        onResults = this::onFilteredResult,
        onError = onError,
        formatString = adapterDataType.formatValue
    )

    // An empty result keeps the old data and only invalidates the set. A filter returning two
    // items replaces the data, so getCount becomes 2.
    private fun onFilteredResult(result: List<T>) {
        if (result.isEmpty()) {
            notifyDataSetInvalidated()
        } else {
            adapterDataType.data = result
            notifyDataSetChanged()
        }
    }

    private class CustomFilter<T>(
        private val filteredData: (constraint: CharSequence?) -> List<T>,
        private val onResults: (List<T>) -> Unit,
        private val onError: (CharSequence?) -> Unit,
        private val formatString: ((T) -> CharSequence)?,
    ) : Filter() {
        /**
         * A thrown exception becomes a FilterError with the FilterException's currentMessage, else
         * the exception message, else an empty string, and its count is 0.
         */
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            return FilterResults().apply {
                val result = try {
                    filteredData(constraint)
                } catch (e: Exception) {
                    FilterError(
                        (e as? AdapterDataType.FilterException)?.currentMessage ?: e.message ?: "",
                    )
                }
                values = result
                count = (result as? List<*>)?.size ?: 0
            }
        }

        override fun convertResultToString(resultValue: Any?): CharSequence {
            return formatString?.invoke(resultValue as T)
                ?: super.convertResultToString(resultValue)
        }

        /**
         * A list result, even an empty one, is delivered and then clears the error with null. An
         * error result only reports its message, and any other value is ignored.
         */
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            (results?.values as? List<T>)?.let {
                onResults(it)
                onError(null)
            }
                ?: (results?.values as? FilterError)?.let { onError(it.message) }
        }
    }

    private data class FilterError(
        val message: CharSequence,
    )
}
