/*
 * Keeps an I2gMoney external bank account in step between the server and local storage. Each
 * network result goes through I2gMoneyService and is written into I2gMoneyContextDao. The stored
 * externalBankAccount is then mapped into I2gMoneyExternalBankDetails. Link, unlink and
 * micro-deposit calls first reject non-successful responses. They then refresh settings and the
 * context one after the other, so storage is updated before the caller receives a value. Reads
 * come either from a DAO stream or from a one-shot DAO read combined with a feature flag.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.updatePayments
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateMicroDepositRequest
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyLinkBankAccountRequest
import com.evmemex.payments.i2gmoney.replaceWithResponse
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitSingle
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single

class I2gMoneyBankDetailsWorkflow(
    private val apiService: NappyService,
    private val i2gMoneyApiService: I2gMoneyService,
    private val settingsDao: SettingsDao,
    private val i2gMoneyDao: I2gMoneyContextDao,
    private val featureDao: FeatureDao,
    private val schedulers: RxSchedulers
) {

    /**
     * The response is written to the DAO before it is mapped, so a subscriber sees details only
     * after the write completes; a failed write fails the Single.
     */
    fun syncExternalBankDetails(): Single<I2gMoneyExternalBankDetails> {
        return i2gMoneyApiService.getI2gMoneyContext()
            .flatMap { i2gMoneyResponse ->
                i2gMoneyDao.replaceWithResponse(i2gMoneyResponse).async()
                    .onCompleteEmitSingle(i2gMoneyResponse)
            }
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
            .map { I2gMoneyExternalBankDetails.from(it.externalBankAccount) }
    }

    fun observeExternalBankDetails(): Observable<I2gMoneyExternalBankDetails> {
        // Reads storage rather than the network, so it reflects whatever syncExternalBankDetails,
        // syncContext or the link calls last stored.
        return i2gMoneyDao.getI2gMoney().async()
            .takeResults()
            .map { I2gMoneyExternalBankDetails.from(it.externalBankAccount) }
    }

    fun linkBankAccount(
        customerToken: String,
        plaidPublicToken: String,
        plaidAccountId: String
    ): Single<I2gMoneyExternalBankDetails> {
        return i2gMoneyApiService.linkExternalBankAccount(
            I2gMoneyLinkBankAccountRequest(
                customerToken,
                plaidPublicToken,
                plaidAccountId
            )
        )
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
            .map {
                // Turning a non-successful response into an error here stops both sync steps below
                // from running after a failed link.
                if (it.isSuccessful.not()) {
                    throw IllegalStateException("Bad Response: ${it.code()}")
                }
                // The value is built from the link response, but it reaches the caller only after
                // syncSettings and then syncContext complete; an error in either fails the Single
                // even though the link itself succeeded.
                I2gMoneyExternalBankDetails.from(it.bodyOrThrow().i2gMoneyContext.externalBankAccount)
            }
            .flatMap { externalBankingResult ->
                syncSettings().onCompleteEmitSingle(externalBankingResult)
            }
            .flatMap { externalBankingResult ->
                syncContext().onCompleteEmitSingle(externalBankingResult)
            }
    }

    fun unlinkBankAccount(): Single<I2gMoneyExternalBankDetails> {

        return i2gMoneyApiService.unlinkExternalBankAccount()
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
            .map {
                if (it.isSuccessful.not()) {
                    throw IllegalStateException("Bad Response: ${it.code()}")
                }
                // The response body is not read; stored context changes only through the
                // syncContext step that follows.
                I2gMoneyExternalBankDetails.NO_BANK_DETAILS
            }
            .flatMap { externalBankingResult ->
                syncSettings().onCompleteEmitSingle(externalBankingResult)
            }
            .flatMap { externalBankingResult ->
                syncContext().onCompleteEmitSingle(externalBankingResult)
            }
    }

    /**
     * Unlike link and unlink, results are observed on the ui scheduler, and the caller gets Unit
     * rather than bank details.
     */
    fun initiateMicroDeposit(plaidPublicToken: String): Observable<Unit> {
        return i2gMoneyApiService.initiateMicroDeposit(
            I2gMoneyInitiateMicroDepositRequest(
                plaidPublicToken
            )
        )
            .observeOn(schedulers.ui())
            .subscribeOn(schedulers.io())
            .map { response ->
                if (response.isSuccessful.not()) {
                    throw IllegalStateException("Bad Response: ${response.code()}")
                }
                response.bodyOrThrow()
            }
            .flatMapObservable {
                // Only the payments part of the returned settings is written, through
                // updatePayments, whereas syncSettings replaces the whole settings record.
                savePaymentSettings(it.payments).onCompleteEmit(Unit)
            }
            .flatMap {
                syncContext().onCompleteEmit(Unit)
            }
    }

    /**
     * True only when INSTANT_TRANSFER with WRITE is allowed and the stored account is not RTP
     * eligible: flag true with isRtpEligible false gives true, while flag false gives false
     * whatever the account.
     */
    fun checkInstantPayoutRtpIneligible(): Single<Boolean> {
        val instantPayoutFeatureEnableObservable =
            featureDao.isFeatureAllowed(
                Feature.Name.INSTANT_TRANSFER,
                Feature.Toggle.WRITE,
                false
            ).async().takeSingleResult()

        val externalBankDetailsObservable = i2gMoneyDao.getI2gMoney().async().takeSingleResult()
            .map { I2gMoneyExternalBankDetails.from(it.externalBankAccount) }
            .onErrorReturn { I2gMoneyExternalBankDetails.NO_BANK_DETAILS }

        return Single.zip(
            instantPayoutFeatureEnableObservable,
            externalBankDetailsObservable,
            { isInstantPayoutFeatureEnabled: Boolean,
              externalBankDetails: I2gMoneyExternalBankDetails ->
                isInstantPayoutFeatureEnabled && !externalBankDetails.isRtpEligible
            }
        ).onErrorReturn { false }
    }

    private fun syncSettings(): Completable {
        return Single.fromCallable {
            // execute() blocks the thread; wrapping it in fromCallable with subscribeOn io keeps
            // the call off the subscriber's thread.
            val response = apiService.settings().execute()
            when {
                response.isSuccessful -> response.bodyOrThrow()
                else -> throw IllegalStateException("Bad Response: ${response.code()}")
            }
        }
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
            .flatMapCompletable {
                settingsDao.replace(it.settings).async()
            }
    }

    private fun syncContext(): Completable {
        return i2gMoneyApiService.getI2gMoneyContext()
            .observeOn(schedulers.io())
            .subscribeOn(schedulers.io())
            .flatMapCompletable {
                // The whole stored context is replaced by the fresh server response, not merged
                // with it.
                i2gMoneyDao.replaceWithResponse(it).async()
            }
    }

    private fun savePaymentSettings(response: CompanySettings.Payments): Completable {
        return settingsDao.updatePayments(response).async()
    }
}
