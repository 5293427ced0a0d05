/*
 * Exposes the manual-transfer confirmation flow as RxJava streams of Result values. The OTP and
 * transfer calls run on the io scheduler, deliver on the ui scheduler, start with Loading and turn
 * any error into Error. Both go through ensureOnline, which emits only Offline when there is no
 * connection. After a transfer the context is refetched and written to the DAO that
 * observeBankingData reads.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.payments.i2gmoney.replaceWithResponse
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingProcessingDays
import com.evmemex.payments.i2gmoney.banking.otp.I2GMoneyBankingInitiateOtpAgent
import com.evmemex.payments.i2gmoney.banking.otp.I2gMoneyBankingInitiateOtpWorkflow.State
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails
import com.evmemex.payments.i2gmoney.network.I2gMoneyService
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.payments.i2gmoney.network.request.ManualTransferPayload
import com.evmemex.payments.i2gmoney.network.response.I2gMoneyContextResponse
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmit

import io.reactivex.Completable
import io.reactivex.Observable

/**
 * Every dependency defaults to a getDI lookup, so callers or tests can pass their own instances.
 */
class ManualTransferConfirmRepository(
    private val apiService: I2gMoneyService = getDI().instanceFromType(I2gMoneyService::class, null),
    private val i2gMoneyDao: I2gMoneyContextDao = getDI().instanceFromType(I2gMoneyContextDao::class, null),
    private val schedulers: RxSchedulers = getDI().instanceFromType(RxSchedulers::class, null),
    private val rxNetwork: RxNetwork = getDI().instanceFromType(RxNetwork::class, null),
    private val initiateOtpWorkflow: I2GMoneyBankingInitiateOtpAgent = I2GMoneyBankingInitiateOtpAgent(
        getDI().instanceFromType(ApiManager::class, null),
        getDI().instanceFromType(RxSchedulers::class, null)
    )
) {

    fun initiateUnitOtp(): Observable<Result<State>> {
        // Requests OTP data for the MANUAL_TRANSFER scope, so Loading comes first, then Success
        // with the workflow State or Error.
        val initiateUnitOtp = initiateOtpWorkflow.getDataForOtp(I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.MANUAL_TRANSFER)
            .toObservable()
            .map<Result<State>> { state -> Result.Success(state) }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .startWith(Result.Loading)
            .onErrorReturn { error -> Result.Error(error) }
        // Offline yields only Offline and the OTP chain is never subscribed.
        return ensureOnline { initiateUnitOtp }
    }

    fun transferFunds(customerToken: String, amount: Long): Observable<Result<Unit>> {
        // Success comes only after the transfer, the context refetch and the store replacement all
        // finish; a failure in any step becomes a single Error.
        val transferFunds = apiService.manualTransfer(ManualTransferPayload(amount, customerToken))
            .toObservable()
            .flatMap<Result<Unit>> {
                // The refetched context replaces the stored one, which observeBankingData reads.
                apiService.getI2gMoneyContext()
                    .toObservable()
                    .flatMap { data -> updateBanking(data).onCompleteEmit(Result.Success(Unit)) }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .startWith(Result.Loading)
            .onErrorReturn { error -> Result.Error(error) }
        return ensureOnline { transferFunds }
    }

    /**
     * Emits Success for each DAO value, pairing external account details with processing days;
     * there is no Loading and no switch to the ui scheduler, and an error ends the stream with
     * Error.
     */
    fun observeBankingData(): Observable<Result<Pair<I2gMoneyExternalBankDetails, I2gMoneyBankingProcessingDays>>> {
        return i2gMoneyDao.getI2gMoney().async().takeResults()
            .map<Result<Pair<I2gMoneyExternalBankDetails, I2gMoneyBankingProcessingDays>>> { data ->
                Result.Success(
                    Pair(
                        I2gMoneyExternalBankDetails.from(data.externalBankAccount),
                        I2gMoneyBankingProcessingDays.from(data.bankingDetails.partnerBankAccountSummary)
                    )
                )
            }
            .subscribeOn(schedulers.io())
            .onErrorReturn { error -> Result.Error(error) }
    }

    /**
     * Gives transferFunds the store write as a Completable to chain on.
     */
    private fun updateBanking(response: I2gMoneyContextResponse): Completable {
        return i2gMoneyDao.replaceWithResponse(response).async()
    }

    /**
     * The action is built only when the check reports true.
     */
    private fun <T> ensureOnline(action: () -> Observable<Result<T>>): Observable<Result<T>> {
        return rxNetwork.currentConnection().flatMapObservable { isConnected -> if (isConnected) action() else handleOffline() }
    }

    private fun handleOffline(): Observable<Result.Offline> {
        return Observable.just(Result.Offline)
    }

    /**
     * R is covariant and the data-less cases are Result<Nothing>, so Error, Offline and Loading
     * fit any Result<T> stream.
     */
    sealed class Result<out R> {
        data class Success<out T>(val data: T) : Result<T>()
        data class Error(val cause: Throwable) : Result<Nothing>()
        object Offline : Result<Nothing>()
        object Loading : Result<Nothing>()
    }

    // Receiver for the dependency lookups in the constructor defaults
    private companion object {
    }

}
