/*
 * Turns the current sorting into the user's choice from the sorting dialog; its function shape
 * fits RxJava mappers such as flatMap.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class SortingDialogStream(
    private val viewModel: ClientListViewModel,
    private val trackingPresenter: TrackingPresenter<TrackingObject.InputList>?
) : (Client.Sorting) -> ObservableSource<out Client.Sorting> {

    // A dialog closed without a selection is tracked as a dismissal
    override fun invoke(input: Client.Sorting): ObservableSource<out Client.Sorting> =
        viewModel.showSortingDialog(input)
            .switchIfEmpty(Observable.defer {
                // defer runs this only when the dialog completes empty, so a chosen sorting never
                // triggers the dismissal event; the empty result then completes without emitting.
                trackingPresenter?.trackAction(
                    TrackingAction.ButtonTapped(InputIdentifier.Button.SORT_FILTER_DISMISS)
                        .also { it.screenName = ScreenName.CLIENT_SORT_FILTER }
                )

                Observable.empty<Client.Sorting>()
            })
}
