/*
 * Serves banners from Realm, delegating the shared operations to the injected RealmDaoUtils and
 * adding a level-ordered lookup and two replacement transactions.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.DaoSortField
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.Banner
import com.evmemex.datastore.model.BannerDao
import com.evmemex.datastore.model.MutableBanner
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmBanner
import com.evmemex.datastore.realm.equalTo

class RealmBannerDao(
    private val realmDaoUtils: RealmDaoUtils<Banner, MutableBanner, RealmBanner>
) : RealmDaoUtils<Banner, MutableBanner, RealmBanner> by realmDaoUtils,
    GenericReplaceableDao<Banner>,
    BannerDao {

    private val baseRealmReplaceableDao = BaseRealmReplaceableDao(realmDaoUtils)

    /**
     * Yields the first banner of a query sorted by level.
     */
    override fun getTopLevelBanner(): QueryDaoCall<Banner> =
        RealmDaoCall.forQueryFirst(
            realmHelper,
            this,
            listOf(DaoSortField(RealmBanner::level))
        ) { this }

    /**
     * Full replacement is handled by BaseRealmReplaceableDao, which wraps the same RealmDaoUtils.
     */
    override fun replace(elements: Collection<Banner>): TransactionDaoCall =
        baseRealmReplaceableDao.replace(elements)

    // Swaps out only the banners of the "quota_reached" type, leaving other banners untouched.
    override fun replaceOnlyQuotaType(elements: List<Banner>): TransactionDaoCall =
        RealmDaoCall.forTransaction(realmHelper) {
            val quotaTypeQuery = createQuery().equalTo(RealmBanner::type, value = "quota_reached")
            val quotaTypeItems = quotaTypeQuery.findAll()
            // When no quota banners are stored, the delete is skipped.
            if (quotaTypeItems.isNotEmpty()) {
                // The delete is synced before the put, so the newly written banners cannot be
                // caught by it.
                delete(quotaTypeItems).sync()
            }
            // Elements are stored without filtering by type, so any banner passed in is written.
            put(elements).sync()
        }

}
