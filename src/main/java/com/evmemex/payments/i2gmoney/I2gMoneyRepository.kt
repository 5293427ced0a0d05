/*
 * Exposes i2g money state as Rx streams whose items are Result values, so failures arrive as
 * Result.Error items instead of as stream errors. getAvailability pairs the first feature set
 * emission with one settings result and reconciles a requested availability with what the features
 * and card payment account status allow. observeBankingData passes through the banking workflow's
 * emissions, and observeCardPaymentsSettings maps each settings emission to card payment settings.
 * Every constructor default is a di lookup, so the container must be ready unless all dependencies
 * are passed in.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2gMoney
import com.evmemex.di.di
import com.evmemex.payments.i2gmoney.banking.BankingCommonWorkflow
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability.BANKING_ONLY
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability.BOTH
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability.CARD_PAYMENTS_ONLY
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability.UNKNOWN
import com.evmemex.rx.RxSchedulers
import io.reactivex.Observable
import io.reactivex.Single

class I2gMoneyRepository(
    private val featureDao: FeatureDao = di.instance(),
    private val schedulers: RxSchedulers = di.instance(),
    private val settingsDao: SettingsDao = di.instance(),
    private val bankingCommonWorkflow: BankingCommonWorkflow = BankingCommonWorkflow(
        i2gMoneyDao = di.instance(),
        settingsDao = di.instance(),
        schedulers = di.instance(),
    )
) {

    private companion object {}

    /**
     * Success carries the value and Error the throwable; typing Error as Result<Nothing> lets it
     * fit any Result<R> through the covariant parameter.
     */
    sealed class Result<out R> {
        data class Success<out T>(val data: T) : Result<T>()
        data class Error(val cause: Throwable) : Result<Nothing>()
    }

    /**
     * Takes a known [I2gMoneyAvailability] and makes sure that the configuration is sensible.
     *
     * @return A sensible [I2gMoneyAvailability] given the current feature flag and i2g.CCP
     * settings.
     */
    fun getAvailability(
        default: I2gMoneyAvailability?
    ): Single<Result<I2gMoneyAvailability>> = featureDao.getFeatureSetStream(FeatureSet.GETGO_MONEY_SETTINGS)
        .firstOrError()
        .zipWith(
            settingsDao.getSettings()
                .async().takeSingleResult()
                .map { I2gCcpSettings.from(it.content.companySettings.payments) }
        ) { features, i2gCcpSettings -> Pair(features, i2gCcpSettings) }
        .map<Result<I2gMoneyAvailability>> {
            val (features, i2gCcpSettings) = it
            // Card payments need write access to the ccp feature and an account status that is not
            // invalid, while banking needs only write access to the money feature.
            val isCardPaymentsEnabled = features.i2gCcp.hasWriteAccess &&
                !i2gCcpSettings.accountStatus.isInvalid()
            val isBankingEnabled = features.i2gMoney.hasWriteAccess

            // A non-null default can only be narrowed, never widened: BANKING_ONLY with banking
            // off but card payments on gives UNKNOWN, not CARD_PAYMENTS_ONLY.
            val plan = if (default != null) {
                when (default) {
                    // BOTH keeps whichever halves are still enabled, so it matches the result for
                    // a null default.
                    BOTH -> when {
                        isBankingEnabled && isCardPaymentsEnabled -> BOTH
                        isBankingEnabled -> BANKING_ONLY
                        isCardPaymentsEnabled -> CARD_PAYMENTS_ONLY
                        else -> UNKNOWN
                    }
                    BANKING_ONLY -> when {
                        isBankingEnabled -> BANKING_ONLY
                        else -> UNKNOWN
                    }
                    CARD_PAYMENTS_ONLY -> when {
                        isCardPaymentsEnabled -> CARD_PAYMENTS_ONLY
                        else -> UNKNOWN
                    }
                    UNKNOWN -> UNKNOWN
                }
            } else {
                when {
                    isBankingEnabled && isCardPaymentsEnabled -> BOTH
                    isBankingEnabled -> BANKING_ONLY
                    isCardPaymentsEnabled -> CARD_PAYMENTS_ONLY
                    else -> UNKNOWN
                }
            }

            // The result is delivered on the ui scheduler, and any failure from either source or
            // from this mapping becomes Result.Error, so the Single never fails.
            Result.Success(plan)
        }
        .observeOn(schedulers.ui())
        .onErrorReturn { Result.Error(it) }

    /**
     * Each banking emission becomes Success; an upstream error is emitted once as Result.Error and
     * then the stream completes.
     */
    fun observeBankingData(): Observable<Result<I2gMoneyBankingData>> =
        bankingCommonWorkflow.observeBanking()
        .map<Result<I2gMoneyBankingData>> { Result.Success(it) }
        .onErrorReturn { Result.Error(it) }

    fun observeCardPaymentsSettings(): Observable<Result<I2gCcpSettings>> =
        settingsDao.getSettings().async().takeResults()
            .map<Result<I2gCcpSettings>> {
                // This runs for every settings result, so each later settings change yields a
                // fresh Success on the io scheduler.
                val i2gCcpSettings = I2gCcpSettings.from(it.content.companySettings.payments)
                Result.Success(i2gCcpSettings)
            }
            .subscribeOn(schedulers.io())
            // wrap errors in a Result instead of propagating them
            .onErrorReturn { Result.Error(it) }
}
