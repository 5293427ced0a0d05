/*
 * Marks the post-purchase survey as completed in mutable settings and records when that happened.
 */
package com.evmemex.surveys

import com.evmemex.datastore.model.MutableSettings
import com.evmemex.datastore.model.PostPurchaseState
import java.util.Date

internal object MarkSurveyCompleted : (MutableSettings) -> Unit {
    override fun invoke(settings: MutableSettings) {
        settings.content.postPurchaseInfo.state = PostPurchaseState.COMPLETED
        // Date() captures the current time at the moment invoke runs.
        settings.content.postPurchaseInfo.dateCompleted = Date()
    }
}
