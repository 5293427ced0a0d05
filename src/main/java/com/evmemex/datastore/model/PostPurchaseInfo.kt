/*
 * Read-only post-purchase entity whose companion delegates EntityCreator to an
 * EntityClassInfoEntityCreator built from PostPurchaseInfo::class.
 */
package com.evmemex.datastore.model

import java.util.Date

interface PostPurchaseInfo : Entity {
    val dateCompleted: Date?
    val priority: String?
    val state: PostPurchaseState?
    val yearsInBusiness: String?

    companion object : EntityCreator<PostPurchaseInfo, MutablePostPurchaseInfo> by EntityClassInfoEntityCreator(PostPurchaseInfo::class)
}
