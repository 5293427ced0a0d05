/*
 * Builds the RecurringInvoice DAO for an account. The scope supplies the RealmHelper,
 * generateBaseDao produces a generic DAO over the model, its mutable form and the Realm entity,
 * and RealmRecurringInvoiceDao wraps it.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableRecurringInvoice
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.RecurringInvoice
import com.evmemex.datastore.model.RecurringInvoiceDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmRecurringInvoiceDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmRecurringInvoice
import org.koin.core.scope.Scope

internal object RecurringInvoiceDaoFactory : (Scope, AccountHolder) -> RecurringInvoiceDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): RecurringInvoiceDao {
        val realmHelper: RealmHelper = accountScope.get()
        return RealmRecurringInvoiceDao(
            generateBaseDao<RecurringInvoice, MutableRecurringInvoice, RealmRecurringInvoice>(realmHelper)
        )
    }
}
