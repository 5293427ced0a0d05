/*
 * Defines the state, one-shot effects and commands for a page where the user enters a manual
 * transfer amount. ViewState holds the loaded transfer data, the entered amount and an error
 * message. From the data it derives the available-balance label and the currency. Commands cover
 * loading data, amount changes and errors, and the Next tap, while effects either carry the amount
 * on to confirmation or go back.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.ManualTransferData
import java.util.Currency

class ManualTransferEditAmountContract {

    data class ViewState(
        val data: ManualTransferData? = null,
        val amount: Long = 0,
        val errorMessage: CharSequence = ""
    ) : com.evmemex.ViewState {

        /**
         * Until data arrives, the label is built with an empty string in place of the balance.
         */
        val availableAmount: StringInfo = StringInfo(
            R.string.manual_transfer_edit_amount_available_balance,
            data?.availableBalance ?: ""
        )

        /**
         * Uses the transfer data's currency once it is loaded and falls back to the company
         * currency from Locales while data is null.
         */
        val currency: Currency = data?.let { it.currency } ?: Locales.companyCurrency
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {
        /**
         * Carries the entered amount, as a Long, to the confirmation step.
         */
        data class NavigateToConfirmTransfer(val value: Long) : ViewEffect()
        object NavigateBack : ViewEffect()
    }

    sealed class Command : com.evmemex.Command {
        object ObserveBanking : Command()
        object TriggerNextClicked : Command()
        object TriggerAmountNoOp : Command()
        object NoOp : Command()
        object TrackDismiss : Command()
        data class TriggerAmountChanged(val value: Long) : Command()
        data class ShowData(val manualTransferData: ManualTransferData) : Command()
        data class TriggerAmountError(val value: CharSequence) : Command()
    }
}
