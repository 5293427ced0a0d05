/*
 * Side effect in the save chain that logs two events on each save: a save-button tap, then an item
 * input for the current item id.
 */
package com.evmemex.document

import com.evmemex.datastore.model.InputType
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction

import io.reactivex.functions.Consumer

internal class ItemSavedTracking(val owner: SaveItemObservable) : Consumer<Unit> {

    override fun accept(t: Unit?) {
        owner.presenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SAVE))
        owner.presenter.trackAction(TrackingAction.InputAssigned("", owner.presenter.itemId, InputType.ITEM.trackingName))
    }

}
