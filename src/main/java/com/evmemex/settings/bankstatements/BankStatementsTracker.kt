/*
 * Records analytics for the bank statements screen through one account profile tracking presenter.
 * Screen views, presentation with an error type, statement taps and back presses each become an
 * action. The presentation and back actions attach the most recently presented list of
 * downloadable periods.
 */
package com.evmemex.settings.bankstatements

import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject

class BankStatementsTracker(
    private var periodsDownloadable: List<String>? = null,
    tracker: SimpleTrackingPresenter<in TrackingObject.AccountProfile> = SimpleTrackingPresenter(
        screenName = ScreenName.SETTINGS_BANK_STATEMENTS
    )
) {

    /**
     * The parameter has an in-projected type, so it is cast back to the invariant type; the cast
     * is unchecked because of erasure.
     */
    private val tracker = tracker as SimpleTrackingPresenter<TrackingObject.AccountProfile>
    /**
     * The lambda reads the field when it runs, so it uses the latest periods; when the field is
     * null the map gets no entry.
     */
    private val extraDataMapping: MutableMap<String, Any>.() -> Unit = {
        periodsDownloadable?.let { this[InputIdentifier.ExtraData.PERIODS_DOWNLOADABLE.trackingValue] = it }
    }

    /**
     * The trackable is set before any tracking method can be called.
     */
    init {
        this.tracker.provideTrackable(TrackingObject.AccountProfile())
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackPresented(
        statementPeriods: List<String>? = null,
        errorType: InputIdentifier.FormsErrorType = InputIdentifier.FormsErrorType.NONE
    ) {
        // The field is stored before tracking, so this action and later back presses carry these
        // periods; a null argument clears them.
        periodsDownloadable = statementPeriods
        tracker.trackAction(TrackingAction.Presented {
            it[InputIdentifier.ExtraData.ERROR_TYPE.trackingValue] =
                errorType.trackingValue
        }, data = extraDataMapping)
    }

    /**
     * The tapped period goes only into this action's data, and the stored list is not changed.
     */
    fun trackStatementTapped(statementPeriod: String) {
        tracker.trackAction(
            TrackingAction.ButtonTapped(InputIdentifier.Button.GETGO_MONEY_VIEW_STATEMENT)
        ) {
            this[InputIdentifier.ExtraData.STATEMENT_IDENTIFIER.trackingValue] = statementPeriod
        }
    }

    fun trackBackPressed() {
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK), data = extraDataMapping)
    }
}
