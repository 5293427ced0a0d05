/*
 * Holds the content chosen for a stripe decommission prompt: incentive text, a message level, and
 * enum keys for the title, subtitle and legal terms. The decommission date stays private and is
 * exposed only as formatted text and a day count.
 */
package com.evmemex.document.nextbestaction.stripedecommission.data

import com.evmemex.Locales
import com.evmemex.daysDifferenceWith
import com.evmemex.formatLongNumeric
import java.util.Date
import kotlin.ranges.coerceAtLeast

data class StripeDecommissionBucket(
    val incentiveAmountText: String,
    private val decommissionDate: Date,
    val messageLevel: MessageLevel,
    val canvasSubtitle: CanvasSubtitle,
    val canvasTitle: CanvasTitle,
    val canvasTermsAndConditions: List<CanvasTermsAndConditions>
) {
    companion object {}

    enum class MessageLevel {
        MEDIUM, HARD;
    }

    enum class CanvasSubtitle {
        SUBTITLE_INSTANT_TRANSFERS,
        SUBTITLE_INSTANT_TRANSFERS_AND_TRANSACTION_FEES;
    }

    enum class CanvasTitle {
        HEADER;
    }

    enum class CanvasTermsAndConditions {
        LEGAL_INSTANT_TRANSFERS,
        LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES;
    }

    /**
     * Formatted with the app locale, not the device default.
     */
    val dateText: String
        get() = decommissionDate.formatLongNumeric(Locales.app)

    // Days left until the decommission date, never below zero
    fun getRemainingDays(now: Date = Date()): Long =
        decommissionDate.daysDifferenceWith(now, false).coerceAtLeast(0L)
}
