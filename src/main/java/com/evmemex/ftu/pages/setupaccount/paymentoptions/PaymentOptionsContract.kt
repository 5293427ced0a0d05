/*
 * Defines the fixed set of payment options the setup flow lists, as a sealed hierarchy. Each
 * option carries a title, an optional subtitle string resource, a string value and an id. Each
 * option's id is its title resource converted to Long, so passing a different title also changes
 * the id.
 */
package com.evmemex.ftu.pages.setupaccount.paymentoptions

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import com.evmemex.ftu.R

object PaymentOptionsContract {
    /**
     * Subtitle is null for CashCheck, Other and NotSure, while the other four options pass a
     * subtitle resource, so anything rendering an option must handle a missing subtitle.
     */
    sealed class PaymentOption(
        open val title: Int,
        val subtitle: Int?,
        val value: String,
        val id: Long,
    ) {
        data class CreditDebitCards(override val title: Int = R.string.ftu_payment_options_list_1_title) :
            PaymentOption(
                title,
                R.string.ftu_payment_options_list_1_subtitle,
                "credit-and-debit-payments-i2g-money",
                title.toLong()
            )

        data class Stripe(override val title: Int = R.string.ftu_payment_options_list_2_title) : PaymentOption(
            title,
            R.string.ftu_payment_options_list_2_subtitle,
            "credit-and-debit-payments-stripe",
            title.toLong()
        )

        data class AchBankTransfer(override val title: Int = R.string.ftu_payment_options_list_3_title) :
            PaymentOption(
                title,
                R.string.ftu_payment_options_list_3_subtitle,
                "bank-transfer",
                title.toLong()
            )

        data class PayPal(override val title: Int = R.string.ftu_payment_options_list_4_title) : PaymentOption(
            title,
            R.string.ftu_payment_options_list_4_subtitle,
            "paypal",
            title.toLong()
        )

        data class CashCheck(override val title: Int = R.string.ftu_payment_options_list_5_title) : PaymentOption(
            title,
            null,
            "cash-and-check",
            title.toLong()
        )

        data class Other(override val title: Int = R.string.ftu_payment_options_list_6_title) : PaymentOption(
            title,
            null,
            "other",
            title.toLong()
        )

        data class NotSure(override val title: Int = R.string.ftu_payment_options_list_7_title) : PaymentOption(
            title,
            null,
            "not-sure",
            title.toLong()
        )

        /**
         * This is Compose snapshot state starting at false, so composables that read it recompose
         * when it changes. It is declared in the body rather than in a constructor, so it is left
         * out of equals, hashCode, toString and copy. A copied option therefore starts unchecked,
         * and two options that differ only in checked compare equal.
         */
        var checked: Boolean by mutableStateOf(false)
    }
}
