/*
 * Reports a chosen sorting as a button tap on the client sort screen, attaching the sort type and
 * the order as extra data.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Client
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

internal class ProcessSortingTracker(
    private val trackingPresenter: TrackingPresenter<TrackingObject.InputList>?
) : (Pair<Client.Sorting, InputIdentifier.Button>) -> Unit {

    override fun invoke(signals: Pair<Client.Sorting, InputIdentifier.Button>) {
        val (sorting, button) = signals

        // Nothing is tracked when no presenter is given; the screen name is set on the action
        // before it is handed over.
        trackingPresenter?.trackAction(
            TrackingAction.ButtonTapped(button)
                .also { it.screenName = ScreenName.CLIENT_SORT_FILTER }) {
            // Keys come from InputIdentifier.ExtraData; the values are the sorting type's tracking
            // identifier and the order's key.
            put(
                InputIdentifier.ExtraData.SORT_BY.trackingValue,
                sorting.type.trackingIdentifier
            )
            put(InputIdentifier.ExtraData.ORDER.trackingValue, sorting.order.key)
        }
    }
}
