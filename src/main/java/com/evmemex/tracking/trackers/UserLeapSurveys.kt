/*
 * Forwards the app's generic tracking calls to the UserLeap survey SDK, narrowing raw events and
 * screen views to a small set of survey triggers. track and screen run the companion's
 * filterSprigEvent overloads. These map an event name plus its dataMapping extras, or a screen
 * name, to a SurveyEvent, or to null when nothing matches. A match goes to sendEventToSprig, which
 * checks the SPRIG_SURVEY feature toggle before calling UserLeap.track and posts a bus message
 * when a survey is ready. The SDK is configured on construction, and identify and logout pass the
 * current account's state to it.
 */
package com.evmemex.tracking.trackers

import android.annotation.SuppressLint
import android.app.Application
import com.evmemex.I2GEnvironment
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.di
import com.evmemex.di.providerDelegate
import com.evmemex.rx.Bus
import com.evmemex.rx.I2GSchedulers
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingElementScreen
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.providers.TrackingSession
import com.evmemex.tracking.toMap
import com.evmemex.tracking.trackers.UserLeapSurveys.SurveyEvent.*
import com.userleap.SurveyState
import com.userleap.UserLeap

/**
 * The init block configures the SDK, so di must already be able to provide I2GEnvironment when
 * this class is constructed.
 */
class UserLeapSurveys(
        private val application: Application,
        private val session: TrackingSession) : Tracking {
    private val env: I2GEnvironment by di.providerDelegate()
    private val featureDao: FeatureDao by di.providerDelegate()

    /**
     * trackingName is the string sent to UserLeap. The first nine entries use a survey_ prefix and
     * the last three have none.
     */
    enum class SurveyEvent(val trackingName: String) {
        APPOINTMENTS_VISITED("survey_appointments_list_visited"),
        APPOINTMENT_CREATED("survey_appointment_created"),
        ESTIMATE_SENT("survey_estimate_sent"),
        INVOICE_SENT("survey_invoice_sent"),
        PRODUCTS_VISITED("survey_items_list_visited"),
        PRODUCT_CREATED("survey_item_created"),
        PROJECTS_VISITED("survey_projects_list_visited"),
        TRACKED_TIME_ENTRY_CREATED("survey_time_tracking_entry_created"),
        TRACKED_TIME_LIST_VISITED("survey_time_tracking_list_visited"),

        HOME_SCREEN_PRESENTED("home_screen_presented"),

        ONBOARDING_COMPLETED("onboarding_completed"),

        STRIPE_MIGRATION_CANVAS_DISMISSED("stripe_migration_canvas_dismissed"),
    }

    companion object {
        /**
         * Two names, home_screen_presented and onboarding_completed, map directly. Five others go
         * to helpers that inspect dataMapping. Any other name gives null, so that event is
         * dropped.
         */
        fun filterSprigEvent(trackingEvent: TrackingEvent) = when (trackingEvent.name) {
            "home_screen_presented" -> HOME_SCREEN_PRESENTED
            "getgo_money_button_tapped" -> filterGetgoMoneyButtonTappedEvents(trackingEvent)
            "document_sent_success" -> filterDocumentSentEvents(trackingEvent)
            "input_saved" -> filterInputSavedEvents(trackingEvent)
            "input_button_tapped" -> filterInputButtonTappedEvents(trackingEvent)
            "onboarding_completed" -> ONBOARDING_COMPLETED
            "navigation_button_tapped" -> filterNavigationButtonTappedEvents(trackingEvent)
            else -> null
        }

        /**
         * Screen views match only by name against TRACKED_SCREEN_MAP, and unlisted screens give
         * null.
         */
        fun filterSprigEvent(screen: TrackingElementScreen): SurveyEvent?{
            return TRACKED_SCREEN_MAP[screen.name]
        }

        private fun filterDocumentSentEvents(trackingEvent: TrackingEvent): SurveyEvent? {
            // Example: a document_type equal to DocumentType.INVOICE.trackingName yields
            // INVOICE_SENT. A missing key or any other document type yields null.
            val documentType = trackingEvent.dataMapping.toMap()["document_type"]

            return when {
                documentType == null -> null
                documentType == DocumentType.INVOICE.trackingName -> INVOICE_SENT
                documentType == DocumentType.ESTIMATE.trackingName -> ESTIMATE_SENT
                else -> null
            }
        }

        private fun filterInputSavedEvents(trackingEvent: TrackingEvent): SurveyEvent? {
            val extraData = trackingEvent.dataMapping.toMap()

            // A missing screen name or input type returns null at once. The previously-existed
            // flag is read without an early return, because only the appointment case below uses
            // it.
            val screenName = extraData[InputIdentifier.ExtraData.SCREEN_NAME.trackingValue] ?: return null
            val inputType = extraData["input_type"] ?: return null
            val hasPreviousInput = extraData[InputIdentifier.ExtraData.PREVIOUSLY_EXISTED.trackingValue]

            when {
                // Only a first save counts here. hasPreviousInput must equal false, so an absent
                // flag (null) or true gives no APPOINTMENT_CREATED.
                screenName == ScreenName.NEW_APPOINTMENT.trackingValue
                        && inputType == InputType.APPOINTMENT.trackingName
                        && hasPreviousInput == false -> return APPOINTMENT_CREATED
            }
            when {
                // A tracked-time save on the draft screen matches whatever the previous-input flag
                // holds.
                screenName == ScreenName.DRAFT_TRACKED_TIME.trackingValue
                        && inputType == InputType.TRACKED_TIME.trackingName
                    -> return TRACKED_TIME_ENTRY_CREATED
            }

            return null
        }

        private fun filterInputButtonTappedEvents(trackingEvent: TrackingEvent): SurveyEvent? {

            val extraData = trackingEvent.dataMapping.toMap()

            // All three extras are required, and any missing one returns null before matching.
            val screenName = extraData[InputIdentifier.ExtraData.SCREEN_NAME.trackingValue] ?: return null
            val inputType = extraData["input_type"] ?: return null
            val buttonIdentifier = extraData["button_identifier"] ?: return null

            when {
                // Only the save button on the item edit screen, with an ITEM input type, maps to
                // PRODUCT_CREATED.
                screenName == ScreenName.ITEM_EDIT.trackingValue
                        && inputType == InputType.ITEM.trackingName
                        && buttonIdentifier == InputIdentifier.Button.SAVE.trackingValue
                    -> return PRODUCT_CREATED
            }

            return null
        }

        private fun filterNavigationButtonTappedEvents(trackingEvent: TrackingEvent): SurveyEvent? {

            val extraData = trackingEvent.dataMapping.toMap()

            val screenName = extraData[InputIdentifier.ExtraData.SCREEN_NAME.trackingValue] ?: return null
            val buttonIdentifier = extraData["button_identifier"] ?: return null

            when {
                // A tap on the time tracking button of the More screen counts as visiting the
                // tracked time list, which has no entry in TRACKED_SCREEN_MAP.
                screenName == ScreenName.MORE.trackingValue
                        && buttonIdentifier == InputIdentifier.Button.TIME_TRACKING.trackingValue
                    -> return TRACKED_TIME_LIST_VISITED
            }

            return null
        }

        private fun filterGetgoMoneyButtonTappedEvents(trackingEvent: TrackingEvent): SurveyEvent? {
            val extraData = trackingEvent.dataMapping.toMap()

            val screenName = extraData[InputIdentifier.ExtraData.SCREEN_NAME.trackingValue] ?: return null
            val buttonIdentifier = extraData["button_identifier"] ?: return null

            when {
                // Both the decommission reminder screen and its info button must match to produce
                // STRIPE_MIGRATION_CANVAS_DISMISSED.
                screenName == ScreenName.STRIPE_DECOMMISSION_REMINDER.trackingValue
                        && buttonIdentifier == InputIdentifier.Button.STRIPE_DECOMMISSION_STRIPE_DECOMMISSION_INFO.trackingValue
                    -> return STRIPE_MIGRATION_CANVAS_DISMISSED
            }

            return null
        }

        /**
         * The map is keyed by ScreenName tracking values. INVOICE_SENT and ESTIMATE_SENT come both
         * from these screens and from document_sent_success events.
         */
        private val TRACKED_SCREEN_MAP = mapOf(
                ScreenName.APPOINTMENT_LIST.trackingValue to APPOINTMENTS_VISITED,
                ScreenName.JOB_LIST.trackingValue to PROJECTS_VISITED,
                ScreenName.PRODUCT_LIST.trackingValue to PRODUCTS_VISITED,
                ScreenName.INVOICE_SENT_SCREEN.trackingValue to INVOICE_SENT,
                ScreenName.ESTIMATE_SENT_SCREEN.trackingValue to ESTIMATE_SENT
        )
    }

    /**
     * This runs after the delegated properties above are set up, so start can read env.
     */
    init {
        start()
    }

    override fun identify() {
        // Both values are read from session.currentAccount(), which is called separately for each
        // line.
        UserLeap.setUserIdentifier(session.currentAccount().trackingId)
        UserLeap.setEmailAddress(session.currentAccount().userName)
    }

    override fun track(trackingEvent: TrackingEvent) {
        filterSprigEvent(trackingEvent)?.let { sendEventToSprig(it.trackingName) }
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        filterSprigEvent(trackingElementObject)?.let { sendEventToSprig(it.trackingName) }
    }

    override fun logout() {
        UserLeap.logout()
    }

    fun start() {
        // The environment id comes from the injected env.keys.
        UserLeap.configure(application, env.keys.userLeap.environmentId)
    }

    @SuppressLint("CheckResult")
    private fun sendEventToSprig(eventName: String) {
        // The SPRIG_SURVEY toggle is looked up anew for every matched event, and the query is
        // scheduled through async on looperComputation.
        val run = featureDao
                .getByFeatureName(Feature.Name.SPRIG_SURVEY)
                .async(I2GSchedulers.looperComputation)
        run
                .takeSingleResult()
                .filter{it.allowed(Feature.Toggle.WRITE)}.subscribe {
                    // UserLeap reports the survey state through this callback. Only READY posts
                    // ShowUserLeap on Bus.Surveys, leaving the display to whatever listens there,
                    // and every other state is ignored.
                    UserLeap.track(eventName) { userLeapSurveyState ->
                        when (userLeapSurveyState) {
                            SurveyState.READY -> {
                                Bus.Surveys.send(Bus.Surveys.ShowUserLeap())
                            }
                            else -> {}
                        }
                    }
                }
    }
}
