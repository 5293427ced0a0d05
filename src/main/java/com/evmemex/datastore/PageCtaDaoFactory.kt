/*
 * Builds the PageCta DAO for one account. The account scope supplies the RealmHelper,
 * generateBaseDao turns it into a generic DAO over PageCta, MutablePageCta and RealmPageCta, and
 * RealmPageCtaDao wraps the result.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutablePageCta
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.PageCta
import com.evmemex.datastore.model.PageCtaDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmPageCtaDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmPageCta
import org.koin.core.scope.Scope

internal object PageCtaDaoFactory : (Scope, AccountHolder) -> PageCtaDao {

    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): PageCtaDao {
        // Koin throws if the scope cannot supply a RealmHelper.
        val realmHelper: RealmHelper = accountScope.get()
        return RealmPageCtaDao(
            generateBaseDao<PageCta, MutablePageCta, RealmPageCta>(realmHelper)
        )
    }
}
