/*
 * Sends analytics for the 1099-K form settings screen: a screen view, a presented event, and taps
 * on Learn More, a year or Back. Every action event carries the current list of downloadable years
 * through a shared extra-data mapping. trackPresented replaces that list, so later taps report the
 * years from the most recent presentation. Taps tracked before any presentation report the
 * constructor's value.
 */
package com.evmemex.settings.tax1099k

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class Tax1099KTracker(
    private var yearsDownloadable: List<String>? = null,
    tracker: SimpleTrackingPresenter<in TrackingObject.AccountProfile> = SimpleTrackingPresenter(
        ScreenName.SETTINGS_FORM_1099K,
    )
) {
    private val tracker = tracker.apply {
        provideTrackable(
            TrackingObject.AccountProfile(),
        )
    }

    /**
     * The lambda reads yearsDownloadable when it runs, not when it is created, so it always sends
     * the latest list. The cast to a nullable-value map lets a null list be stored.
     */
    @Suppress("UNCHECKED_CAST")
    private val extraDataMapping: MutableMap<String, Any>.() -> Unit = {
        (this as MutableMap<String, Any?>)[InputIdentifier.ExtraData.YEARS_DOWNLOADABLE.trackingValue] = yearsDownloadable
    }

    fun trackScreenView() = tracker.trackScreen()

    fun trackPresented(
        years: List<String>? = null,
        errorType: InputIdentifier.FormsErrorType = InputIdentifier.FormsErrorType.NONE,
    ) {
        // This must be assigned before trackAction so the shared mapping sends these years.
        // Calling with no years resets the list to null.
        yearsDownloadable = years
        // The Presented action adds its own error-type entry, which is NONE by default, alongside
        // the shared years entry.
        tracker.trackAction(
            TrackingAction.Presented(
                extraDataMapping = {
                    this[InputIdentifier.ExtraData.ERROR_TYPE.trackingValue] = errorType.trackingValue
                },
            ),
            extraDataMapping = extraDataMapping,
        )
    }

    fun trackLearnMoreClicked() =
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.LEARN_MORE),
            extraDataMapping = extraDataMapping,
        )

    fun trackYearClicked(year: String) =
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(year),
            extraDataMapping = extraDataMapping,
        )

    fun trackBackPressed() =
        tracker.trackAction(
            action = TrackingAction.ButtonTapped(InputIdentifier.Button.BACK),
            extraDataMapping = extraDataMapping,
        )
}
