/*
 * Declares the banner data access: a top-banner query and a replace that only touches banners of
 * the quota type.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.GenericReplaceableDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface BannerDao : Dao<Banner, MutableBanner>, GenericReplaceableDao<Banner> {

    fun getTopLevelBanner(): QueryDaoCall<Banner>
    fun replaceOnlyQuotaType(elements: List<Banner>): TransactionDaoCall

    companion object {
        /**
         * This is the banner type value used for quota banners.
         */
        const val TYPE_QUOTA: String = "quota_reached"
    }
}
