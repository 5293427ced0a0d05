/*
 * Exposes the instant payout onboarding state by combining the local settings store, the local I2G
 * money context store and remote calls. Read methods suspend on single store reads or expose the
 * settings as a stream mapped to InstantPayoutSettings. Write methods call the service first and
 * persist locally only after a successful response. Onboarding completion is the exception: it
 * updates the store, then queues a job.
 */
package com.evmemex.payments.i2gmoney.instantpayout

import com.birbit.android.jobqueue.JobManager
import com.evmemex.coroutines.await
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.di.DI
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.response.throwIfError
import com.evmemex.payments.i2gmoney.replaceWithResponse
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.EnableAutoPayoutPayload
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyContextResponse
import io.reactivex.Observable
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext

/**
 * Every dependency defaults to DI or Dispatchers.IO, so tests can pass fakes; two separate
 * I2gMoneyService parameters are kept.
 */
class InstantPayoutGetStartedRepository(
    private val i2gMoneyService: I2gMoneyService = DI.instance(),
    private val settingsDao: SettingsDao = DI.instance(),
    private val jobManager: JobManager = DI.instance(),
    private val rxNetwork: RxNetwork = DI.instance(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val i2gMoneyContextDao: I2gMoneyContextDao = DI.instance(),
    private val i2gMoneyApiService: I2gMoneyService = DI.instance(),
) {

    /**
     * Fetches from the network only when the stored context has no external bank account, so a
     * context that already has one is never refreshed here.
     */
    suspend fun fetchMoneyContext() {
        if (!isMoneyContextNotAvailable()) {
            return
        }

        val response: I2gMoneyContextResponse = i2gMoneyApiService
            .getI2gMoneyContext()
            .await(ioDispatcher)
        // The fetched response replaces the stored context, so a later isMoneyContextNotAvailable
        // reflects the server's answer.
        i2gMoneyContextDao
            .replaceWithResponse(response)
            .await()
    }

    /**
     * Emits again whenever the settings results change, each time rebuilt from the payments part
     * of the company settings.
     */
    fun instantPayoutSettingsObservable(): Observable<InstantPayoutSettings> =
        settingsDao.getSettings()
            .async()
            .takeResults()
            .map { settings ->
                InstantPayoutSettings.from(settings.content.companySettings.payments)
            }

    suspend fun isNetworkConnected(): Boolean =
        rxNetwork.currentConnection().await(ioDispatcher)

    /**
     * Enables or disables auto payout and stores the returned payment settings locally.
     */
    suspend fun toggleAutoPayout(enabled: Boolean) {
        val payload = EnableAutoPayoutPayload(enabled)
        val response = i2gMoneyService
            .enableAutoPayout(payload)
            .await(ioDispatcher)
        // Throw if non-success
        response.throwIfError()
        val settings: CompanySettings = response.bodyOrThrow()
        settingsDao.updatePayments(settings.payments).await()
    }

    /**
     * Marks instant payout onboarding as completed in the local DB
     * and dispatches a job to update the remote state.
     */
    suspend fun completeOnboarding() {
        // NonCancellable so the local update and the job still happen if the caller is cancelled
        withContext(NonCancellable) {
            // The local flag is written before the job is queued, so the job only starts after the
            // local update has finished.
            settingsDao.completeInstantPayoutOnboarding().await()
            jobManager.addJobInBackground(CompleteInstantPayoutOnboardingJob())
        }
    }

    /**
     * True when the stored I2G money context has no external bank account.
     */
    suspend fun isMoneyContextNotAvailable(): Boolean {
        return i2gMoneyContextDao.getI2gMoney().await().externalBankAccount == null
    }

    /**
     * Elvis binds tighter than ==, so this reads (isRtpEligible ?: false) == false; with no
     * external account, null becomes false and the result is true.
     */
    suspend fun isNotRtpEligible(): Boolean =
        i2gMoneyContextDao
            .getI2gMoney().await()
            .externalBankAccount
            ?.isRtpEligible ?: false == false

    /**
     * Reads the settings once and counts any link status other than linked as having no bank
     * account.
     */
    suspend fun hasNoBankAccount(): Boolean =
        !I2gCcpSettings.from(
            settingsDao.getSettings()
                .await()
                .content
                .companySettings
                .payments
        ).bankAccountLinkStatus.isLinked()

    /**
     * Uses the same single settings read as hasNoBankAccount, but tests for a pending
     * micro-deposit status.
     */
    suspend fun pendingVerifyMicroDeposit(): Boolean =
        I2gCcpSettings.from(
            settingsDao.getSettings()
                .await()
                .content
                .companySettings
                .payments
        ).bankAccountLinkStatus.isPendingMicroDeposit()

    private companion object
}
