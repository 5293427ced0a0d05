/*
 * Bundles one list item with its binding, holder and whole data set, and routes binding updates
 * through the holder with the optional bulk-action callback.
 */
package com.evmemex.widget

import androidx.databinding.ViewDataBinding

data class AdapterItem<DataType, out Binding : ViewDataBinding>(
        val item: DataType,
        val dataBinding: Binding,
        val holder: SimpleViewHolder<DataType, Binding>,
        val dataSet: List<DataType>,
        private val rxBulkActionCallback: RxBulkActionCallback<DataType>?
) {
    /**
     * Declared in the body, so it is left out of equals, hashCode and copy.
     */
    val extras = mutableMapOf<String, Any?>()

    fun updateBinding(block: Binding.() -> Unit) {
        holder.updateBinding(block, rxBulkActionCallback)
    }
}
