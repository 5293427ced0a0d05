/*
 * Read-only model of payments revenue: an optional currency, a last-updated timestamp and four
 * optional nested sections (total, credit card, bank transfer, PayPal), each holding one 30-day
 * amount. Each interface's companion is an EntityCreator, built by generateCreatorDelegate, that
 * pairs it with its mutable counterpart in MutablePaymentsRevenue.
 */
package com.evmemex.datastore.model

import java.util.Currency

interface PaymentsRevenue : Entity {
    /**
     * Nullable, so readers must handle a record without a currency.
     */
    val currencyCode: Currency?
    val lastUpdatedTimestamp: Long
    /**
     * Every section is nullable, so each one can be missing on its own.
     */
    val paymentsTotalRevenue: PaymentsTotalRevenue?
    val creditCardRevenue: CreditCardRevenue?
    val bankTransferRevenue: BankTransferRevenue?
    val paypalRevenue: PaypalRevenue?

    interface PaymentsTotalRevenue : Entity {
        val last30DaysAmount: Long

        companion object : EntityCreator<PaymentsTotalRevenue, MutablePaymentsRevenue.MutablePaymentsTotalRevenue> by generateCreatorDelegate()
    }

    interface CreditCardRevenue : Entity {
        val last30DaysAmount: Long

        companion object : EntityCreator<CreditCardRevenue, MutablePaymentsRevenue.MutableCreditCardRevenue> by generateCreatorDelegate()
    }

    interface BankTransferRevenue : Entity {
        val last30DaysAmount: Long

        companion object : EntityCreator<BankTransferRevenue, MutablePaymentsRevenue.MutableBankTransferRevenue> by generateCreatorDelegate()
    }

    interface PaypalRevenue : Entity {
        val last30DaysAmount: Long

        companion object : EntityCreator<PaypalRevenue, MutablePaymentsRevenue.MutablePaypalRevenue> by generateCreatorDelegate()
    }

    companion object : EntityCreator<PaymentsRevenue, MutablePaymentsRevenue> by generateCreatorDelegate()
}
