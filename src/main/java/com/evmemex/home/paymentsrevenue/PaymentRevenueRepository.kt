/*
 * Builds a PaymentRevenueSettings from the company payment settings, the saved revenue record and
 * feature flags, and decides whether a revenue sync job is needed. getPaymentRevenueSettings
 * streams settings, then the revenue record, then the instant-transfer flag, and hands the three
 * to getPaymentRevenueState. syncPaymentRevenue builds the same state once through
 * shouldSyncPaymentRevenue and enqueues SyncPaymentRevenueJob only when that check passes. Every
 * DAO read is subscribed on the io scheduler.
 */
package com.evmemex.home.paymentsrevenue

import androidx.annotation.VisibleForTesting
import com.birbit.android.jobqueue.JobManager
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.PaymentsRevenue
import com.evmemex.datastore.model.PaymentsRevenueDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.cardPaymentsEnabled
import com.evmemex.datastore.model.isAchDebitEnabled
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.di.getDI
import com.evmemex.home.job.SyncPaymentRevenueJob
import com.evmemex.job.fancyAddRxJobInBackground
import com.evmemex.rx.onCompleteEmitSingleUnit
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.toTriple

import io.reactivex.Observable
import io.reactivex.Single

import java.util.Currency

import timber.log.Timber

/**
 * Each dependency defaults to getDI().instance(), so tests can pass in their own DAOs, schedulers
 * and job manager.
 */
class PaymentRevenueRepository(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val paymentsRevenueDao: PaymentsRevenueDao = getDI().instance(),
    private val schedulers: RxSchedulers = getDI().instance(),
    private val jobManager: JobManager = getDI().instance()
) {

    /**
     * Because each step uses switchMap, a new settings emission drops the running revenue and
     * feature subscriptions and starts fresh ones. A new revenue record or instant-transfer flag
     * also produces a new state.
     */
    fun getPaymentRevenueSettings(): Observable<PaymentRevenueSettings> =
        settingsDao
            .getSettings()
            .async()
            .takeResults()
            .switchMap { s -> paymentsRevenueDao.getOrCreate().async().takeResults().map { s to it } }
            .switchMap { (settings, savedPaymentRevenue) ->
                isInstantPayoutAllowed()
                    .map { isInstantPayoutAllowed ->
                        val paymentSettings = settings.content.companySettings.payments
                        getPaymentRevenueState(
                            paymentSettings, savedPaymentRevenue, isInstantPayoutAllowed
                        )
                    }
            }
            .subscribeOn(schedulers.io())

    /**
     * Emits Unit whether or not a sync was started, so callers cannot tell the two cases apart.
     */
    fun syncPaymentRevenue(): Single<Unit> = shouldSyncPaymentRevenue().flatMap {
        if (it) {
            sync()
        } else {
            Single.just(Unit)
        }
    }

    /**
     * Job errors are logged at verbose level and replaced with Unit, so a failed job never fails
     * syncPaymentRevenue. The result is delivered on the ui scheduler.
     */
    private fun sync(): Single<Unit> =
        jobManager
            .fancyAddRxJobInBackground(SyncPaymentRevenueJob())
            .onCompleteEmitSingleUnit()
            .observeOn(schedulers.ui())
            .onErrorReturn { throwable ->
                Timber.v(throwable, "Get payment revenue failed")
                Unit
            }

    /**
     * Uses the same PAYMENTS_REVENUE feature check as shouldSyncPaymentRevenue, but as a
     * continuing stream instead of a single result.
     */
    fun isPaymentsRevenueAllowed(): Observable<Boolean> = featureDao
        .isFeatureAllowed(Feature.Name.PAYMENTS_REVENUE, Feature.Toggle.WRITE, false)
        .async()
        .takeResults()

    private fun isInstantPayoutAllowed(): Observable<Boolean> = featureDao
        .isFeatureAllowed(Feature.Name.INSTANT_TRANSFER, Feature.Toggle.WRITE, false)
        .async()
        .takeResults()

    /**
     * Zips one result from each of the three sources. Instant payout is passed as false because it
     * only affects shouldShowBankTransfer, which isAnyPaymentOptionApproved ignores.
     */
    @VisibleForTesting
    internal fun shouldSyncPaymentRevenue(): Single<Boolean> = Single.zip(
        settingsDao.getSettings().async().takeSingleResult(),
        paymentsRevenueDao.getOrCreate().async().takeSingleResult(),
        featureDao.isFeatureAllowed(Feature.Name.PAYMENTS_REVENUE, Feature.Toggle.WRITE, false).async().takeSingleResult(),
        toTriple()
    )
        .map { (settings, savedPaymentsRevenue, hasFeature) ->
            val paymentRevenueState = getPaymentRevenueState(
                settings.content.companySettings.payments,
                savedPaymentsRevenue,
                false
            )
            // For example, if the feature is allowed, card payments are off and banking is
            // APPROVED, the result is true. If the feature is not allowed, the result is false
            // whatever the approvals are.
            hasFeature && paymentRevenueState.isAnyPaymentOptionApproved()
        }
        .subscribeOn(schedulers.io())


    @VisibleForTesting
    fun getPaymentRevenueState(
        paymentSettings: CompanySettings.Payments,
        paymentsRevenue: PaymentsRevenue,
        instantPayoutAllowed: Boolean
    ): PaymentRevenueSettings {
        // Each missing revenue bucket counts as 0 and a missing currency becomes USD. The bank
        // transfer amount feeds both shouldShowBankTransfer and the bankTransfer field.
        return PaymentRevenueSettings(
            isCreditCardApproved = creditCard(paymentSettings),
            isBankTransferApproved = bankTransfer(paymentSettings),
            isPaypalApproved = paypal(paymentSettings),
            shouldShowBankTransfer = shouldShowBankTransfer(
                instantPayoutAllowed,
                (paymentsRevenue.bankTransferRevenue?.last30DaysAmount ?: 0L)
            ),
            totalRevenue = (paymentsRevenue.paymentsTotalRevenue?.last30DaysAmount ?: 0L),
            currencyCode = paymentsRevenue.currencyCode ?: Currency.getInstance("USD"),
            lastUpdatedTimestamp = paymentsRevenue.lastUpdatedTimestamp,
            creditCardRevenue = (paymentsRevenue.creditCardRevenue?.last30DaysAmount ?: 0L),
            bankTransfer = (paymentsRevenue.bankTransferRevenue?.last30DaysAmount ?: 0L),
            paypalRevenue = (paymentsRevenue.paypalRevenue?.last30DaysAmount ?: 0L)
        )
    }

    /**
     * Approved if card payments are enabled or the ccp application is APPROVED. When i2gMoney or
     * ccp is null, only the first condition can make this true.
     */
    private fun creditCard(payments: CompanySettings.Payments): Boolean {
        return payments.cardPaymentsEnabled ||
            payments.i2gMoney?.ccp?.applicationStatus ==
            CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.APPROVED
    }

    /**
     * Same rule as creditCard, using ACH debit and the banking application status.
     */
    private fun bankTransfer(payments: CompanySettings.Payments): Boolean {
        return payments.isAchDebitEnabled ||
            payments.i2gMoney?.banking?.applicationStatus ==
            CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.APPROVED
    }

    private fun paypal(payments: CompanySettings.Payments): Boolean {
        return payments.paypalEcStatus == CompanySettings.Payments.PayPalStatus.COMPLETED
    }

    /**
     * For example, with instant payout allowed, an amount of 0 gives false and 500 gives true.
     * Without instant payout, the result is always true.
     */
    private fun shouldShowBankTransfer(instantPayoutAllowed: Boolean, bankTransferAmount: Long): Boolean {
        // Show if there was bank transfer revenue or instant payout is not allowed
        return bankTransferAmount > 0 || !instantPayoutAllowed
    }

    /**
     * The revenue values are last-30-day amounts taken from the saved record, in the record's
     * currency.
     */
    data class PaymentRevenueSettings(
        val isCreditCardApproved: Boolean,
        val isBankTransferApproved: Boolean,
        val isPaypalApproved: Boolean,
        val shouldShowBankTransfer: Boolean,
        val totalRevenue: Long,
        val currencyCode: Currency,
        val lastUpdatedTimestamp: Long,
        val creditCardRevenue: Long,
        val bankTransfer: Long,
        val paypalRevenue: Long
    ) {
        fun isAnyPaymentOptionApproved() = isCreditCardApproved || isBankTransferApproved || isPaypalApproved
    }

    private companion object
}
