/*
 * Runs a caller-supplied Realm transaction and turns what it returns into a
 * QueryDaoCall.QueryResult, either on the calling thread or as an Observable. The transaction is
 * wrapped so that it runs under Datastore.withLock and stores its return value in
 * transactionResult. The sync path reads that value right after executing, and the async path
 * delivers it through the success callback. If the transaction returns another QueryDaoCall, that
 * call is run, with defaultIfNotFound applied when set. Any other value is wrapped directly.
 */
package com.evmemex.datastore.realm.daocall

import com.evmemex.Ui
import com.evmemex.datastore.Datastore
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.rx.I2GSchedulers
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

import io.reactivex.BackpressureStrategy
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.Scheduler
import io.realm.Realm

import timber.log.Timber

abstract class BaseRealmTransactionDaoCall<T, S> internal constructor(
    realmHelper: RealmHelper,
    transaction: (Realm) -> Any?
) : RealmDaoCall<QueryDaoCall.QueryResult<T>, S>(realmHelper) {

    /**
     * Applied to a nested QueryDaoCall returned by the transaction; when null, the nested call
     * runs unchanged.
     */
    protected var defaultIfNotFound: (() -> T)? = null

    /**
     * Shared by both result paths and overwritten by each run of wrappedTransaction, so it is read
     * only after the transaction finishes.
     */
    private var transactionResult: Optional<Any?> = Optional.absent()

    protected val wrappedTransaction: Realm.Transaction = Realm.Transaction { realm ->
        if (ENV.debug.globalEnabled && Ui.isMainThread()) {
            // With debugging enabled, a transaction reaching the main thread fails immediately.
            throw Error("Executing transaction on main thread! :|")
        }
        // execute the transaction
        transactionResult = Datastore.withLock {
            transaction(realm)
        }.toOptional()
    }

    /**
     * Emits the stored result once and then completes, so the create block in generateAsyncResult
     * yields a single item.
     */
    private fun successCallback(emitter: ObservableEmitter<Optional<Any?>>): Realm.Transaction.OnSuccess {
        return Realm.Transaction.OnSuccess {
            Timber.d("Transaction completed successfully: $id" + "\n\t$daoMethodCalled" + "\n\t$firstExternalSourceMethod")
            emitter.onNext(transactionResult)
            emitter.onComplete()
        }
    }

    private fun errorCallback(emitter: ObservableEmitter<Optional<Any?>>): Realm.Transaction.OnError {
        return Realm.Transaction.OnError { error: Throwable? ->
            Timber.e(error, "Error while executing transaction: $id\n" + sourceMethods.joinToString("\n"))
            // A null error still ends the stream with an exception instead of leaving subscribers
            // waiting.
            emitter.onError(error ?: Exception("Unknown error"))
        }
    }

    /**
     * The transaction starts from looperComputation. A nested QueryDaoCall result is switched to
     * its own async stream; otherwise the raw Optional passes through. Each item is then mapped to
     * a QueryResult on the given scheduler, and LATEST keeps only the newest pending item if the
     * consumer lags.
     */
    protected fun generateAsyncResult(scheduler: Scheduler): Observable<QueryDaoCall.QueryResult<T>> {
        // We need to resubscribe the resulting qudall to managed, but there wouldn't be a realm to do so in the children threads
        // Solution, resubscribe on the looper thread, and let the result propagate there in the scheduler passed in.
        return Observable
            .create<Optional<Any?>> { emitter ->
                Datastore.withLock {
                    realmHelper.useRealm {
                        it.executeTransactionAsync(wrappedTransaction, successCallback(emitter), errorCallback(emitter))
                    }
                }
            }
            .subscribeOn(I2GSchedulers.looperComputation)
            .switchMap { result ->
                (if (result.isPresent) {
                    (result.value as? QueryDaoCall<*>)?.let { call ->
                        defaultIfNotFound?.let { defaultIfNotFound: () -> T ->
                            @Suppress("UNCHECKED_CAST")
                            (call as QueryDaoCall<T>).withDefaultIfNotFound(defaultIfNotFound)
                        } ?: call
                    }?.let { call ->
                        call.async(scheduler)
                    }
                } else null)
                    ?: Observable.just(result)
            }
            .toFlowable(BackpressureStrategy.LATEST)
            .observeOn(scheduler)
            .map { item ->
                val unwrapped = if (item is Optional<*>) item.toNullable() else item

                // Results that are already a QueryResult from a nested call pass through; any
                // other value, such as a returned 3, becomes QueryResult(3).
                @Suppress("UNCHECKED_CAST")
                when (unwrapped) {
                    is QueryDaoCall.QueryResult<*> -> unwrapped as QueryDaoCall.QueryResult<T>
                    else -> QueryDaoCall.QueryResult(unwrapped as T)
                }
            }
            .toObservable()
    }

    /**
     * Blocks the calling thread until the transaction has run and the result is built.
     */
    override fun syncResult(): QueryDaoCall.QueryResult<T> {
        return realmHelper.useRealm { realm ->
            if (realm.isInTransaction)
                // Realm transactions cannot be nested, so inside an open one the body runs
                // directly.
                wrappedTransaction.execute(realm)
            else
                realm.executeTransaction(wrappedTransaction)

            // Same unwrapping as the async path, except that a nested call is resolved with
            // sync().
            val unwrapped = transactionResult.toNullable()
            (unwrapped as? QueryDaoCall<*>)?.let { call ->
                defaultIfNotFound?.let { defaultIfNotFound: () -> T ->
                    @Suppress("UNCHECKED_CAST")
                    (call as QueryDaoCall<T>).withDefaultIfNotFound(defaultIfNotFound)
                } ?: call
            }?.let { call ->
                call.sync() as QueryDaoCall.QueryResult<T>?
            } ?: QueryDaoCall.QueryResult(unwrapped as T)
        }
    }
}
