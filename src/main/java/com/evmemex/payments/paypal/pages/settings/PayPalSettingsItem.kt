/*
 * Models the rows of the PayPal settings list as a sealed hierarchy, where each row carries a view
 * type and a stable ID. Toggle and Footer use the fixed IDs 0 and 1. Section and Transaction
 * derive their IDs from the hash of the title and of the transaction id. Companion factories turn
 * PayPalSettings, PayPalTransaction data or string resources into rows.
 */
package com.evmemex.payments.paypal.pages.settings

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.evmemex.StringInfo
import com.evmemex.payments.paypal.R
import com.evmemex.payments.paypal.common.data.PayPalSettings

sealed class PayPalSettingsItem(
    val viewType: PayPalSettingsViewType,
    val stableID: Int
) {

    /**
     * Maps each row kind to the numeric codes 1 to 4. getByValue reverses the mapping and throws
     * NoSuchElementException for any other code, because first finds no match.
     */
    enum class PayPalSettingsViewType(val type: Int) {
        TOGGLE(1),
        FOOTER(2),
        SECTION(3),
        TRANSACTION(4);

        companion object {
            fun getByValue(value: Int) = PayPalSettingsViewType.values().first { it.type == value }
        }
    }

    /**
     * The stable ID is always 0, so two Toggle rows in one list would share an ID.
     */
    data class Toggle(@StringRes val title: Int, val isChecked: Boolean) :
        PayPalSettingsItem(PayPalSettingsViewType.TOGGLE, 0) {
        companion object {
            fun of(payPalSettings: PayPalSettings) =
                Toggle(
                    R.string.settings_paypal_accept_paypal,
                    payPalSettings.isChecked
                )
        }
    }

    /**
     * The stable ID is always 1, so the same rule applies to Footer rows.
     */
    data class Footer(val description: CharSequence, val link: CharSequence) :
        PayPalSettingsItem(PayPalSettingsViewType.FOOTER, 1) {
        companion object {
            fun forFeeInfo() = Footer(
                StringInfo(
                    R.string.settings_paypal_transaction_fee_description
                ),
                StringInfo(
                    R.string.settings_paypal_transaction_fee_action
                )
            )
        }
    }

    /**
     * Section.of passes a String, whose hash depends only on its characters, so the same title
     * gives the same ID each time the list is rebuilt.
     */
    data class Section(val title: CharSequence) :
        PayPalSettingsItem(PayPalSettingsViewType.SECTION, title.hashCode()) {
        companion object {
            fun of(title: String) = Section(
                title
            )
        }
    }

    /**
     * title, description and caution may be null, but amount may not. The ID comes from the hash
     * of id, so a row keeps its ID across rebuilds.
     */
    data class Transaction(
        val id: String,
        @DrawableRes val icon: Int,
        val title: CharSequence?,
        val description: CharSequence?,
        val amount: CharSequence,
        val caution: CharSequence?
    ) :
        PayPalSettingsItem(PayPalSettingsViewType.TRANSACTION, id.hashCode()) {
        companion object {
            /**
             * Every transaction gets the same PayPal logo icon. subtitle, amountText and
             * cautionText become description, amount and caution.
             */
            fun of(transaction: PayPalTransaction) = Transaction(
                id = transaction.id,
                icon = R.drawable.ic_logo_paypal_34_24,
                title = transaction.title,
                description = transaction.subtitle,
                amount = transaction.amountText,
                caution = transaction.cautionText
            )
        }
    }
}
