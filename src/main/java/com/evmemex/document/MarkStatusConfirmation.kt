package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Estimate
import com.evmemex.rx.filterTrue
import io.reactivex.ObservableSource

/**
 * Asks the user to confirm a status change before the change is passed on.
 */
internal class MarkStatusConfirmation(private val viewModel: DocumentList.ViewModel)
    : (Pair<Map<Int, Document>, Estimate.Status>)
        -> ObservableSource<out Pair<Map<Int, Document>, Estimate.Status>> {

    override fun invoke(p1: Pair<Map<Int, Document>, Estimate.Status>)
            : ObservableSource<out Pair<Map<Int, Document>, Estimate.Status>> {

        val map = p1.first
        // A false answer emits nothing, and each true answer emits the same map and status again.
        return viewModel.showMarkEstimateStatusConfirmation(map, p1.second)
                .filterTrue().map { map to p1.second }
    }
}
