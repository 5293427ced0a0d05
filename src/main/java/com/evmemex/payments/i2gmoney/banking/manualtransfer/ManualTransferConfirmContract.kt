/*
 * Defines the commands, one-shot effects and immutable state that drive the manual-transfer
 * confirm screen. The state keeps bank details, processing days, currency and customer token
 * private. It exposes derived values: bank details with a fallback, the amount formatted as money,
 * and a styled due-date text built on demand from a Context.
 */
package com.evmemex.payments.i2gmoney.banking.manualtransfer

import android.content.Context
import android.text.SpannableStringBuilder
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.appendCompat
import com.evmemex.copyAndAddDays
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.formatFull
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingProcessingDays
import com.evmemex.payments.i2gmoney.details.data.I2gMoneyExternalBankDetails
import com.evmemex.span.ForegroundColorAttrSpan
import java.util.Calendar
import java.util.Currency

interface ManualTransferConfirmContract {

    sealed class Command : com.evmemex.Command {
        object ObserveBanking : Command()

        data class ShowData(
            val bankDetails: I2gMoneyExternalBankDetails,
            val processingDays: I2gMoneyBankingProcessingDays
        ) : Command()

        object TriggerOtp : Command()

        data class SaveCustomerToken(val token: String) : Command()
        object TriggerBack : Command()

        object TriggerResultSuccess : Command()
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {
        object HideLoading : ViewEffect()
        object ShowLoading : ViewEffect()
        object OfflineSnackbar : ViewEffect()
        data class ShowError(val error: Throwable) : ViewEffect()
        data class NavigateToVerifyPhoneNumber(
            val phoneNumber: String,
            val verificationToken: String
        ) : ViewEffect()

        object NavigateBack : ViewEffect()
    }

    /**
     * The defaults describe the state before any data arrives. The derived properties below are
     * computed once per instance, so each copy() recomputes them from its own fields.
     */
    data class ViewState(
        private val bankDetails: I2gMoneyExternalBankDetails? = null,
        private val processingDays: I2gMoneyBankingProcessingDays? = null,
        val amount: Long = 0L,
        private val currency: Currency? = null,
        private val customerToken: String = ""
    ) : com.evmemex.ViewState {

        /**
         * Falls back to the NO_BANK_DETAILS constant while bankDetails is still null, so readers
         * never handle null here.
         */
        val bankDetailsData = bankDetails ?: I2gMoneyExternalBankDetails.NO_BANK_DETAILS

        /**
         * Formats with the company currency whenever no currency has been set.
         */
        val textAsMoney = amount.displayTextAsMoney(currency ?: Locales.companyCurrency)


        /**
         * Reads the clock on each call, so the date moves with the day it is shown. The date adds
         * the processing days' maximum to today, while the disclaimer gets the minimum first and
         * then the maximum. With min 2 and max 5 the arguments are "2", "5" and the date is today
         * plus five days. Without processing days both values are 0 and the date is today.
         */
        fun calculateDueDate(context: Context): CharSequence {
            val currentDate = Calendar.getInstance().time
            val minDaysProcessingTime = processingDays?.maxDaysProcessingTime ?: 0
            val maxDaysProcessingTime = (processingDays?.minDaysProcessingTime ?: 0).toString()
            val newDueDate = currentDate.copyAndAddDays(minDaysProcessingTime)
            return SpannableStringBuilder().apply {
                appendCompat(
                    text = StringInfo(
                        R.string.manual_transfer_confirm_disclaimer,
                        arrayOf(maxDaysProcessingTime, minDaysProcessingTime.toString())
                    ),
                    what = ForegroundColorAttrSpan(context, com.evmemex.jobs.R.attr.secondaryTextColor),
                    flags = 0
                )
                // Separates the disclaimer, coloured with the secondary text attribute, from the
                // date, coloured with the primary text attribute.
                append(" ")
                appendCompat(
                    text = newDueDate.formatFull(Locales.app),
                    what = ForegroundColorAttrSpan(context, com.evmemex.network.R.attr.primaryTextColor),
                    flags = 0
                )
            }
        }
    }
}
