/*
 * Stored entity pairing a feedback form with its screen name and last submit timestamp.
 */
package com.evmemex.datastore.model

interface FeedbackFormEntity: Entity {
    val form: FeedbackScreen
    val screenName: String
    val lastSubmitTimestamp: Long

    companion object : EntityCreator<FeedbackFormEntity, MutableFeedbackFormEntity> by EntityClassInfoEntityCreator(FeedbackFormEntity::class)
}
