/*
 * Keeps recurring invoices in Realm, looked up by their invoice's server id, with all other DAO
 * work delegated to the wrapped RealmDaoUtils. Each put chains a removal transaction with the
 * delegate's put through combineWith.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutableRecurringInvoice
import com.evmemex.datastore.model.RecurringInvoice
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmRecurringInvoice
import com.evmemex.datastore.realm.equalTo

class RealmRecurringInvoiceDao(
    private val realmDaoUtils: RealmDaoUtils<RecurringInvoice,
            MutableRecurringInvoice,
            RealmRecurringInvoice>
) : RecurringInvoiceDao, RealmDaoUtils<RecurringInvoice,
        MutableRecurringInvoice,
        RealmRecurringInvoice> by realmDaoUtils {

    override fun getByInvoiceServerId(invoiceId: String?): QueryDaoCall<RecurringInvoice> {
        // A null id becomes an empty string, so the query compares against an empty string instead
        // of null.
        return RealmDaoCall.forQueryFirst(realmHelper, this) { equalTo(RealmRecurringInvoice::invoiceId, value = invoiceId.orEmpty()) }
    }

    override fun getByInvoiceServerIds(vararg invoiceId: String?): QueryDaoCall<List<RecurringInvoice>> {
        // Filters by the field name as a plain string, so renaming invoiceId in
        // RealmRecurringInvoice must be mirrored here.
        return RealmDaoCall.forQueryAll(realmHelper, this) { `in`("invoiceId", invoiceId) }
    }

    // Only one recurring invoice per invoice: drop any existing one before storing the new one.
    override fun put(e: RecurringInvoice): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            // The lookup and delete run synchronously inside this transaction block, so the old
            // record is gone by the time the block ends.
            with(getByInvoiceServerId(e.invoiceId).sync()) {
                if (null != result) {
                    delete(result!!).sync()
                }
            }
        }.combineWith(realmDaoUtils.put(e))

    // Storing a collection replaces everything stored so far.
    override fun put(elements: Collection<RecurringInvoice>): TransactionDaoCall =
        clear().combineWith(realmDaoUtils.put(elements))
}
