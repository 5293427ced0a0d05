/*
 * Converts the stored partner bank account summary into a display model of balances and limits.
 * The top-level from() returns null when no summary is stored. Otherwise it copies the balances
 * and pay-limit flag, derives processing days, and builds the inbound, outbound and card limits
 * through the overloaded Limits.from() functions. Each Limits pairs a total and a remaining Limit,
 * and each Limit formats its daily and monthly amounts as money for a given currency. A missing
 * source section leaves its amounts null instead of failing.
 */
package com.evmemex.payments.i2gmoney.banking.data

import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound
import com.evmemex.datastore.model.displayTextAsMoney
import java.util.Currency

data class BankingPartnerBankAccountSummary(
    val availableBalance: Long,
    val pendingBalance: Long,
    private val isPayLimitHit: Boolean,
    private val processingDays: I2gMoneyBankingProcessingDays,
    val inbound: Limits,
    val outbound: Limits,
    val cardLimits: CardLimits
) {

    companion object {

        /**
         * A null summary yields null rather than a model with zero balances, so callers must
         * handle its absence.
         */
        fun from(partnerBankAccountSummary: I2gMoneyContext.BankingDetails.PartnerBankAccountSummary?): BankingPartnerBankAccountSummary? =
            if (partnerBankAccountSummary == null) {
                null
            } else {
                // Processing days are derived from the whole summary object, not from a single
                // field of it.
                BankingPartnerBankAccountSummary(
                    availableBalance = partnerBankAccountSummary.availableBalance,
                    pendingBalance = partnerBankAccountSummary.pendingBalance,
                    isPayLimitHit = partnerBankAccountSummary.isPayLimitHit,
                    processingDays = I2gMoneyBankingProcessingDays.from(partnerBankAccountSummary),
                    inbound = Limits.from(partnerBankAccountSummary.bankingInbound),
                    outbound = Limits.from(partnerBankAccountSummary.bankingOutbound),
                    cardLimits = CardLimits.from(partnerBankAccountSummary.bankingCardLimits)
                )
            }
    }

    /**
     * Pairs a total and a remaining Limit for one direction or card operation.
     */
    data class Limits(
        val total: Limit,
        val remaining: Limit
    ) {

        companion object {

            /**
             * The safe calls mean a null inbound section gives a Limits whose four amounts are all
             * null, with no exception.
             */
            fun from(inbound: I2gBankingInbound?): Limits =
                Limits(
                    total = Limit(
                        daily = inbound?.totalLimit?.daily,
                        monthly = inbound?.totalLimit?.monthly
                    ),
                    remaining = Limit(
                        daily = inbound?.remainingLimit?.daily,
                        monthly = inbound?.remainingLimit?.monthly
                    )
                )

            /**
             * This does the same mapping as the inbound overload; Kotlin picks the overload by the
             * argument's static type, so each source type needs its own function.
             */
            fun from(outbound: I2gBankingOutbound?): Limits =
                Limits(
                    total = Limit(
                        daily = outbound?.totalLimit?.daily,
                        monthly = outbound?.totalLimit?.monthly
                    ),
                    remaining = Limit(
                        daily = outbound?.remainingLimit?.daily,
                        monthly = outbound?.remainingLimit?.monthly
                    )
                )

            /**
             * Deposits map only a daily value, so monthly is always null for both total and
             * remaining.
             */
            fun from(cardLimits: I2gBankingCardLimits.CardLimitsDeposits?): Limits =
                Limits(
                    total = Limit(
                        daily = cardLimits?.totalLimit?.daily,
                        monthly = null
                    ),
                    remaining = Limit(
                        daily = cardLimits?.remainingLimit?.daily,
                        monthly = null
                    )
                )

            /**
             * Purchases map daily and monthly for both total and remaining, with null wherever a
             * level is missing.
             */
            fun from(cardLimits: I2gBankingCardLimits.CardLimitsPurchases?): Limits =
                Limits(
                    total = Limit(
                        daily = cardLimits?.totalLimit?.daily,
                        monthly = cardLimits?.totalLimit?.monthly
                    ),
                    remaining = Limit(
                        daily = cardLimits?.remainingLimit?.daily,
                        monthly = cardLimits?.remainingLimit?.monthly
                    )
                )

            /**
             * This mirrors purchases: for example, a null remainingLimit gives remaining =
             * Limit(null, null) while total is still filled.
             */
            fun from(cardLimits: I2gBankingCardLimits.CardLimitsWithdrawals?): Limits =
                Limits(
                    total = Limit(
                        daily = cardLimits?.totalLimit?.daily,
                        monthly = cardLimits?.totalLimit?.monthly
                    ),
                    remaining = Limit(
                        daily = cardLimits?.remainingLimit?.daily,
                        monthly = cardLimits?.remainingLimit?.monthly
                    )
                )
        }
    }

    /**
     * The amounts are nullable, so an absent limit stays distinct from a zero limit until it is
     * formatted.
     */
    data class Limit(
        val daily: Long?,
        val monthly: Long?
    ) {
        companion object

        /**
         * The plain getters accept a null currency and pass it straight to displayTextAsMoney.
         */
        fun getDailyText(currency: Currency?): String =
            daily.displayTextAsMoney(currency)

        /**
         * The simple getters require a non-null currency and pass true as the second argument of
         * displayTextAsMoney.
         */
        fun getDailySimpleText(currency: Currency): String =
            daily.displayTextAsMoney(currency, true)

        fun getMonthlyText(currency: Currency?): String =
            monthly.displayTextAsMoney(currency)

        fun getMonthlySimpleText(currency: Currency): String =
            monthly.displayTextAsMoney(currency, true)
    }

    data class CardLimits(
        val deposits: Limits,
        val purchases: Limits,
        val withdrawals: Limits
    ) {

        companion object {

            /**
             * Each category is routed by type to its Limits.from overload, so a null cardLimits
             * gives three Limits with every amount null.
             */
            fun from(cardLimits: I2gBankingCardLimits?): CardLimits =
                CardLimits(
                    deposits = Limits.from(cardLimits?.deposits),
                    purchases = Limits.from(cardLimits?.purchases),
                    withdrawals = Limits.from(cardLimits?.withdrawals)
                )
        }
    }
}
