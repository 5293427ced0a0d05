/*
 * Wraps one banking transaction from the network response as display data for a list row.
 * fromTransaction copies every response field across one-to-one, and the getters derive the icon,
 * title pair, signed amount text, status subtitle and highlight flags from type, direction and
 * status alone. Nothing changes after construction, so the getters can be read in any order and as
 * often as needed.
 */
package com.evmemex.payments.i2gmoney.banking.data

import androidx.annotation.DrawableRes
import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.jobs.R
import com.evmemex.payments.i2gmoney.network.response.I2gBankingTransactionResponse
import java.util.Currency

data class I2gMoneyBankingTransactionItemData(
    private val id: String?,
    private val type: I2gBankingTransactionResponse.BankTransaction.TransactionType,
    val createdDate: String,
    private val direction: I2gBankingTransactionResponse.BankTransaction.TransactionDirection,
    internal val amount: Long,
    val currency: Currency,
    private val title: CharSequence,
    private val description: CharSequence,
    private val documentId: String?,
    private val clientId: String?,
    private val status: I2gBankingTransactionResponse.BankTransaction.Status
) {
    /**
     * Picks the row icon by transaction type; FEE shares the ATM icon, and any type not listed,
     * including ones added to the enum later, falls back to the bank icon.
     */
    @get:DrawableRes
    val icon: Int
        get() = when (type) {
            I2gBankingTransactionResponse.BankTransaction.TransactionType.AUTO_PAYOUT -> R.drawable.ic_logo_autotransfer_34_24
            I2gBankingTransactionResponse.BankTransaction.TransactionType.CARD_TRANSACTION,
            I2gBankingTransactionResponse.BankTransaction.TransactionType.CARD_REVERSAL_TRANSACTION,
            I2gBankingTransactionResponse.BankTransaction.TransactionType.PURCHASE_TRANSACTION -> R.drawable.ic_logo_dollar_sign_34_24
            I2gBankingTransactionResponse.BankTransaction.TransactionType.ATM_TRANSACTION,
            I2gBankingTransactionResponse.BankTransaction.TransactionType.FEE -> R.drawable.ic_logo_atm_34_24
            else -> R.drawable.ic_logo_bank_34_24
        }

    /**
     * First is the title and second the subtitle; AUTO_PAYOUT and FEE swap the server title for a
     * fixed string resource but keep the server description as subtitle.
     */
    val titleAndSubtitle: Pair<CharSequence, CharSequence>
        get() = when (type) {
            I2gBankingTransactionResponse.BankTransaction.TransactionType.AUTO_PAYOUT ->
                StringInfo(com.evmemex.invoice2goplus.R.string.evmemex_money_bank_transaction_autopayout)
                    .let { Pair(it, description) }
            I2gBankingTransactionResponse.BankTransaction.TransactionType.FEE ->
                StringInfo(com.evmemex.invoice2goplus.R.string.transaction_type_fee_title)
                    .let { Pair(it, description) }
            else -> Pair(title, description)
        }

    // Formatted amount, prefixed with "-" for outgoing transactions
    fun getAmount(): CharSequence {
        // Formats the absolute amount first so the sign is added as text rather than by negating
        // the Long.
        var result = amount.displayTextAsMoney(currency)

        // The when is exhaustive over direction, so adding a direction value forces a decision
        // here.
        when (direction) {
            I2gBankingTransactionResponse.BankTransaction.TransactionDirection.CREDIT -> Unit
            // Only DEBIT gets the sign, so formatted text X becomes "-X" while CREDIT stays X.
            I2gBankingTransactionResponse.BankTransaction.TransactionDirection.DEBIT -> {
                result = "-$result"
            }
        }

        return result
    }

    /**
     * True for PENDING and FAILED, matching exactly the statuses that get a non-empty
     * amountSubtitle.
     */
    val isAmountHighlighted: Boolean
        get() {
            return when (status) {
                I2gBankingTransactionResponse.BankTransaction.Status.PENDING,
                I2gBankingTransactionResponse.BankTransaction.Status.FAILED -> true
                else -> false
            }
        }


    val amountSubtitle: CharSequence
        get() {
            when (status) {
                I2gBankingTransactionResponse.BankTransaction.Status.PENDING ->
                    return StringInfo(com.evmemex.invoice2goplus.R.string.evmemex_money_bank_transaction_pending)

                I2gBankingTransactionResponse.BankTransaction.Status.FAILED ->
                    return StringInfo(com.evmemex.invoice2goplus.R.string.evmemex_money_bank_transaction_failed)

                else -> Unit
            }
            // Every status other than PENDING and FAILED shows no subtitle.
            return ""
        }

    /**
     * Narrower than isAmountHighlighted: a FAILED row sets both flags, a PENDING row only the
     * amount one.
     */
    val isCautionHighlighted: Boolean
        get() {
            return when (status) {
                I2gBankingTransactionResponse.BankTransaction.Status.FAILED -> true
                else -> false
            }
        }

    companion object {
        /**
         * Plain field mapping with no validation, so null id, documentId or clientId pass through
         * unchanged.
         */
        fun fromTransaction(transaction: I2gBankingTransactionResponse.BankTransaction): I2gMoneyBankingTransactionItemData =
            I2gMoneyBankingTransactionItemData(
                transaction.id,
                transaction.type,
                transaction.createdDate,
                transaction.direction,
                transaction.amount,
                transaction.currency,
                transaction.title,
                transaction.description,
                transaction.documentId,
                transaction.clientId,
                transaction.status
            )
    }

}
