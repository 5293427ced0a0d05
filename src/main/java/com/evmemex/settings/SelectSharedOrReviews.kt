/*
 * Chooses the view-state stream for a tab index: 0 gives the shared settings stream, 1 gives the
 * presenter's reviews stream, and any other index gives an empty stream that completes at once.
 */
package com.evmemex.settings

import io.reactivex.Observable
import io.reactivex.ObservableSource
import io.reactivex.observables.ConnectableObservable

private class SelectSharedOrReviews(
    private val sharedSettings: ConnectableObservable<CompanyProfile2.ViewState>,
    private val presenter: CompanyProfile2.Presenter
) : (Int) -> ObservableSource<out CompanyProfile2.ViewState> {
    override fun invoke(index: Int): ObservableSource<out CompanyProfile2.ViewState> {
        return when (index) {
            // The connectable stream is returned as is, and nothing here connects it.
            0 -> sharedSettings
            1 -> presenter.reviewsApi
            else -> Observable.empty()
        }
    }
}
