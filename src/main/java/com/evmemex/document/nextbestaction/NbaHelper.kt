/*
 * Turns a Stripe decommission feature payload into a StripeDecommissionBucket and decides whether
 * each next-best-action banner or canvas should show. Parsing returns null for an incomplete
 * payload, and the Stripe checks treat a null bucket as nothing to show, so parse output can be
 * fed straight into them. Time gates compare a stored epoch-millisecond value with the current
 * clock minus a fixed number of hours. The object holds no state; apart from reading the system
 * clock, every function depends only on its arguments.
 */
package com.evmemex.document.nextbestaction

import com.evmemex.datastore.model.feature.payload.StripeDecommissionPayload
import com.evmemex.document.nextbestaction.stripedecommission.data.StripeDecommissionBucket
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import java.util.Date
import java.util.concurrent.TimeUnit

object NbaHelper {

    fun parseStripeDecommissionPayload(payload: StripeDecommissionPayload): StripeDecommissionBucket? {
        // Destructuring is by position, so these names follow the payload's component order; if
        // that order changes, values are silently assigned to the wrong names.
        val (decommissionDate, messageLevel, legalText, subtitle, title, termsAndConditions) = payload
        // legalText is not in this check because it is required only when the fees legal term is
        // present, which the next check handles.
        if (decommissionDate == null || messageLevel == null || title == null || subtitle == null || termsAndConditions == null) {
            return null
        }

        // For example, terms [LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES] with legalText ""
        // returns null. Terms [LEGAL_INSTANT_TRANSFERS] with a null legalText passes and ends up
        // with an empty incentive text.
        if (termsAndConditions.contains(StripeDecommissionPayload.CanvasTermsAndConditions.LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES) &&
            legalText.isNullOrEmpty()) {
            return null
        }

        // Each payload enum maps one-to-one to a bucket enum through whens with no else branch, so
        // a new payload constant will not compile until it is mapped; an empty terms list is
        // accepted and stays empty.
        return StripeDecommissionBucket(
            incentiveAmountText = legalText.orEmpty(),
            decommissionDate = decommissionDate,
            messageLevel = when(messageLevel) {
                StripeDecommissionPayload.MessageLevel.MEDIUM -> StripeDecommissionBucket.MessageLevel.MEDIUM
                StripeDecommissionPayload.MessageLevel.HARD -> StripeDecommissionBucket.MessageLevel.HARD
            },
            canvasSubtitle = when (subtitle) {
                StripeDecommissionPayload.CanvasSubtitle.SUBTITLE_INSTANT_TRANSFERS -> StripeDecommissionBucket.CanvasSubtitle.SUBTITLE_INSTANT_TRANSFERS
                StripeDecommissionPayload.CanvasSubtitle.SUBTITLE_INSTANT_TRANSFERS_AND_TRANSACTION_FEES -> StripeDecommissionBucket.CanvasSubtitle.SUBTITLE_INSTANT_TRANSFERS_AND_TRANSACTION_FEES
            },
            canvasTitle = when (title) {
                StripeDecommissionPayload.CanvasTitle.HEADER -> {
                    StripeDecommissionBucket.CanvasTitle.HEADER
                }
            },
            canvasTermsAndConditions = termsAndConditions.map { conditions ->
                when (conditions) {
                    StripeDecommissionPayload.CanvasTermsAndConditions.LEGAL_INSTANT_TRANSFERS -> StripeDecommissionBucket.CanvasTermsAndConditions.LEGAL_INSTANT_TRANSFERS
                    StripeDecommissionPayload.CanvasTermsAndConditions.LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES -> StripeDecommissionBucket.CanvasTermsAndConditions.LEGAL_INSTANT_TRANSFERS_AND_TRANSACTION_FEES
                }
            }
        )
    }

    fun shouldShowNextBestActionBanner(
        decommissionBucket: StripeDecommissionBucket?,
        isStripeCheckedGlobally: Boolean
    ): Boolean {
        // Unlike the canvas, the banner has no time limit; it shows whenever decommission is
        // required.
        return isStripeDecommissionRequired(
            decommissionBucket = decommissionBucket,
            isStripeCheckedGlobally = isStripeCheckedGlobally
        )
    }

    fun shouldShowNextBestActionCanvasAfterInvoiceSent(
        decommissionBucket: StripeDecommissionBucket?,
        isStripeCheckedGlobally: Boolean,
        lastShownMills: Long
    ): Boolean {
        val stripeDecommissionRequired = isStripeDecommissionRequired(decommissionBucket, isStripeCheckedGlobally)
        // Uses a 12-hour gap. For example, last shown 13 hours ago passes and 11 hours ago blocks;
        // a lastShownMills of 0 always passes.
        val elapsedEnoughTime = isElapsedEnoughTime(lastShownMills, 12L)

        return stripeDecommissionRequired && elapsedEnoughTime
    }

    fun shouldShowNextBestActionBankLinkingCanvas(
        ccpSettings: I2gCcpSettings,
        isCcpCheckedForThisDocument: Boolean
    ): Boolean {
        // All three conditions must hold: application approved, bank account still unlinked, and
        // CCP checked on this document.
        val ccpStateApproved = ccpSettings.applicationStatus.isApproved()
        val bankLinkingIsPending = ccpSettings.bankAccountLinkStatus.isUnlinked()

        return ccpStateApproved && bankLinkingIsPending && isCcpCheckedForThisDocument
    }

    fun shouldShowNextBestActionMicroDepositCanvas(
        ccpSettings: I2gCcpSettings,
        isCcpCheckedForThisDocument: Boolean,
        lastMicroDepositInitiatedDate: Date?
    ): Boolean {

        // A null date counts as enough time elapsed, so the canvas may show at once; otherwise the
        // last initiation must be more than 24 hours old.
        val isElapsedEnoughTime = lastMicroDepositInitiatedDate?.let { isElapsedEnoughTime(it.time, 24L) } ?: true
        val ccpStateApproved = ccpSettings.applicationStatus.isApproved()
        val bankStatusIsPendingMicroDeposit = ccpSettings.bankAccountLinkStatus.isPendingMicroDeposit()

        return ccpStateApproved && bankStatusIsPendingMicroDeposit && isElapsedEnoughTime && isCcpCheckedForThisDocument
    }

    /**
     * Maps each level to the lowercase string sent for tracking.
     */
    fun getMessagingLevelTrackingValue(messageLevel: StripeDecommissionBucket.MessageLevel): String {
        return when(messageLevel) {
            StripeDecommissionBucket.MessageLevel.MEDIUM -> "medium"
            StripeDecommissionBucket.MessageLevel.HARD -> "hard"
        }
    }

    private fun isElapsedEnoughTime(lastTime: Long, timeoutHours: Long): Boolean {
       // The comparison is strictly less-than, so a timestamp exactly timeoutHours old still
       // counts as not elapsed; a timestamp in the future never passes.
       return  (lastTime < getCurrentTimeMills() - getHoursInMills(timeoutHours))
    }

    private fun getCurrentTimeMills() = System.currentTimeMillis()

    private fun getHoursInMills(timeoutHours: Long): Long {
        // Converts hours to milliseconds, e.g. 12 gives 43,200,000 and 24 gives 86,400,000.
        return TimeUnit.MILLISECONDS.convert(timeoutHours, TimeUnit.HOURS)
    }

    fun isStripeDecommissionRequired(
        decommissionBucket: StripeDecommissionBucket?,
        isStripeCheckedGlobally: Boolean
    ): Boolean {
        // A bucket alone is not enough; the global Stripe flag must also be set, and both banner
        // and canvas decisions depend on this.
        return decommissionBucket != null && isStripeCheckedGlobally
    }
}
