/*
 * Storage for the app version notice: a query for the latest stored info and two write
 * transactions.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

interface AppVersionDao : Dao<AppVersion, MutableAppVersion> {
    val latestInfo: QueryDaoCall<AppVersion>

    fun storeLatestInfo(newInfo: AppVersion): TransactionDaoCall
    fun updateLastSuggestShownMillis(millis: Long): TransactionDaoCall
}
