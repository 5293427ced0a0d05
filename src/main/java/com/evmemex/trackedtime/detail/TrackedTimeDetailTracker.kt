/*
 * Sends analytics events for the tracked-time detail screen, all under the screen name
 * `VIEW_TRACKED_TIME`. One presenter records events about the tracked time itself: taps on client
 * details, the billed link, billing, edit and delete, plus deletions. A second presenter records
 * events about the delete-confirmation dialog. `provideInputTrackable` and
 * `provideDialogTrackable` give the trackable objects for the tracked time and for that dialog.
 */
package com.evmemex.trackedtime.detail

import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction.ButtonTapped
import com.evmemex.tracking.TrackingAction.Deleted
import com.evmemex.tracking.TrackingAction.Presented
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.EntitiesToBeDeleted

/**
 * This class contains the implementation of all Tracking events for the TrackedTimeDetailContract
 */
class TrackedTimeDetailTracker {

    companion object {
        private val SCREEN_NAME = ScreenName.VIEW_TRACKED_TIME
    }

    /**
     * `deleteTapped` and `dialogDeletionConfirmed` both send a DELETE button tap, but through
     * different presenters, so they are reported as different objects.
     */
    private val inputTracker: TrackingPresenter<TrackingObject.Input> = SimpleTrackingPresenter(SCREEN_NAME)
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> = SimpleTrackingPresenter(SCREEN_NAME)

    /**
     * Identifies the input by its local id, its server id and the TRACKED_TIME type.
     */
    fun provideInputTrackable(trackedTime: TrackedTime) =
        inputTracker.provideTrackable(
            TrackingObject.Input(trackedTime._id, trackedTime.serverId, InputType.TRACKED_TIME)
        )

    fun clientDetailTapped() =
        inputTracker.trackAction(ButtonTapped(InputIdentifier.Button.CLIENT_DETAILS))

    fun billedLinkTapped() =
        inputTracker.trackAction(ButtonTapped(InputIdentifier.Button.BILLED_INVOICE_LINK))

    fun billConversionTapped() =
        inputTracker.trackAction(ButtonTapped(InputIdentifier.Button.BILL_TRACKED_TIME))

    fun editTapped() =
        inputTracker.trackAction(ButtonTapped(InputIdentifier.Button.EDIT))

    fun deleteTapped() =
        inputTracker.trackAction(ButtonTapped(InputIdentifier.Button.DELETE))

    /**
     * Sends one Deleted event per entity, so three entities give three events and an empty list
     * sends none. The list position is added only when `listPosition` is non-null.
     */
    fun entitiesDeleted(item: EntitiesToBeDeleted) =
        item.entities.forEach {
            inputTracker.trackAction(Deleted()) {
                it.listPosition?.let { position -> put(InputIdentifier.List.POSITION_IN_LIST.trackingValue, position) }
            }
        }

    fun provideDialogTrackable() =
        dialogTracker.provideTrackable(
            TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.DELETE_CONFIRMATION)
        )

    fun dialogPresented() =
        dialogTracker.trackAction(Presented())

    fun dialogDeletionConfirmed() =
        dialogTracker.trackAction(ButtonTapped(InputIdentifier.Button.DELETE))

    /**
     * Mirrors `dialogDeletionConfirmed`, but with the CANCEL button id.
     */
    fun dialogDeletionCanceled() =
        dialogTracker.trackAction(ButtonTapped(InputIdentifier.Button.CANCEL))
}
