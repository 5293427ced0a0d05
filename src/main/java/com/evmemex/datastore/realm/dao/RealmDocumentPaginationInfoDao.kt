/*
 * Keeps pagination state per entity type in Realm: whether the type was ever fetched and its next
 * page URL. Both writers open a transaction and go through mutate, which reads the current record
 * with getFor, creates one if absent, applies the change and saves it with put.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.TransactionDaoCall
import com.evmemex.datastore.model.MutablePaginationInfo
import com.evmemex.datastore.model.PaginationInfo
import com.evmemex.datastore.model.PaginationInfo.EntityType
import com.evmemex.datastore.model.PaginationInfoDao
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmPaginationInfo
import com.evmemex.datastore.realm.equalTo

internal class RealmDocumentPaginationInfoDao(
        private val realmDaoUtils: RealmDaoUtils<PaginationInfo, MutablePaginationInfo, RealmPaginationInfo>
)
    : RealmDaoUtils<PaginationInfo, MutablePaginationInfo, RealmPaginationInfo> by realmDaoUtils,
    PaginationInfoDao {


    override fun markEntityTypeFetched(entityType: EntityType): TransactionDaoCall =
            RealmDaoCall.forTransaction(realmHelper) {
                mutate(entityType) { neverFetched = false }
            }

    override fun replaceNextPageUrlFor(entityType: EntityType, paginationUrl: String?): TransactionDaoCall =
            RealmDaoCall.forTransaction(realmHelper) {
                // A null paginationUrl is stored as given, replacing any earlier URL.
                mutate(entityType) { this.nextPageUrl = paginationUrl }
            }

    override fun getFor(entityType: EntityType): QueryDaoCall<PaginationInfo> =
            RealmDaoCall.forQueryFirst(
                    realmHelper = realmHelper,
                    dao = this) {
                // Filters on entityType and keeps the first match, so one record is returned per
                // type even if several exist.
                equalTo(RealmPaginationInfo::entityType, value = entityType)
            }


    // Falls back to a new, never fetched entry when none is stored for the entity type yet.
    private fun mutate(entityType: EntityType, block: MutablePaginationInfo.() -> Unit) {

        val paginationInfo = getFor(entityType).sync().result ?: PaginationInfo.newInstance {
            this.entityType = entityType
            this.neverFetched = true
        }

        (paginationInfo as MutablePaginationInfo).block()

        // Saves the changed record through the delegated put and waits for it with sync.
        put(paginationInfo).sync()
    }
}
