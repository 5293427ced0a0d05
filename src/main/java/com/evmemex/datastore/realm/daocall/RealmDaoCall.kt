/*
 * Base class for Realm-backed datastore calls. The companion's factory methods choose the concrete
 * call class. Each instance may be executed once, through either sync or async, which hand off to
 * the subclass hooks syncResult and asyncResult. When the environment's global debug flag is on,
 * construction records stack-trace details naming the calling Dao and app code, and sync refuses
 * to run on the main thread.
 */
package com.evmemex.datastore.realm.daocall

import com.evmemex.I2GEnvironment
import com.evmemex.Ui
import com.evmemex.datastore.CreationDaoCall
import com.evmemex.datastore.DaoCall
import com.evmemex.datastore.DaoCallIdGenerator
import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmDaoUtils
import com.evmemex.di.LazyInjector

import io.reactivex.Scheduler
import io.realm.Realm
import io.realm.RealmModel
import io.realm.RealmQuery

abstract class RealmDaoCall<T, S>(protected val realmHelper: RealmHelper) : DaoCall<T, S> {

    companion object {
        /**
         * Shared by all instances; init and sync read its global debug flag.
         */
        @JvmStatic
        protected val ENV by LazyInjector.instance<I2GEnvironment>()

        /**
         * forQueryFirst and forQueryAll differ only in the mode they pass; sortFields defaults to
         * null.
         */
        fun <T, RE : RealmModel> forQueryFirst(
            realmHelper: RealmHelper,
            dao: RealmDaoUtils<*, *, RE>,
            sortFields: List<DaoSortField>? = null,
            queryBuilder: RealmQuery<RE>.() -> RealmQuery<RE>
        ) : QueryDaoCall<T> {
            return RealmQueryDaoCall(realmHelper, dao, RealmQueryDaoCall.Mode.QUERY_FIRST,
                queryBuilder, sortFields)
        }

        fun <T, RE : RealmModel> forQueryAll(
            realmHelper: RealmHelper,
            dao: RealmDaoUtils<*, *, RE>,
            sortFields: List<DaoSortField>? = null,
            queryBuilder: RealmQuery<RE>.() -> RealmQuery<RE>
        ) : QueryDaoCall<T> {
            return RealmQueryDaoCall(realmHelper, dao, RealmQueryDaoCall.Mode.QUERY_ALL,
                queryBuilder, sortFields)
        }

        fun forTransaction(realmHelper: RealmHelper, transaction: (Realm).() -> Unit) : TransactionDaoCall {
            return RealmTransactionDaoCall(realmHelper, transaction)
        }

        fun <T> forTransactionWithResult(
            realmHelper: RealmHelper,
            transaction: (Realm).() -> T
        ) : QueryDaoCall<T> {
            return RealmTransactionWithResultDaoCall<T>(realmHelper, transaction)
        }

        /**
         * Uses the same call class as forTransactionWithResult, but the block yields a
         * QueryDaoCall rather than a plain value.
         */
        fun <T> forTransactionWithQueryResult(
            realmHelper: RealmHelper,
            transaction: (Realm).() -> QueryDaoCall<T>
        ) : QueryDaoCall<T> {
            return RealmTransactionWithResultDaoCall(realmHelper, transaction)
        }

        fun forCreation(createdId: String, transaction: TransactionDaoCall): CreationDaoCall<String> {
            return RealmCreationDaoCall(createdId, transaction)
        }
    }

    /**
     * Each instance takes its id from the generator delegate, whereas RealmCreationDaoCall reuses
     * its transaction's id.
     */
    override val id: String by DaoCallIdGenerator()

    // Debugging properties
    protected var sourceMethods: List<String> = emptyList()
    protected var daoMethodCalled : String? = null
    protected var firstExternalSourceMethod: String? = null

    /**
     * Runs on every construction, so with debug on each call object captures one stack trace.
     */
    init {
        if (ENV.debug.globalEnabled) {
            val stackTrace = Exception().stackTrace

            // findLast takes the matching frame furthest from this constructor among classes whose
            // names end in Dao.
            daoMethodCalled =
                stackTrace.findLast { it.className.endsWith("Dao") }?.let { toSimpleString(it) }
            // First app frame outside of the datastore package
            firstExternalSourceMethod = stackTrace.find {
                !it.className.contains("datastore", true) && it.className.contains("evmemex", true)
            }?.let { toSimpleString(it) }
            // Keeps frames 4 through 9 inclusive, six entries, which skips the innermost frames
            // near this constructor.
            sourceMethods = stackTrace
                .slice(4..9)
                .map(::toSimpleString)
        }
    }

    private fun toSimpleString(frame: StackTraceElement): String {
        return "${frame.fileName} > ${frame.className}::${frame.methodName}() [${frame.lineNumber}]"
    }

    /**
     * Set after the first sync or async attempt, including one that threw, so any later attempt
     * fails in checkAlreadyExecuted.
     */
    private var isAlreadyExecuted = false

    private fun checkAlreadyExecuted() {
        if (isAlreadyExecuted) throw RuntimeException("Cannot execute multiple times")
    }

    override fun async(scheduler: Scheduler): S {
        checkAlreadyExecuted()
        try {
            return asyncResult(scheduler)
        } finally {
            // Set in finally, so an asyncResult that throws still marks the call as used.
            isAlreadyExecuted = true
        }
    }

    override fun sync(): T {
        checkAlreadyExecuted()
        // Enforced only when the global debug flag is on; otherwise sync may run on any thread.
        if (ENV.debug.globalEnabled && Ui.isMainThread()) {
            throw Error("Executing transaction on main thread! :|")
        }
        try {
            return syncResult()
        } finally {
            isAlreadyExecuted = true
        }
    }

    /**
     * Subclasses implement these hooks, and they are reached only through async and sync, which
     * guard against reuse.
     */
    protected abstract fun asyncResult(scheduler: Scheduler): S
    protected abstract fun syncResult(): T
}
