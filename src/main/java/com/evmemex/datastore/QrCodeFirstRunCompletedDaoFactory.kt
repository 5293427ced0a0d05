/*
 * Builds the QrCodeFirstRunCompleted DAO for an account scope in the same shape as the other
 * per-type factories: it looks up the RealmHelper in the scope, builds a generic base DAO, then
 * wraps it in the type-specific Realm DAO.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableQrCodeFirstRunCompleted
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.QrCodeFirstRunCompleted
import com.evmemex.datastore.model.QrCodeFirstRunCompletedDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmQrCodeFirstRunCompletedDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmQrCodeFirstRunCompleted
import org.koin.core.scope.Scope

internal object QrCodeFirstRunCompletedDaoFactory : (Scope, AccountHolder) -> QrCodeFirstRunCompletedDao {

    /**
     * Each call builds a new DAO object around whatever helper the given scope returns.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): QrCodeFirstRunCompletedDao {
        val realmHelper: RealmHelper = accountScope.get()
        return RealmQrCodeFirstRunCompletedDao(
            generateBaseDao<QrCodeFirstRunCompleted, MutableQrCodeFirstRunCompleted, RealmQrCodeFirstRunCompleted>(realmHelper)
        )
    }
}
