/*
 * Records, for each entity type, the URL of the next page to fetch and whether that type has ever
 * been fetched.
 */
package com.evmemex.datastore.model

@Entity.ClassInfo(kClass = PaginationInfo::class)
@AutoGen.EntityInfo(immutable = PaginationInfo::class, mutable = MutablePaginationInfo::class)
interface PaginationInfo : Entity {
    companion object : EntityCreator<PaginationInfo, MutablePaginationInfo> by EntityClassInfoEntityCreator(PaginationInfo::class) {
        /**
         * New records default to INVOICE with neverFetched true, so any other list type needs
         * entityType set after creation.
         */
        override val initBlock: (MutablePaginationInfo) -> Unit = {
            it.entityType = PaginationInfo.EntityType.INVOICE
            it.neverFetched = true
        }
    }

    enum class EntityType {
        INVOICE,
        ESTIMATE,
        CREDIT_MEMO,
        PURCHASE_ORDER,
        CLIENT,
        PRODUCT,
        EXPENSE,
        TRACKED_TIME,
        APPOINTMENT
    }

    val entityType: EntityType
    val nextPageUrl: String?
    val neverFetched: Boolean
}
