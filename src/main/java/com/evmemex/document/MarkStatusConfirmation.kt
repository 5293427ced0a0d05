/*
 * Asks the view model to confirm marking the given documents with a status, and re-emits that
 * documents and status pair for each answer that gets through filterTrue.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Estimate
import com.evmemex.rx.filterTrue
import io.reactivex.ObservableSource

/**
 * Holds the view model that shows the confirmation prompt.
 */
internal class MarkStatusConfirmation(private val viewModel: DocumentList.ViewModel)
    : (Pair<Map<Int, Document>, Estimate.Status>)
        -> ObservableSource<out Pair<Map<Int, Document>, Estimate.Status>> {

    override fun invoke(documentsAndStatus: Pair<Map<Int, Document>, Estimate.Status>)
            : ObservableSource<out Pair<Map<Int, Document>, Estimate.Status>> {

        val map = documentsAndStatus.first
        // Each answer left after filterTrue is replaced by the original map and status, so
        // downstream code gets the pair that came in, not the confirmation value.
        return viewModel.showMarkEstimateStatusConfirmation(map, documentsAndStatus.second)
                .filterTrue().map { map to documentsAndStatus.second }
    }
}
