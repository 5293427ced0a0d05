/*
 * Builds a write transaction from a list of Realm blocks that the base class runs in order as one
 * transaction, and exposes it as a Completable. Transactions can be merged into one list or placed
 * ahead of a query. With the debug flag on, a main-thread handler throws unless the Completable
 * from asyncResult is subscribed within 3000 ms.
 */
package com.evmemex.datastore.realm.daocall

import android.os.Handler
import android.os.Looper
import com.evmemex.datastore.BlockTransactionDaoCall
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.rx.toCompletable
import io.reactivex.Completable
import io.reactivex.Scheduler
import io.realm.Realm

/**
 * The list stays private; the public constructor wraps a single block.
 */
class RealmTransactionDaoCall private constructor(
        realmHelper: RealmHelper,
        private val transactions: List<(Realm) -> Unit>
) : BaseRealmTransactionDaoCall<Unit, Completable>(realmHelper, { realm -> transactions.forEach { it(realm) } }),
        TransactionDaoCall {

    constructor(realmHelper: RealmHelper, transactions: (Realm) -> Unit) : this(realmHelper, listOf(transactions))

    private var handler: Handler? = null

    override fun asyncResult(scheduler: Scheduler): Completable {
        var stream = generateAsyncResult(scheduler)
                .toCompletable()
        // The timer starts when the stream is created and is cancelled by the first subscription.
        if (ENV.debug.crashOnTransactionNotSubscribed) {
            installBomb()
            stream = stream.doOnSubscribe { defuseBomb() }
        }
        return stream
    }

    private fun installBomb() {
        // handler is null unless the debug flag was on at construction, so this is then a no-op.
        handler?.sendEmptyMessageDelayed(1, 3000)
    }

    private fun defuseBomb() {
        handler?.removeMessages(1)
    }

    init {
        if (ENV.debug.crashOnTransactionNotSubscribed) {
            // Throwing inside the main-looper callback crashes the app on the main thread.
            handler = Handler(Looper.getMainLooper(), Handler.Callback { _ -> throw RuntimeException("Transaction id $id ($daoMethodCalled) was created (by calling async()) but never subscribed to (╯°□°)╯︵ ┻━┻") })
        }
    }

    // This call's blocks come first. A block call becomes a block that ignores the Realm, a
    // creation call is unwrapped to its transaction, and any other type throws.
    override fun combineWith(other: TransactionDaoCall): TransactionDaoCall = when (other) {
        is RealmTransactionDaoCall -> RealmTransactionDaoCall(realmHelper, transactions + other.transactions)
        is BlockTransactionDaoCall -> RealmTransactionDaoCall(realmHelper, transactions + { _: Realm -> other.block() })
        is RealmCreationDaoCall -> combineWith((other as RealmCreationDaoCall).transaction)
        else -> throw IllegalArgumentException("Must be combined with a RealmTransactionDaoCall - it's: ${other.javaClass.simpleName}")
    }

    // Only RealmQueryDaoCall is accepted; the cast throws for any other type.
    override fun <T> then(other: QueryDaoCall<T>): QueryDaoCall<T> {
        (other as RealmQueryDaoCall<*, *>).transaction = this
        return other
    }
}
