/*
 * Keeps a transaction's summary fields taken from an I2gCcpTransaction in a Parcelable form and
 * turns them into a TransactionInfo on demand. Ccp.from builds the holder, returning null when the
 * transaction, its id or its currency is missing. toTransactionInfo then builds a full model only
 * for the PAYMENT type, leaving the fields the source lacks null or empty. The sealed base lets
 * callers ask for a TransactionInfo without knowing which subtype they hold.
 */
package com.evmemex.payments.transactioninfo.data

import android.os.Parcelable
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpTransaction
import kotlinx.parcelize.Parcelize
import java.util.Currency
import java.util.Date

/**
 * A null result means the stored fields cannot form a TransactionInfo.
 */
sealed class TransactionPartialInfo {
    abstract fun toTransactionInfo(): TransactionInfo?

    @Parcelize
    data class Ccp(
        private val id: String,
        private val createdDate: Date,
        private val title: String,
        private val type: I2gCcpTransaction.TransactionType,
        private val status: I2gCcpTransaction.TransactionStatus,
        private val amount: Long,
        private val currency: Currency,
        private val cardLast4: String,
        private val cardType: I2gCcpTransaction.PaymentCardType
    ) : TransactionPartialInfo(), Parcelable {

        // Only PAYMENT becomes a TransactionInfo; any other type returns null, although from()
        // accepts it. The subtitle is an empty string, while disclaimer, document, feeIncentive,
        // payout and all fee fields are null. The method is always CREDIT_CARD.
        override fun toTransactionInfo(): TransactionInfo? {
            return when (type) {
                I2gCcpTransaction.TransactionType.PAYMENT -> TransactionInfo(
                    id = id,
                    createdDate = createdDate,
                    title = title,
                    subtitle = "",
                    disclaimer = null,
                    type = TransactionInfo.TransactionType.PAYMENT,
                    status = when (status) {
                        // The when has no else, so a status constant added to I2gCcpTransaction
                        // fails compilation here.
                        I2gCcpTransaction.TransactionStatus.SUCCEEDED -> TransactionInfo.TransactionStatus.SUCCEEDED
                        I2gCcpTransaction.TransactionStatus.PENDING -> TransactionInfo.TransactionStatus.PENDING
                        I2gCcpTransaction.TransactionStatus.FAILED -> TransactionInfo.TransactionStatus.FAILED
                    },
                    item = TransactionInfo.TransactionItem.Payment(
                        method = TransactionInfo.TransactionItem.Payment.PaymentMethod.CREDIT_CARD,
                        cardType = when (cardType) {
                            // Card types map by name; UNKNOWN stays UNKNOWN.
                            I2gCcpTransaction.PaymentCardType.VISA -> TransactionInfo.TransactionItem.Payment.PaymentCardType.VISA
                            I2gCcpTransaction.PaymentCardType.MASTER_CARD -> TransactionInfo.TransactionItem.Payment.PaymentCardType.MASTER_CARD
                            I2gCcpTransaction.PaymentCardType.AMEX -> TransactionInfo.TransactionItem.Payment.PaymentCardType.AMEX
                            I2gCcpTransaction.PaymentCardType.UNKNOWN -> TransactionInfo.TransactionItem.Payment.PaymentCardType.UNKNOWN
                        },
                        cardLast4 = cardLast4,
                        amountPaid = amount,
                        totalReceived = null,
                        tipPaid = null,
                        feePaid = null,
                        feeBase = null,
                        feePercentage = null,
                        currency = currency,
                    ),
                    document = null,
                    feeIncentive = null,
                    payout = null
                )
                else -> null
            }
        }

        companion object {
            /**
             * Copies every field except the checked id and currency unchanged. The type is not
             * checked, so the returned Ccp may produce null from toTransactionInfo.
             */
            fun from(transaction: I2gCcpTransaction?): Ccp? {
                if (transaction == null) {
                    return null
                }

                // The elvis return leaves from() early and also narrows id and currency to
                // non-null for the constructor.
                val id = transaction.id ?: return null
                val currency = transaction.currency ?: return null

                return Ccp(
                    id = id,
                    type = transaction.type,
                    status = transaction.status,
                    amount = transaction.amount,
                    currency = currency,
                    createdDate = transaction.createdDate,
                    title = transaction.title,
                    cardLast4 = transaction.cardLast4,
                    cardType = transaction.cardType
                )
            }
        }
    }
}
