/*
 * Sends analytics events for the estimate deposit screen. init must succeed first: it loads the
 * document, settings and the payment-request feature, builds a document tracking object through
 * the helper and hands it to tracker. Toggle taps are reported through tracker, while the dialog's
 * display and dismissal go through a separate dialog tracker; both default to the ESTIMATE_DEPOSIT
 * screen.
 */
package com.evmemex.payments.offline.deposit

import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.di.getDI
import com.evmemex.payments.offline.OfflinePaymentsModuleHelper
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import timber.log.Timber

class DepositOfflinePaymentTracker(
    private val documentDao: DocumentDao = getDI().instance(),
    private val settingsDao: SettingsDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val helper: OfflinePaymentsModuleHelper = getDI().instance(),
    private val dialogTracker: TrackingPresenter<in TrackingObject.Dialog> =
        SimpleTrackingPresenter(ScreenName.ESTIMATE_DEPOSIT),
    private val tracker: TrackingPresenter<in TrackingObject.Document> =
        SimpleTrackingPresenter(ScreenName.ESTIMATE_DEPOSIT),
) {

    /**
     * Set only once a tracking object has been provided, so a call that returned early or failed
     * lets later calls retry.
     */
    private var initialized = false

    suspend fun init(documentId: String) {
        try {
            if (initialized) return

            // An unknown document ends init quietly, leaving initialized false.
            val document = documentDao.get(documentId).await()
                ?: return

            val settings = settingsDao.getSettings().await()

            // If the DAO returns a different feature type, the cast throws and the catch below
            // logs it.
            val docPaymentRequestFeature =
                featureDao.getByFeatureSet(FeatureSet.DOC_PAYMENT_REQUEST).await()
                        as FeatureSet.DOC_PAYMENT_REQUEST

            val trackingObject = helper.getTrackingObject(document, settings, docPaymentRequestFeature)
            // A null tracking object exits before initialized is set.
            tracker.provideTrackable(trackingObject ?: return)
            initialized = true
        } catch (e: Exception) {
            // Errors are only logged and never rethrown, so tracking failures cannot interrupt the
            // caller.
            Timber.e(e, "Tracking initialization failed")
        }
    }

    fun toggleTapped(type: PaymentType, checked: Boolean) {
        tracker.trackAction(
            TrackingAction.ToggleTapped(
                type.nameValue,
                checked
            )
        )
    }

    fun showDialog() {
        dialogTracker.provideTrackable(
            TrackingObject.Dialog(InputIdentifier.Dialog.Identifier.ESTIMATE_DEPOSIT_DIALOG)
        )
    }

    fun trackDialogDismissed() {
        // Dismissal is recorded as a tap on the "okay" button.
        dialogTracker.trackAction(
            TrackingAction.ButtonTapped(TrackingIdentifiers.ButtonOkay.id)
        )
    }

    private enum class TrackingIdentifiers(val id: String) {
        ButtonOkay("okay")
    }

    // Receiver for DI lookups in constructor defaults
    private companion object
}
