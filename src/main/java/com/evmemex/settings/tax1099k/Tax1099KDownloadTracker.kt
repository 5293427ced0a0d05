/*
 * Records analytics events for the 1099-K settings screen through two presenters bound to the same
 * screen name. One carries the form trackable and logs successful downloads. The other carries the
 * download-error dialog trackable and logs when that dialog is shown.
 */
package com.evmemex.settings.tax1099k

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

class Tax1099KDownloadTracker(
    private val tracker: SimpleTrackingPresenter<TrackingObject.Form1099K> = SimpleTrackingPresenter(ScreenName.SETTINGS_FORM_1099K),
    private val dialogTracker: TrackingPresenter<TrackingObject.Dialog> = SimpleTrackingPresenter(ScreenName.SETTINGS_FORM_1099K),
) {
    /**
     * Each presenter gets its trackable when the tracker is constructed, before any event method
     * can be called.
     */
    init {
        tracker.provideTrackable(TrackingObject.Form1099K())
        dialogTracker.provideTrackable(TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.FORM_1099K_DOWNLOAD_ERROR))
    }

    fun trackDownloaded(year: String) {
        tracker.trackAction(TrackingAction.Tax1099KDownloaded(yearDownloadable = year))
    }

    fun trackErrorDialogPresented(error: InputIdentifier.FormsErrorType, year: String) {
        dialogTracker.trackAction(TrackingAction.Presented {
            // The error type goes under the shared extra-data key, while the year uses a plain
            // string key.
            put(InputIdentifier.ExtraData.ERROR_TYPE.trackingValue, error.trackingValue)
            put("year", year)
        })
    }
}
