/*
 * Account-scoped Koin definition that assembles the invoice DAO. A generated Realm base DAO over
 * RealmDocument gets a query creator limited to the INVOICE document type and a before-store
 * action built from the scope's ClientDao. It is then wrapped in RealmInvoiceDao along with
 * further dependencies from the same scope.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableInvoice
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.ClientDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Invoice
import com.evmemex.datastore.model.InvoiceDao
import com.evmemex.datastore.realm.dao.RealmGenericDocumentDao
import com.evmemex.datastore.realm.dao.RealmInvoiceDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmDocument
import org.koin.core.scope.Scope

internal object InvoiceDaoDefinition : (Scope, AccountHolder) -> InvoiceDao {
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): InvoiceDao {
        // Each of the eleven trailing accountScope.get() calls is resolved by the parameter type
        // RealmInvoiceDao declares at that position, so changing that constructor changes what the
        // account scope must provide.
        return RealmInvoiceDao(
            generateBaseDao<Invoice, MutableInvoice, RealmDocument>(
                accountScope.get(),
                persistentDao = null,
                RealmGenericDocumentDao.documentQueryCreator(DocumentType.INVOICE),
                RealmGenericDocumentDao.beforeStoreAction(accountScope.get<ClientDao>())
            ),
            accountScope.get(),
            accountScope.get(),
            accountScope.get(),
            accountScope.get(),
            accountScope.get(),
            accountScope.get(),
            accountScope.get(),
            accountScope.get(),
            accountScope.get(),
            accountScope.get(),
            accountScope.get()
        )
    }
}
