/*
 * Supplies transaction details, documents and clients as Observable streams of a four-state
 * Result. For transaction info, a connection check runs first. Only when connected is the service
 * request subscribed on the io scheduler and mapped to Success or Error, with Loading emitted
 * ahead of it. Documents and clients are read once from their local DAOs, and a missing record or
 * a stream failure becomes Error.
 */
package com.evmemex.payments.transactioninfo

import com.evmemex.datastore.model.Client
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.di.getDI
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.payments.transactioninfo.data.TransactionInfo
import com.evmemex.payments.transactioninfo.data.TransactionInfoMapper
import com.evmemex.rx.RxSchedulers
import com.evmemex.uipattern.documentFetchingFailureText

import io.reactivex.Observable

class TransactionInfoRepository(
    private val documentDao: DocumentDao,
    private val clientDao: ClientDao,
    private val apiService: NappyService,
    private val schedulers: RxSchedulers,
    private val rxNetwork: RxNetwork
) {
    /**
     * Offline and Loading carry no payload, so they are typed Result<Nothing> and fit any
     * Result<T>. Error's message is optional text that can be shown to the user.
     */
    sealed class Result<out R> {
        data class Success<out T>(val data: T) : Result<T>()
        data class Error(val cause: Throwable, val message: CharSequence? = null) : Result<Nothing>()
        object Offline : Result<Nothing>()
        object Loading : Result<Nothing>()
    }

    fun getTransactionInfo(transactionId: String): Observable<Result<TransactionInfo>> {
        val fetchTransactionInfo = apiService.getTransactionInfo(transactionId)
            .map {
                when {
                    // Non-successful responses do not throw here. They become Error with the HTTP
                    // code, so a 404 yields "Bad Response: 404".
                    it.isSuccessful -> Result.Success(TransactionInfoMapper.map(it.bodyOrThrow()))
                    else -> Result.Error(IllegalStateException("Bad Response: ${it.code()}"))
                }
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .toObservable()
            .startWith(Result.Loading)
            .onErrorReturn { Result.Error(it) }
        // The chain is built eagerly but only subscribed inside the lambda once connected. Offline
        // subscribers therefore receive just Offline, with no Loading.
        return ensureOnline { fetchTransactionInfo }
    }

    fun getDocument(documentId: String, documentType: TransactionInfo.Document.DocumentType): Observable<Result<Document>> {
        // take(1) keeps only the first DAO emission, so later database changes are not delivered
        // and the stream completes.
        return documentDao.getByServerKey(documentId).async().take(1)
            .map {
                it.result?.let {
                    Result.Success(it)
                } ?: Result.Error(
                    IllegalStateException("document was not found."),
                    when (documentType) {
                        // A missing document gets its message from the matching local
                        // DocumentType. Any other type leaves the message null.
                        TransactionInfo.Document.DocumentType.INVOICE -> DocumentType.INVOICE
                        TransactionInfo.Document.DocumentType.ESTIMATE -> DocumentType.ESTIMATE
                        TransactionInfo.Document.DocumentType.PURCHASE_ORDER -> DocumentType.PURCHASE_ORDER
                        TransactionInfo.Document.DocumentType.CREDIT_MEMO -> DocumentType.CREDIT_MEMO
                        else -> null
                    }?.documentFetchingFailureText
                )
            }
            .onErrorReturn { Result.Error(it) }
    }

    fun getClient(clientId: String): Observable<Result<Client>> {
        return clientDao.getByServerKey(clientId).async().take(1)
            .map<Result<Client>> {
                it.result?.let {
                    Result.Success(it)
                } ?: throw IllegalStateException("client was not found.")
            }
            .onErrorReturn { Result.Error(it) }
    }

    // Runs the action only when a connection is available, otherwise emits Offline.
    private fun <T> ensureOnline(action: () -> Observable<Result<T>>): Observable<Result<T>> {
        // A failure of the connection check itself is not caught here, so it reaches the
        // subscriber as a stream error rather than a Result.
        return rxNetwork.currentConnection().flatMapObservable { isConnected ->
            when {
                isConnected -> action()
                else -> handleOffline()
            }
        }
    }

    private fun handleOffline(): Observable<Result.Offline> {
        return Observable.just(Result.Offline)
    }

    companion object {
        /**
         * Each parameter defaults to the DI container's instance, so a caller can replace any
         * single dependency.
         */
        fun create(
            documentDao: DocumentDao = getDI().instance(),
            clientDao: ClientDao = getDI().instance(),
            apiService: NappyService = getDI().instance(),
            schedulers: RxSchedulers = getDI().instance(),
            rxNetwork: RxNetwork = getDI().instance(),
            settingsDao: SettingsDao = getDI().instance()
        ): TransactionInfoRepository {
            return TransactionInfoRepository(
                documentDao,
                clientDao,
                apiService,
                schedulers,
                rxNetwork
            )
        }
    }
}
