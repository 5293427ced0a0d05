/*
 * Sends app analytics to Segment through the injected Analytics client. track and screen pass an
 * event name along with properties that each element fills in through dataMapping, and logout
 * resets the client. identify zips one value from each of four reactive sources (subscription
 * plan, settings, the card-payments feature toggle and the billing store currency) and then
 * identifies the current session account with traits built from them. The DAOs and billing service
 * are held as provider functions and are invoked only inside identify.
 */
package com.evmemex.tracking

import com.evmemex.Session
import com.evmemex.auth.accountId
import com.evmemex.auth.trackingId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.auth.v1AuthToken
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.allowed
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.formatForSegment
import com.evmemex.paywall.billing.BillingService
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.Quad
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import io.reactivex.rxkotlin.Observables
import java.util.Date

class SegmentTracking(private val analytics: Analytics) : Tracking {

    private val subscriptionDao: () -> SubscriptionDetailsDao by LazyInjector.provider()
    private val settingsDao: () -> SettingsDao by LazyInjector.provider()
    private val featureDao: () -> FeatureDao by LazyInjector.provider()
    private val billingService: () -> BillingService by LazyInjector.provider()

    override fun setKey(key: String, value: Any?) {
        // no-op
    }

    /**
     * Fire-and-forget: the subscription is not kept, so it cannot be cancelled from here.
     */
    override fun identify() {
        // Passed to every source so the sources and the zip callback share the same scheduler.
        val scheduler = I2GSchedulers.looperComputation
        // zip emits only once every source has produced an item, and take(1) on each limits it to
        // one emission, so identify runs at most once per call; if any source completes without an
        // item, nothing is identified.
        Observables
            .zip(
                subscriptionDao().getOrCreate()
                        .async(scheduler)
                        .takeResults()
                        .take(1)
                        .map {
                            // Packs plan uuid, expiry and window so the zip lambda can destructure
                            // them by position.
                            Triple(
                                it.currentPlan.uuid,
                                it.currentPlan.expiry,
                                it.currentPlan.window
                            )
                        },
                settingsDao().getSettings(loadOffline = true)
                        .async(scheduler)
                        .takeResults()
                        .take(1)
                        .map {
                            // The order must match the zip lambda's destructuring; the two
                            // Booleans share a type, so swapping them here would compile and
                            // silently swap the partner and user payment flags.
                            Quad(
                                it.content.companySettings.country,
                                it.content.documentPresetSettings.currencyCode.currencyCode,
                                it.content.companySettings.payments.allowedByPartner,
                                it.content.companySettings.payments.enabledByUser
                            )
                        },
                featureDao().getByFeatureName(Feature.Name.CARD_PAYMENTS)
                        .async(scheduler)
                        .take(1)
                        .map { feature -> feature.result?.allowed(Feature.Toggle.WRITE) ?: false },
                billingService().storeCurrency
                        .toObservable()
                        .take(1)
                        .subscribeOn(scheduler)
                        .observeOn(scheduler)
            ) { (planUuid, expiry, window), (country, currencyCode, paymentsAllowedByPartner, paymentsEnabledByUser), cardPaymentsEligible, playstoreCurrency ->
                SegmentIdentifyData(
                    planUuid = planUuid,
                    expiry = expiry,
                    window = window,
                    country = country,
                    currencyCode = currencyCode,
                    paymentsAllowedByPartner = paymentsAllowedByPartner,
                    paymentsEnabledByUser = paymentsEnabledByUser,
                    cardPaymentsEligible = cardPaymentsEligible,
                    playstoreCurrency = playstoreCurrency.toNullable()
                )
            }
            .subscribe({ (planUuid, expiry, window, country, currencyCode, paymentsAllowedByPartner, paymentsEnabledByUser, cardPaymentsEligible, playstoreCurrency) ->
                val account = Session.currentAccount

                // Only accounts without a legacy v1 auth token are identified
                if (account.v1AuthToken.isNullOrEmpty()) {
                    // Uses trackingId as the Segment user id; the options argument is null.
                    analytics.identify(
                        account.trackingId,
                        Traits().apply {
                            put("account_id", account.accountId)
                            put("i2g_user_id", account.userId)
                            put("plan_uuid", planUuid)
                            put("expiration_date", expiry.formatForSegment())
                            put("purchase_window", window)
                            put("company_country", country)
                            put("company_currency", currencyCode)
                            put("email", account.userName)
                            // Example: eligible true, partner true, user false gives "off"; if
                            // either eligible or partner is false the result is "ineligible"
                            // whatever the user setting.
                            put(
                                "card_payment_status",
                                if (cardPaymentsEligible && paymentsAllowedByPartner) {
                                    if (paymentsEnabledByUser) "on" else "off"
                                } else {
                                    "ineligible"
                                }
                            )
                            // May be null, because the store currency is converted with
                            // toNullable.
                            put("app_store_currency", playstoreCurrency)
                        },
                        null
                    )
                }
            }, {
                // Identify is skipped when any source emits an error.
            })
    }

    /**
     * The event name becomes the Segment event and its mapped fields become the properties.
     */
    override fun track(trackingEvent: TrackingEvent) {
        analytics.track(trackingEvent.name, trackingEvent.getProperties())
    }

    /**
     * The category argument is always null; only the element name and properties are sent.
     */
    override fun screen(trackingElementObject: TrackingElementScreen) {
        analytics.screen(null, trackingElementObject.name, trackingElementObject.getProperties())
    }

    /**
     * Clears the identity set by identify, so later events are no longer tied to that user.
     */
    override fun logout() {
        analytics.reset()
    }

    /**
     * Member extension: each call builds a fresh Properties and lets the element write its own
     * fields into it.
     */
    fun TrackingElement.getProperties() = Properties().also {
        dataMapping(it)
    }

    /**
     * The component order matches the destructuring in identify's subscribe lambda, so reordering
     * fields changes which value lands in which variable.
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
}
