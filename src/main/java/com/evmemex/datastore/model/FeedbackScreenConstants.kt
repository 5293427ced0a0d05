/*
 * Keys feedback forms by name to a time window and a tracking screen; the only form, cancellation,
 * gets 28 days.
 */
package com.evmemex.datastore.model

import com.evmemex.tracking.ScreenName
import java.util.concurrent.TimeUnit

object FeedbackScreenConstants {
    const val IN_APP_CANCELLATION = "cancel_subscription"

    val feedbackFormTimeWindows = mapOf(
        IN_APP_CANCELLATION to Pair(28L, TimeUnit.DAYS)
    )

    val screenName = mapOf(
        IN_APP_CANCELLATION to ScreenName.CANCEL_SUBSCRIPTIONS
    )
}
