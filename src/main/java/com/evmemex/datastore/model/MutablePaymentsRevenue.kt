/*
 * Writable revenue summary split into credit card, PayPal, bank transfer and total parts, with a
 * currency and a Long timestamp.
 */
package com.evmemex.datastore.model

import com.evmemex.datastore.model.PaymentsRevenue.BankTransferRevenue
import com.evmemex.datastore.model.PaymentsRevenue.CreditCardRevenue
import com.evmemex.datastore.model.PaymentsRevenue.PaymentsTotalRevenue
import com.evmemex.datastore.model.PaymentsRevenue.PaypalRevenue
import java.util.Currency

interface MutablePaymentsRevenue: MutableEntity, PaymentsRevenue
{
    interface MutablePaymentsTotalRevenue: MutableEntity, PaymentsRevenue.PaymentsTotalRevenue

    interface MutableCreditCardRevenue: MutableEntity, PaymentsRevenue.CreditCardRevenue

    interface MutableBankTransferRevenue: MutableEntity, PaymentsRevenue.BankTransferRevenue

    interface MutablePaypalRevenue: MutableEntity, PaymentsRevenue.PaypalRevenue

    // These are typed with the read-only revenue interfaces rather than the mutable ones declared
    // above, so a part is changed by assigning a whole new value.
    override var creditCardRevenue: CreditCardRevenue
    override var paypalRevenue: PaypalRevenue
    override var bankTransferRevenue: BankTransferRevenue
    override var paymentsTotalRevenue: PaymentsTotalRevenue
    override var lastUpdatedTimestamp: Long
    override var currencyCode: Currency
}
