/*
 * Records analytics for the mark-deposit-as-paid screen. init loads the document, settings and
 * payment-request feature set from the DAOs, asks the offline payments helper to build a
 * trackable, and hands it to the tracking presenter. Each click method then sends one tracking
 * action and returns that send's Disposable. init should run before the click methods, since it is
 * the only place the trackable is provided.
 */
package com.evmemex.payments.offline.markaspaid

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.secondary.PaymentType
import com.evmemex.di.getDI
import com.evmemex.payments.offline.OfflinePaymentsModuleHelper
import com.evmemex.tracking.InputIdentifier.Button
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.disposables.Disposable

import timber.log.Timber

class MarkDepositAsPaidTracker(
    private val documentDao: DocumentDao = getDI().instanceFromType(DocumentDao::class, null),
    private val settingsDao: SettingsDao = getDI().instanceFromType(SettingsDao::class, null),
    private val featureDao: FeatureDao = getDI().instanceFromType(FeatureDao::class, null),
    private val helper: OfflinePaymentsModuleHelper = getDI().instanceFromType(
        OfflinePaymentsModuleHelper::class, null
    ),
    private val tracker: TrackingPresenter<TrackingObject.Document> = SimpleTrackingPresenter(
        screenName = ScreenName.DEPOSIT_MARK_AS_PAID
    )
) {

    /**
     * This is set only after a trackable has been provided. Later init calls are then no-ops,
     * while a call that returned early or threw can be retried.
     */
    private var initialised = false

    /**
     * Initialise the tracker with the id of the [Document]
     * will only work if the document exists in DB.
     */
    suspend fun init(documentId: String) {
        try {
            if (initialised) return

            // If the document is missing, init ends silently and leaves initialised false.
            val document = documentDao.get(documentId).await() ?: return
            val settings = settingsDao.getSettings().await()
            val paymentRequest = featureDao.getByFeatureSet(FeatureSet.DOC_PAYMENT_REQUEST).await()
            val tracked = helper.getTrackingObject(document, settings, paymentRequest)

            // If the helper returns null, init returns here without marking the tracker
            // initialised.
            tracker.provideTrackable(tracked ?: return)
            initialised = true
        } catch (e: Exception) {
            // Any failure from the lookups or the helper is logged and swallowed, so callers never
            // see it and initialised stays false.
            Timber.e(e, "Failed to initialize tracker")
        }
    }

    /**
     * The payment type's nameValue becomes the label of the radio action.
     */
    fun radioButtonClick(paymentType: PaymentType): Disposable = tracker.trackAction(
        TrackingAction.RadioTapped(paymentType.nameValue)
    )

    fun saveClick(): Disposable = tracker.trackAction(
        TrackingAction.ButtonTapped(Button.DONE)
    )

    /**
     * Closing the screen is tracked as a BACK button tap.
     */
    fun close(): Disposable = tracker.trackAction(
        TrackingAction.ButtonTapped(Button.BACK)
    )

    fun datePicked(): Disposable = tracker.trackAction(
        TrackingAction.ButtonTapped(Button.TRANSACTION_DATEPICKER)
    )

    // Receiver for the dependency lookups in the default constructor arguments
    private companion object
}
