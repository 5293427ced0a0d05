/*
 * Describes one card-payment transaction and works out how a list row shows it. The transaction
 * type is checked before the card brand when choosing the icon. The status decides the caution
 * text and both highlight flags.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import androidx.annotation.DrawableRes
import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.jobs.R
import java.util.Currency
import java.util.Date

data class I2gCcpTransaction(
        val id: String?,
        val createdDate: Date,
        val type: TransactionType,
        val status: TransactionStatus,
        val amount: Long,
        val currency: Currency?,
        val title: String,
        val subtitle: String,
        val cardLast4: String,
        val cardType: PaymentCardType,
        private val documentId: String?,
        private val clientId: String?,
        private val payoutMethod: PayoutMethod
) {

    enum class TransactionType {
        PAYMENT, REFUND, DISPUTE, PAYOUT, UNKNOWN
    }

    enum class PaymentCardType {
        VISA, MASTER_CARD, AMEX, UNKNOWN
    }

    enum class TransactionStatus {
        PENDING, FAILED, SUCCEEDED
    }

    enum class PayoutMethod {
        RTP,
        STANDARD_ACH,
        SAME_DAY_ACH,
        UNKNOWN
    }

    /**
     * Disputes, refunds and payouts get their own icons, and payouts use the instant icon only
     * when the method is RTP. Only payments and unknown types fall through to the card brand; an
     * unknown brand gets the generic logo.
     */
    @get:DrawableRes val icon get() = when (type) {
        TransactionType.DISPUTE -> R.drawable.ic_logo_dispute_34_24
        TransactionType.REFUND -> R.drawable.ic_logo_refund_34_24
        TransactionType.PAYOUT -> if(payoutMethod == PayoutMethod.RTP) R.drawable.ic_instant_payout_34_24
                                    else R.drawable.ic_logo_autotransfer_34_24
        else -> when (cardType) {
            PaymentCardType.VISA -> R.drawable.ic_logo_visa_34_24
            PaymentCardType.MASTER_CARD -> R.drawable.ic_logo_mastercard_34_24
            PaymentCardType.AMEX -> R.drawable.ic_logo_amex_34_24
            else -> R.drawable.ic_logo_ccp_34_24
        }
    }

    val amountText: String get() = amount.displayTextAsMoney(currency)
    /**
     * Only succeeded amounts are highlighted.
     */
    val isAmountHighlighted get() = status == TransactionStatus.SUCCEEDED

    /**
     * A succeeded status gives null, so no caution line is shown.
     */
    val cautionText: CharSequence? get() = when (status) {
        TransactionStatus.PENDING -> StringInfo(com.evmemex.invoice2goplus.R.string.ccp_transaction_caution_pending)
        TransactionStatus.FAILED -> StringInfo(com.evmemex.invoice2goplus.R.string.ccp_transaction_caution_failed)
        else -> null
    }
    /**
     * A pending transaction shows caution text but not highlighted; only a failure highlights it.
     */
    val isCautionHighlighted get() = status == TransactionStatus.FAILED
}
