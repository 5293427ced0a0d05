/*
 * Reads and updates pagination records keyed by entity type: the lookup returns a QueryDaoCall,
 * while replacing the next-page URL or marking a type fetched returns a TransactionDaoCall.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.Dao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall

@Dao.ClassInfo(kClass = PaginationInfo::class)
@AutoGen.DaoInfo(api = DaoApi(PaginationInfo::class))
interface PaginationInfoDao : Dao<PaginationInfo, MutablePaginationInfo>
{
    fun getFor(entityType: PaginationInfo.EntityType): QueryDaoCall<PaginationInfo>
    fun replaceNextPageUrlFor(entityType: PaginationInfo.EntityType, paginationUrl: String?): TransactionDaoCall
    fun markEntityTypeFetched(entityType: PaginationInfo.EntityType): TransactionDaoCall
}
