/*
 * Builds the banner DAO. It takes the RealmHelper from the account scope, generates a base DAO
 * typed over the banner model, mutable model and Realm entity, then wraps it in RealmBannerDao.
 */
package com.evmemex.datastore

import com.evmemex.datastore.model.MutableBanner
import com.evmemex.auth.AccountHolder
import com.evmemex.datastore.model.Banner
import com.evmemex.datastore.model.BannerDao
import com.evmemex.datastore.realm.RealmHelper
import com.evmemex.datastore.realm.dao.RealmBannerDao
import com.evmemex.datastore.realm.dao.generateBaseDao
import com.evmemex.datastore.realm.entity.RealmBanner

import org.koin.core.scope.Scope

internal object BannerDaoFactory : (Scope, AccountHolder) -> BannerDao {
    /**
     * The three generic arguments must match RealmBannerDao's expected base types.
     */
    override fun invoke(accountScope: Scope, accountHolder: AccountHolder): BannerDao =
        accountScope.get<RealmHelper>()
            .let { helper ->
                RealmBannerDao(
                    generateBaseDao<Banner, MutableBanner, RealmBanner>(helper)
                )
            }
}
