package com.evmemex.widget

/**
 * Describes a ViewModel supporting multi select mode on the list
 * displayed in the corresponding RecyclerView.
 */
interface BulkModeViewModel<DataType : Any> {
}
