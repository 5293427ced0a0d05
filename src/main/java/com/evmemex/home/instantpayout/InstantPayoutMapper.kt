/*
 * Turns an optional instant payout event into home list items: a section header followed by one
 * card. The card's texts and button state are derived from the event's amount, fee and timestamp.
 * A null event produces an empty list, so the section disappears entirely.
 */
package com.evmemex.home.instantpayout

import com.evmemex.StringInfo
import com.evmemex.Locales
import com.evmemex.formatTimePaymentRevenue
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.home.ui.HomeEvent
import com.evmemex.home.ui.HomeItem
import com.evmemex.invoice2goplus.R
import java.util.Currency
import java.util.Date
import java.util.Locale

class InstantPayoutMapper(private val event: HomeEvent.InstantPayoutEvent?) {
    fun showInstantPayoutHomeSection(): List<HomeItem> {
        event ?: return emptyList()
        return listOf(
            getInstantPayoutHomeSectionHeader(),
            getInstantPayoutHomeCard(event)
        )
    }

    /**
     * Both values must be known, and the amount must strictly exceed the fee. For example, 500
     * against a fee of 500 is disabled, while 501 is enabled.
     */
    fun isGetItNowEnabled(availableAmount: Long?, payoutFee: Long?): Boolean {
        return availableAmount != null &&
            payoutFee != null &&
            (availableAmount > payoutFee)
    }

    private fun getInstantPayoutHomeSectionHeader(): HomeItem.InvoiceHeader =
        HomeItem.InvoiceHeader(StringInfo(R.string.instant_payout_section_header))

    private fun getInstantPayoutHomeCard(e: HomeEvent.InstantPayoutEvent): HomeItem.InstantPayoutCard {
        val lastUpdated = e.data.timeStamp
            .let(::getDateTime)

        val availableAmount = e.data.availableAmount
            .let(::displayAmount)

        val isEnabled = isGetItNowEnabled(e.data.availableAmount, e.data.payoutFee)

        return HomeItem.InstantPayoutCard(
            InstantPayoutHomeCardUiData(
                availableAmountText = availableAmount,
                lastUpdatedText = lastUpdated,
                isGetItNowEnabled = isEnabled
            )
        )
    }

    private fun displayAmount(amount: Long?): String {
        // A missing amount shows a fixed placeholder. Known amounts are always formatted as US
        // dollars, regardless of the app locale.
        return amount?.displayTextAsMoney(DEFAULT_CURRENCY) ?: "\$-"
    }

    /**
     * The timestamp goes to Date(Long), so it is read as epoch milliseconds. It is formatted with
     * the app locale and inserted into the time label, so the result is never null.
     */
    private fun getDateTime(timeStamp: Long): String {
        val dateText = timeStamp
            .let(::Date)
            .formatTimePaymentRevenue(Locales.app)
        return StringInfo(R.string.cashflow_home_card_time_label, dateText).toString()
    }

    companion object {
        private val DEFAULT_CURRENCY = Currency.getInstance(Locale.US)
    }
}
