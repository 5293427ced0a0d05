/*
 * Serves the PayPal settings screen: payment settings, transactions, linked clients and documents,
 * unlinking and the payment toggle, each as an Observable of the nested Result type. Settings are
 * read from the local settings store. Client and document lookups try the local DAO first, then
 * fetch from PayPalRemoteSource and store the fetched entity with putIfNotDirty. Unlinking,
 * toggling and transactions are handed to the injected workflows. Every stream except
 * observePayPalSettings, and except the cached branch of the two lookups, passes through
 * ensureOnline, which emits Offline instead of subscribing when there is no connection.
 */
package com.evmemex.payments.paypal.datasource

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DirtyEntity
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.BaseGetResponse
import com.evmemex.network.response.GetClientResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.payments.paypal.common.data.PayPalSettings
import com.evmemex.payments.paypal.pages.settings.PayPalTransaction
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.onCompleteEmit

import io.reactivex.Observable

class PayPalSettingsRepository(
    private val settingsDao: SettingsDao,
    private val clientDao: ClientDao,
    private val documentDao: DocumentDao,
    private val rxNetwork: RxNetwork,
    private val remoteSource: PayPalRemoteSource,
    private val schedulers: RxSchedulers,
    private val enablementWorkflow: PayPalEnablementWorkflow,
    private val unlinkWorkflow: PayPalUnlinkWorkflow,
    private val transactionWorkflow: PayPalTransactionWorkflow
) {

    companion object {
        /**
         * Creates one PayPalRemoteSource and passes it to the repository and to each agent, so
         * every request goes through the same instance; the enablement agent also gets a nested
         * PayPalOnboardingAgent, and every other dependency is fetched from getDI separately.
         */
        fun create(): PayPalSettingsRepository {
            val remoteSource = PayPalRemoteSource()
            return PayPalSettingsRepository(
                remoteSource = remoteSource,
                settingsDao = getDI().instance(),
                clientDao = getDI().instance(),
                documentDao = getDI().instance(),
                rxNetwork = getDI().instance(),
                schedulers = getDI().instance(),
                enablementWorkflow = SettingsPayPalEnablementAgent(
                    remoteSource = remoteSource,
                    settingsDao = getDI().instance(),
                    schedulers = getDI().instance(),
                    onboardingWorkflow = PayPalOnboardingAgent(
                        remoteSource = remoteSource,
                        settingsDao = getDI().instance(),
                        schedulers = getDI().instance()
                    )
                ),
                unlinkWorkflow = PayPalUnlinkAgent(
                    remoteSource = remoteSource,
                    settingsDao = getDI().instance(),
                    schedulers = getDI().instance()
                ),
                transactionWorkflow = PayPalTransactionAgent(
                    remoteSource = remoteSource,
                    schedulers = getDI().instance()
                )
            )
        }
    }

    /**
     * Unlike getTransactions there is no take(1), so every new emission from the settings DAO
     * produces a fresh Success; no Loading, Offline or Error is produced here, and errors pass
     * through unchanged.
     */
    fun observePayPalSettings(): Observable<Result<PayPalSettings>> =
        settingsDao.getSettings().async()
            .takeResults()
            .map {
                PayPalSettings.from(it.content.companySettings.payments)
            }.map {
                Result.Success(it) as Result<PayPalSettings>
            }

    /**
     * Takes a single settings snapshot, so a later change of onboarding status does not restart
     * the request.
     */
    fun getTransactions(url: String?): Observable<Result<PayPalTransactionWorkflow.State>> =
        settingsDao.getSettings().async()
            .takeResults()
            .take(1)
            .map {
               PayPalSettings.from(it.content.companySettings.payments)
            }
            .filter {
                // If onboarding is not COMPLETED, nothing gets past this filter, the workflow is
                // never called, and the stream completes without emitting.
                it.status == PayPalSettings.OnboardingStatus.COMPLETED
            }
            .switchMap {
                transactionWorkflow.getTransactions(url)
            }
            .map {
                Result.Success(it) as Result<PayPalTransactionWorkflow.State>
            }
            .ensureOnline()

    /**
     * Returns the cached client as a single Success without checking the connection; only the
     * remote fallback is wrapped in ensureOnline.
     */
    fun getClient(clientId: String): Observable<Result<Client>> {
        return clientDao.getByServerKey(clientId).async()
            .take(1)
            .flatMap {
                // take(1) above means this decision is made once, from the first local lookup
                // result.
                if (it.result != null) {
                    Observable.just(Result.Success(it.result) as Result<Client>)
                } else {
                    Observable.fromCallable {
                        val response = remoteSource.client(clientId).execute()
                        // A non-2xx response becomes an exception carrying the HTTP code, which
                        // the onErrorReturn at the end turns into Result.Error.
                        if (!response.isSuccessful) throw IllegalStateException("Bad Response: ${response.code()}")
                        response.bodyOrThrow<GetClientResponse>().entity
                    }.flatMap { fetchedClient ->
                        clientDao.putIfNotDirty(fetchedClient).async()
                            .onCompleteEmit(fetchedClient)
                    }.map {
                        // On the fallback path Loading is emitted first and then this Success;
                        // offline, ensureOnline replaces both with a single Offline.
                        Result.Success(it) as Result<Client>
                    }.subscribeOn(
                        schedulers.io()
                    ).observeOn(
                        schedulers.ui()
                    ).startWith(
                        Result.Loading as Result<Client>
                    ).ensureOnline()
                }
            }.onErrorReturn {
                // Catches errors from the DAO lookup, the fetch and the store alike, so the
                // subscriber gets Error and then completion instead of onError.
                Result.Error(it)
            }
    }

    fun getDocument(
        docId: String,
        docType: PayPalTransaction.Document.TransactionDocType
    ): Observable<Result<Document>> {
        return documentDao.getByServerKey(docId).async()
            .take(1)
            .flatMap {
                if (it.result != null) {
                    Observable.just(
                        Result.Success(it.result) as Result<Document>
                    )
                } else {
                    Observable.fromCallable {
                        // Only INVOICE and ESTIMATE have endpoints; any other type throws inside
                        // the callable and therefore ends as Result.Error.
                        val api = when (docType) {
                            PayPalTransaction.Document.TransactionDocType.INVOICE -> remoteSource.invoice(docId)
                            PayPalTransaction.Document.TransactionDocType.ESTIMATE -> remoteSource.estimate(docId)
                            else -> throw IllegalStateException("docType is unknown.")
                        }
                        val response = api.execute()
                        if (!response.isSuccessful) throw IllegalStateException("Bad Response: ${response.code()}")
                        // The entity is typed only as BaseGetResponse<*>; the cast to Document in
                        // the next step throws if it is not a Document, and that exception also
                        // becomes Result.Error.
                        response.bodyOrThrow<BaseGetResponse<*>>().entity
                    }.flatMap { fetchedDocument ->
                        documentDao.putIfNotDirty(fetchedDocument as Document).async()
                            .onCompleteEmit(fetchedDocument)
                    }.map {
                        (Result.Success(it) as Result<Document>)
                    }.subscribeOn(
                        schedulers.io()
                    ).observeOn(
                        schedulers.ui()
                    ).startWith(
                        Result.Loading as Result<Document>
                    ).ensureOnline()
                }
            }.onErrorReturn {
                Result.Error(it)
            }
    }

    fun unlinkAccount(): Observable<Result<PayPalUnlinkWorkflow.State>> {
       // Errors from the unlink workflow are not caught here and reach the subscriber as onError.
       return unlinkWorkflow.unlink()
            .map {
                Result.Success(it) as Result<PayPalUnlinkWorkflow.State>
            }
            .ensureOnline()
    }

    /**
     * Checking and unchecking both go to togglePayment; the Boolean is the only parameter, passed
     * in Params.
     */
    fun togglePayment(isChecked: Boolean): Observable<Result<PayPalEnablementWorkflow.State>> =
        enablementWorkflow.togglePayment(
            PayPalEnablementWorkflow.Params(
                isChecked = isChecked
            )
        ).map {
            Result.Success(it) as Result<PayPalEnablementWorkflow.State>
        }
            .ensureOnline()


    // Runs the source only when a connection is available, otherwise emits Offline.
    private fun <T> Observable<Result<T>>.ensureOnline(): Observable<Result<T>> {
        // The receiver is not subscribed until the connection value arrives, so a request is not
        // started while offline.
        return rxNetwork
            .currentConnection()
            .flatMapObservable {
                if (it) this else handleOffline()
            }
    }

    private fun handleOffline(): Observable<Result.Offline> {
        // Because Result is covariant and Offline is a Result<Nothing>, this single object fits
        // the Result<T> stream of any caller.
        return Observable.just(Result.Offline)
    }

    /**
     * Success is the only case that carries data; the `as Result<...>` casts elsewhere widen a
     * Success so that Loading, Error and Offline can share the same stream type.
     */
    sealed class Result<out R> {
        data class Success<out T>(val data: T) : Result<T>()
        data class Error(val cause: Throwable) : Result<Nothing>()
        object Offline : Result<Nothing>()
        object Loading : Result<Nothing>()
    }

}
