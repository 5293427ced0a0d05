/*
 * Account-scoped Koin definition that resolves the InvoiceDao registered in the same scope and
 * returns the DAO produced by its ephemeral() call.
 */
package com.evmemex.datastore

import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.EphemeralInvoiceDao
import com.evmemex.datastore.model.InvoiceDao
import org.koin.core.scope.Scope

internal object EphemeralInvoiceDaoDefinition : (Scope, AccountHolder) -> EphemeralInvoiceDao {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): EphemeralInvoiceDao {
        return accountScope.get<InvoiceDao>().ephemeral()
    }
}
