/*
 * Converts a network TransactionInfoResponse into the app's TransactionInfo model. The public
 * map(response) entry point copies the plain fields and hands each nested part to an overload of
 * map chosen by its parameter type. These parts are the type and status enums, the transaction
 * item, the optional document, the fee incentive and the payout. Nested objects are rebuilt field
 * by field and enums constant by constant. A nullable input yields a null output rather than an
 * error. Most enum mappers use exhaustive when expressions without else, so a constant added to a
 * response enum stops compilation until it is mapped here.
 */
package com.evmemex.payments.transactioninfo.data

import com.evmemex.network.response.transactionInfo.TransactionInfoResponse
import java.util.Currency

/**
 * Holds no state, so the map overloads can be called in any order and each result depends only on
 * its argument.
 */
internal object TransactionInfoMapper {
    /**
     * The item is picked by transactionInfo.type, but payout is mapped from transactionInfo.payout
     * whatever the type. So a PAYOUT transaction gets two separately built Payout objects from the
     * same data, one as item and one as payout. A PAYMENT transaction whose response also has a
     * payout still carries that payout.
     */
    fun map(response: TransactionInfoResponse): TransactionInfo {
        return TransactionInfo(
            id = response.transactionInfo.id,
            createdDate = response.transactionInfo.createdDate,
            title = response.transactionInfo.info.title,
            subtitle = response.transactionInfo.info.subtitle,
            disclaimer = response.transactionInfo.info.disclaimer,
            type = map(response.transactionInfo.type),
            status = map(response.transactionInfo.status),
            item = map(response.transactionInfo, response.transactionInfo.type),
            document = response.transactionInfo.document?.let { map(it) },
            feeIncentive = map(response.feeIncentive),
            payout = map(response.transactionInfo.payout)
        )
    }

    /**
     * A missing incentive gives null; otherwise balance and expiryDate are copied unchanged.
     */
    private fun map(feeIncentive: TransactionInfoResponse.FeeIncentive?): TransactionInfo.FeeIncentive? {
        return if (feeIncentive == null) null
        else TransactionInfo.FeeIncentive(
            balance = feeIncentive.balance,
            expiryDate = feeIncentive.expiryDate
        )
    }

    /**
     * The source field is chosen from the given transactionType, not from response.type, so
     * callers should pass the same transaction's type, as map(response) does. A type whose
     * matching field is null yields null; for example, REFUND with refund == null gives no item.
     * UNKNOWN always yields null, even when payment or payout is set.
     */
    fun map(
        response: TransactionInfoResponse.TransactionInfo,
        transactionType: TransactionInfoResponse.TransactionInfo.TransactionType
    ): TransactionInfo.TransactionItem? {
        return when (transactionType) {
            TransactionInfoResponse.TransactionInfo.TransactionType.PAYMENT -> response.payment?.let { map(it) }
            TransactionInfoResponse.TransactionInfo.TransactionType.PAYOUT -> response.payout?.let { map(it) }
            // Refund and dispute both come back as a Payment item, so only TransactionInfo.type
            // tells them apart from a real payment.
            TransactionInfoResponse.TransactionInfo.TransactionType.REFUND -> response.refund?.let { map(it.amount, it.currency) }
            TransactionInfoResponse.TransactionInfo.TransactionType.DISPUTE -> response.dispute?.let { map(it.amount, it.currency) }
            TransactionInfoResponse.TransactionInfo.TransactionType.UNKNOWN -> null
        }
    }

    /**
     * A refund or dispute carries only its amount and currency, shown as a payment of that amount
     * with no card, tip or fees.
     */
    private fun map(amount: Long, currency: Currency): TransactionInfo.TransactionItem.Payment {
        // Payment fields not passed here (feePaidByC2, totalFeeCharged, feeWaived, fundingSource,
        // fptEnabledAtPayment) take the Payment constructor's defaults.
        return TransactionInfo.TransactionItem.Payment(
            method = TransactionInfo.TransactionItem.Payment.PaymentMethod.UNKNOWN,
            cardType = TransactionInfo.TransactionItem.Payment.PaymentCardType.UNKNOWN,
            cardLast4 = null,
            amountPaid = amount,
            totalReceived = null,
            tipPaid = null,
            feePaid = null,
            feeBase = null,
            feePercentage = null,
            currency = currency,
        )
    }

    /**
     * Maps one to one by constant name. The when has no else, so a new response constant must get
     * a case here before the code compiles.
     */
    fun map(response: TransactionInfoResponse.TransactionInfo.TransactionType): TransactionInfo.TransactionType {
        return when (response) {
            TransactionInfoResponse.TransactionInfo.TransactionType.PAYMENT -> TransactionInfo.TransactionType.PAYMENT
            TransactionInfoResponse.TransactionInfo.TransactionType.PAYOUT -> TransactionInfo.TransactionType.PAYOUT
            TransactionInfoResponse.TransactionInfo.TransactionType.REFUND -> TransactionInfo.TransactionType.REFUND
            TransactionInfoResponse.TransactionInfo.TransactionType.DISPUTE -> TransactionInfo.TransactionType.DISPUTE
            TransactionInfoResponse.TransactionInfo.TransactionType.UNKNOWN -> TransactionInfo.TransactionType.UNKNOWN
        }
    }

    /**
     * Same one-to-one rule for status. UNKNOWN stays UNKNOWN and is not folded into FAILED or
     * PENDING.
     */
    fun map(response: TransactionInfoResponse.TransactionInfo.TransactionStatus): TransactionInfo.TransactionStatus {
        return when (response) {
            TransactionInfoResponse.TransactionInfo.TransactionStatus.SUCCEEDED -> TransactionInfo.TransactionStatus.SUCCEEDED
            TransactionInfoResponse.TransactionInfo.TransactionStatus.PENDING -> TransactionInfo.TransactionStatus.PENDING
            TransactionInfoResponse.TransactionInfo.TransactionStatus.FAILED -> TransactionInfo.TransactionStatus.FAILED
            TransactionInfoResponse.TransactionInfo.TransactionStatus.UNKNOWN -> TransactionInfo.TransactionStatus.UNKNOWN
        }
    }

    /**
     * Only method, cardType and fundingSource go through conversion overloads. Amounts, fees,
     * percentages and currency pass through unchanged, so their units are whatever the response
     * uses.
     */
    fun map(response: TransactionInfoResponse.TransactionInfo.Payment): TransactionInfo.TransactionItem.Payment {
        return TransactionInfo.TransactionItem.Payment(
            method = map(response.method),
            cardType = map(response.cardType),
            cardLast4 = response.cardLast4,
            amountPaid = response.amountPaid,
            totalReceived = response.totalReceived,
            tipPaid = response.tipPaid,
            feePaid = response.feePaid,
            feeBase = response.feeBase,
            feePercentage = response.feePercentage,
            currency = response.currency,
            feePaidByC2 = response.feePaidByC2,
            totalFeeCharged = response.totalFeeCharged,
            feeWaived = response.feeWaived,
            fundingSource = map(response.fundingSource),
            fptEnabledAtPayment = response.fptEnabledAtPayment,
        )
    }

    /**
     * Unlike the other enum mappers, this one has an else branch. Any constant besides CREDIT and
     * DEBIT becomes UNKNOWN, so new response constants compile without change. A null source stays
     * null through the safe call.
     */
    private fun map(fundingSource: TransactionInfoResponse.TransactionInfo.Payment.FundingSource?): TransactionInfo.TransactionItem.Payment.FundingSource? =
        fundingSource?.let {
            when (fundingSource) {
                TransactionInfoResponse.TransactionInfo.Payment.FundingSource.CREDIT -> TransactionInfo.TransactionItem.Payment.FundingSource.CREDIT
                TransactionInfoResponse.TransactionInfo.Payment.FundingSource.DEBIT -> TransactionInfo.TransactionItem.Payment.FundingSource.DEBIT
                else -> TransactionInfo.TransactionItem.Payment.FundingSource.UNKNOWN
            }
        }

    /**
     * All six payment methods map by name. Having no else means a new response method fails
     * compilation here.
     */
    fun map(response: TransactionInfoResponse.TransactionInfo.Payment.PaymentMethod): TransactionInfo.TransactionItem.Payment.PaymentMethod {
        return when (response) {
            TransactionInfoResponse.TransactionInfo.Payment.PaymentMethod.CREDIT_CARD -> TransactionInfo.TransactionItem.Payment.PaymentMethod.CREDIT_CARD
            TransactionInfoResponse.TransactionInfo.Payment.PaymentMethod.BANK_TRANSFER -> TransactionInfo.TransactionItem.Payment.PaymentMethod.BANK_TRANSFER
            TransactionInfoResponse.TransactionInfo.Payment.PaymentMethod.CHARGE_A_CARD -> TransactionInfo.TransactionItem.Payment.PaymentMethod.CHARGE_A_CARD
            TransactionInfoResponse.TransactionInfo.Payment.PaymentMethod.APPLE_PAY -> TransactionInfo.TransactionItem.Payment.PaymentMethod.APPLE_PAY
            TransactionInfoResponse.TransactionInfo.Payment.PaymentMethod.GOOGLE_PAY -> TransactionInfo.TransactionItem.Payment.PaymentMethod.GOOGLE_PAY
            TransactionInfoResponse.TransactionInfo.Payment.PaymentMethod.UNKNOWN -> TransactionInfo.TransactionItem.Payment.PaymentMethod.UNKNOWN
        }
    }

    /**
     * Card types map by name, with UNKNOWN kept as UNKNOWN.
     */
    fun map(response: TransactionInfoResponse.TransactionInfo.Payment.PaymentCardType): TransactionInfo.TransactionItem.Payment.PaymentCardType {
        return when (response) {
            TransactionInfoResponse.TransactionInfo.Payment.PaymentCardType.VISA -> TransactionInfo.TransactionItem.Payment.PaymentCardType.VISA
            TransactionInfoResponse.TransactionInfo.Payment.PaymentCardType.MASTER_CARD -> TransactionInfo.TransactionItem.Payment.PaymentCardType.MASTER_CARD
            TransactionInfoResponse.TransactionInfo.Payment.PaymentCardType.AMEX -> TransactionInfo.TransactionItem.Payment.PaymentCardType.AMEX
            TransactionInfoResponse.TransactionInfo.Payment.PaymentCardType.UNKNOWN -> TransactionInfo.TransactionItem.Payment.PaymentCardType.UNKNOWN
        }
    }

    /**
     * Used both for the item of a PAYOUT transaction and for the standalone payout field, and each
     * call builds a new object. The payout method goes through the private PayoutMethod overload.
     */
    fun map(payout: TransactionInfoResponse.TransactionInfo.Payout?): TransactionInfo.TransactionItem.Payout? {
        return payout?.let {
            TransactionInfo.TransactionItem.Payout(
                amount = it.amount,
                feeAmount = it.feeAmount,
                feePercentage = it.feePercentage,
                payoutMethod = map(it.method),
                currency = it.currency
            )
        }
    }

    /**
     * Copies the ids and number as they are; only documentType is converted.
     */
    fun map(response: TransactionInfoResponse.TransactionInfo.Document): TransactionInfo.Document {
        return TransactionInfo.Document(
            documentId = response.documentId,
            clientId = response.clientId,
            documentType = map(response.documentType),
            documentNumber = response.documentNumber
        )
    }

    /**
     * Document types map one to one by name, with no fallback branch.
     */
    fun map(response: TransactionInfoResponse.TransactionInfo.Document.DocumentType): TransactionInfo.Document.DocumentType {
        return when (response) {
            TransactionInfoResponse.TransactionInfo.Document.DocumentType.INVOICE -> TransactionInfo.Document.DocumentType.INVOICE
            TransactionInfoResponse.TransactionInfo.Document.DocumentType.ESTIMATE -> TransactionInfo.Document.DocumentType.ESTIMATE
            TransactionInfoResponse.TransactionInfo.Document.DocumentType.PURCHASE_ORDER -> TransactionInfo.Document.DocumentType.PURCHASE_ORDER
            TransactionInfoResponse.TransactionInfo.Document.DocumentType.CREDIT_MEMO -> TransactionInfo.Document.DocumentType.CREDIT_MEMO
            TransactionInfoResponse.TransactionInfo.Document.DocumentType.UNKNOWN -> TransactionInfo.Document.DocumentType.UNKNOWN
        }
    }

    /**
     * Private because only the Payout overload uses it. STANDARD_ACH, SAME_DAY_ACH, RTP and
     * UNKNOWN map by name.
     */
    private fun map(method: TransactionInfoResponse.TransactionInfo.Payout.PayoutMethod): TransactionInfo.TransactionItem.Payout.PayoutMethod {
        return when (method) {
            TransactionInfoResponse.TransactionInfo.Payout.PayoutMethod.STANDARD_ACH -> TransactionInfo.TransactionItem.Payout.PayoutMethod.STANDARD_ACH
            TransactionInfoResponse.TransactionInfo.Payout.PayoutMethod.SAME_DAY_ACH -> TransactionInfo.TransactionItem.Payout.PayoutMethod.SAME_DAY_ACH
            TransactionInfoResponse.TransactionInfo.Payout.PayoutMethod.RTP -> TransactionInfo.TransactionItem.Payout.PayoutMethod.RTP
            TransactionInfoResponse.TransactionInfo.Payout.PayoutMethod.UNKNOWN -> TransactionInfo.TransactionItem.Payout.PayoutMethod.UNKNOWN
        }
    }
}
