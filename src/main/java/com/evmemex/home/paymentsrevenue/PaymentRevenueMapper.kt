/*
 * Turns an optional payment-revenue event into home screen items: a section header followed by one
 * revenue card. The card formats the total and each option's amount as money in the data's
 * currency. It also works out each approved option's share of the total, and adds an update-time
 * label only when some option is approved.
 */
package com.evmemex.home.paymentsrevenue

import androidx.annotation.VisibleForTesting
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.formatTimePaymentRevenue
import com.evmemex.home.paymentsrevenue.data.PaymentOptionType
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.invoice2goplus.R
import java.util.Currency
import java.util.Date

/**
 * A null event means the section is hidden.
 */
class PaymentRevenueMapper(private val event: HomeEvent.PaymentRevenueEvent?) {

    /**
     * Returns an empty list for a null event; otherwise exactly two items, the header first and
     * then the card.
     */
    fun showPaymentRevenueSection(): List<HomeItem> =
        if (event == null) emptyList()
        else listOf(
            getPaymentRevenueHeader(),
            getPaymentRevenueCard(event)
        )

    private fun getPaymentRevenueHeader(): HomeItem.InvoiceHeader =
        HomeItem.InvoiceHeader(StringInfo(R.string.cashflow_home_card_section_title))

    /**
     * Options keep the order credit card, bank transfer, PayPal. The bank transfer entry becomes
     * null when shouldShowBankTransfer is false, and listOfNotNull drops it, so the card holds two
     * or three options.
     */
    private fun getPaymentRevenueCard(event: HomeEvent.PaymentRevenueEvent): HomeItem.PaymentRevenueCard {
        with(event.data) {
            val totalAmountFormatted = showAsMoney(totalRevenue, currencyCode)
            // The time label is produced only when at least one option is approved; otherwise
            // getDate returns null.
            val date = getDate(lastUpdatedTimestamp, isAnyPaymentOptionApproved())

            // Each percentage is a fraction of 1, not 0–100. With a total of 1000, an option of
            // 300 gives 0.3, an option of 20 gives 0.02 raised to 0.05, and an amount above the
            // total or from an unapproved option gives 0. A zero total always gives 0 because no
            // positive amount fits within it, so no division by zero occurs.
            val cardData = PaymentRevenueUseCase.PaymentRevenueCardData(
                totalAmount = totalAmountFormatted,
                timestamp = date,
                paymentOptions = listOfNotNull(
                    PaymentRevenueUseCase.PaymentRevenueCardData.PaymentOptionData(
                        type = PaymentOptionType.CREDIT_CARD,
                        paymentTitle = R.string.cashflow_home_card_credit_card_title,
                        paymentAmount = showAsMoney(creditCardRevenue, currencyCode),
                        isEnabled = isCreditCardApproved,
                        percentage = getPaymentPercentageOfTotalAmount(
                            isCreditCardApproved,
                            totalRevenue,
                            creditCardRevenue
                        )
                    ),
                    PaymentRevenueUseCase.PaymentRevenueCardData.PaymentOptionData(
                        type = PaymentOptionType.ACH_BANKING,
                        paymentTitle = R.string.cashflow_home_card_bank_transfer_title,
                        paymentAmount = showAsMoney(bankTransfer, currencyCode),
                        isEnabled = isBankTransferApproved,
                        percentage = getPaymentPercentageOfTotalAmount(
                            isBankTransferApproved,
                            totalRevenue,
                            bankTransfer
                        )
                    )
                        .takeIf { shouldShowBankTransfer },
                    PaymentRevenueUseCase.PaymentRevenueCardData.PaymentOptionData(
                        type = PaymentOptionType.PAYPAL,
                        paymentTitle = R.string.cashflow_home_card_paypal_title,
                        paymentAmount = showAsMoney(paypalRevenue, currencyCode),
                        isEnabled = isPaypalApproved,
                        percentage = getPaymentPercentageOfTotalAmount(
                            isPaypalApproved,
                            totalRevenue,
                            paypalRevenue
                        )
                    )
                )
            )

            return HomeItem.PaymentRevenueCard(cardData)
        }
    }

    // An approved option with revenue gets a share of at least 5%
    @VisibleForTesting
    internal fun getPaymentPercentageOfTotalAmount(
        isPaymentMethodApproved: Boolean,
        totalRevenue: Long,
        paymentOptionAmount: Long
    ): Float =
        if (isPaymentMethodApproved && paymentOptionAmount > 0 && paymentOptionAmount <= totalRevenue)
            (paymentOptionAmount.toDouble() / totalRevenue).toFloat().coerceAtLeast(0.05f)
        else
            0f

    /**
     * The raw Long amount is passed unchanged to displayTextAsMoney.
     */
    internal fun showAsMoney(amount: Long, currencyCode: Currency): String =
        amount.displayTextAsMoney(currencyCode)

    /**
     * Treats the timestamp as epoch milliseconds through java.util.Date, formats it for the app
     * locale and inserts it into the label resource.
     */
    internal fun getDate(lastUpdatedTimestamp: Long, shouldShowTimeStamp: Boolean): String? =
        if (!shouldShowTimeStamp) null
        else StringInfo(
            R.string.cashflow_home_card_time_label,
            Date(lastUpdatedTimestamp).formatTimePaymentRevenue(Locales.app)
        ).toString()
}
