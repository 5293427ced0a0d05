/*
 * Opens the sorting dialog with the current sorting and the tax years, and passes on whatever
 * sorting the user picks. If the dialog completes without a choice, a dismiss tap on the
 * sort-filter screen is tracked and the stream completes empty.
 */
package com.evmemex.document

import com.evmemex.datastore.model.DocumentSorting
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.ObservableSource

class SortAndFilterStream(private val viewModel: DocumentList.ViewModel, private val presenter: DocumentList.Presenter) : (Pair<List<Int>, DocumentSorting>) -> ObservableSource<out DocumentSorting> {
    override fun invoke(pair: Pair<List<Int>, DocumentSorting>): ObservableSource<out DocumentSorting> {
        val (taxYears, sorting ) = pair
        return viewModel.showSortingDialog(sorting, taxYears)
            // dismissing the dialog without a choice is tracked as a dismiss tap
            .switchIfEmpty(Observable.defer {
                presenter.trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SORT_FILTER_DISMISS).apply {
                        screenName = ScreenName.DOCUMENT_SORT_FILTER
                    }) {
                    // The dismiss is always reported as not offline, whatever the actual
                    // connectivity.
                    this[InputIdentifier.ExtraData.IS_OFFLINE.trackingValue] = false
                }
                Observable.empty<DocumentSorting>()
            })
    }
}
