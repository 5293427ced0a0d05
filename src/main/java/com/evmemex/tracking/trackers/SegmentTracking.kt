/*
 * Sends user identity and screen and event tracking to Segment through the Tracking interface.
 * identify() reads four sources (subscription plan, company settings, the card-payments feature
 * toggle and the store currency) on one scheduler and takes the first value of each. It joins them
 * into a SegmentIdentifyData and sends a single Segment identify call with traits. track, screen
 * and logout pass straight to the Analytics instance, with properties built by getProperties.
 */
package com.evmemex.tracking.trackers

import android.annotation.SuppressLint
import android.app.Application
import com.google.firebase.analytics.FirebaseAnalytics
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.allowed
import com.evmemex.di.getDI
import com.evmemex.formatForSegment
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.Quad
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingElement
import com.evmemex.tracking.TrackingElementScreen
import com.evmemex.tracking.TrackingEvent
import com.evmemex.tracking.providers.BillingTracker
import com.evmemex.tracking.providers.TrackingSession
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Function4
import java.util.Date

class SegmentTracking(
    private val application: Application,
    private val analytics: Analytics,
    private val session: TrackingSession
) : Tracking {

    /**
     * Field order matters: the zip lambda fills it by position and the subscriber reads it back by
     * destructuring, so reordering fields changes which values land in which traits.
     */
    private data class SegmentIdentifyData(
        val planUuid: String,
        val expiry: Date,
        val window: String,
        val country: String,
        val currencyCode: String,
        val paymentsAllowedByPartner: Boolean,
        val paymentsEnabledByUser: Boolean,
        val cardPaymentsEligible: Boolean,
        val playstoreCurrency: String?
    )

    /**
     * These DAOs and the billing tracker come from getDI() property delegates rather than the
     * constructor, so only the three constructor arguments need supplying.
     */
    private val subscriptionDao: SubscriptionDetailsDao by getDI().providerDelegate<SubscriptionDetailsDao>()
    private val settingsDao: SettingsDao by getDI().providerDelegate<SettingsDao>()
    private val featureDao: FeatureDao by getDI().providerDelegate<FeatureDao>()
    private val billingService: BillingTracker by getDI().providerDelegate<BillingTracker>()

    //Probably move these to a common place in settings logic
    private fun Settings.cardPaymentsEnabled() =
        content.companySettings.payments.cardPayments.stripe.status == CompanySettings.Payments.StripeSettings.Status.ENABLED

    /**
     * True for every Stripe status except INELIGIBLE, so a known but not ENABLED status still
     * counts as eligible.
     */
    private fun Settings.cardPaymentEligible() =
        content.companySettings.payments.cardPayments.stripe.status != CompanySettings.Payments.StripeSettings.Status.INELIGIBLE

    @SuppressLint("CheckResult")
    override fun identify() {
        // The same scheduler is shared by all four sources and by the zip that waits on them.
        val scheduler: Scheduler = I2GSchedulers.looperComputation

        // Skips results that fail valid() and keeps only the first valid one, so this emits at
        // most one plan triple.
        val subscriptionId = subscriptionDao.getOrCreate().async(scheduler)
            .filter { it.valid() }
            .map { it.result }
            .take(1)
            .map { Triple(it.currentPlan.uuid, it.currentPlan.expiry, it.currentPlan.window) }

        // defaultIfNotFound lets a default settings object stand in when none is stored, so this
        // source can still emit.
        val settingsId = settingsDao.getSettings(defaultIfNotFound = true)
            .async(scheduler)
            .filter { it.valid() }
            .map { it.result }
            .take(1)
            .map {
                Quad(
                    it.content.companySettings.country,
                    it.content.documentPresetSettings.currencyCode.currencyCode,
                    it.cardPaymentEligible(),
                    it.cardPaymentsEnabled()
                )
            }


        // This source has no valid() filter, and a null result maps to false, which reports
        // payments as not allowed.
        val cardPaymentFeatureAllowed = featureDao
            .getByFeatureName(Feature.Name.CARD_PAYMENTS)
            .async(scheduler)
            .take(1)
            .map { queryResult ->
                queryResult.result?.let { it.allowed(Feature.Toggle.WRITE) } ?: false
            }

        //validate only the first value and recalls are not necessary for segment
        val playstoreCurrency = billingService.getStoreCurrencyForTracking()
            .toObservable()
            .take(1)
            .subscribeOn(scheduler)
            .observeOn(scheduler)

        // zip emits only after every source has emitted once; because each source is limited to
        // one item, identify sends at most one call, and none if any source stays silent.
        Observable.zip(
            subscriptionId,
            settingsId,
            cardPaymentFeatureAllowed,
            playstoreCurrency,
            Function4 { (planUuid, expiry, window), (country, currencyCode, cardPaymentsEligible, paymentsEnabledByUser), paymentsAllowedByPartner, playstoreCurrencyCode ->
                SegmentIdentifyData(
                    planUuid,
                    expiry,
                    window,
                    country,
                    currencyCode,
                    cardPaymentsEligible,
                    paymentsEnabledByUser,
                    paymentsAllowedByPartner,
                    playstoreCurrencyCode.toNullable()
                )
            })
            .subscribe { (planUuid, expiry, window, country, currencyCode, partnerAllowedPayments, userEnabledPayments, cardPaymentsEligible, playstoreCurrency) ->
                val currentAccount = session.currentAccount()
                // The session is read when the zipped values arrive, not when identify() was
                // called.
                val userId = currentAccount.trackingId
                val traits = Traits().apply {
                    this.put("account_id", currentAccount.accountId)
                    this.put("i2g_user_id", currentAccount.userId)
                    this.put("plan_uuid", planUuid)
                    this.put("expiration_date", expiry.formatForSegment())
                    this.put("purchase_window", window)
                    this.put("company_country", country)
                    this.put("company_currency", currencyCode)
                    this.put("email", currentAccount.userName)
                    this.put(
                        "card_payment_status",
                        when {
                            // Needs both the Stripe eligibility and the feature toggle. For
                            // example, eligible, allowed and ENABLED gives "on". Eligible and
                            // allowed with any other non-INELIGIBLE status gives "off". INELIGIBLE
                            // or a denied toggle gives "ineligible".
                            cardPaymentsEligible && partnerAllowedPayments -> if (userEnabledPayments) "on" else "off"
                            else -> "ineligible"
                        }
                    )
                    this.put("app_store_currency", playstoreCurrency)
                    this.put("app_instance_id", FirebaseAnalytics.getInstance(application).firebaseInstanceId)
                }
                // The third argument, options, is null, so the call uses Segment's default
                // options.
                analytics.identify(userId, traits, null)
            }
    }

    override fun track(trackingEvent: TrackingEvent) {
        // Properties are built fresh for each event by getProperties.
        analytics.track(trackingEvent.name, trackingEvent.getProperties())
    }

    override fun screen(trackingElementObject: TrackingElementScreen) {
        // Passes a null category, so only the element name identifies the screen.
        analytics.screen(null, trackingElementObject.name, trackingElementObject.getProperties())
    }

    override fun logout() {
        // Clears Segment's stored identity so later events are not tied to the logged-out user.
        analytics.reset()
    }

    /**
     * Starts with an empty Properties and lets the element's dataMapping fill it in.
     */
    fun TrackingElement.getProperties(): Properties {
        return Properties().also {
            dataMapping.invoke(it)
        }
    }
}
