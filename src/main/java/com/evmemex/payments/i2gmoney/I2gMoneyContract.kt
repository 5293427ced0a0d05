/*
 * Defines the state, commands and one-off effects for the I2G money screen. ViewState holds which
 * features are available, the selected tab and the latest banking and card-payment data, and
 * derives visibility flags from them. Command values carry user actions and data updates in, and
 * ViewEffect values carry navigation and error snackbars out.
 */
package com.evmemex.payments.i2gmoney

import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability.BANKING_ONLY
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability.BOTH
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability.CARD_PAYMENTS_ONLY
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability.UNKNOWN
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection.BANKING
import com.evmemex.payments.i2gmoney.data.I2gMoneyTabSelection.CARD_PAYMENTS

class I2gMoneyContract {

    data class ViewState(
        val availability: I2gMoneyAvailability,
        val tabSelection: I2gMoneyTabSelection,
        val i2gBankingData: I2gMoneyBankingData?,
        val i2gCardPaymentsSettings: I2gCcpSettings?
    ) : com.evmemex.ViewState {

        val isBankingAvailable get() = availability == BOTH || availability == BANKING_ONLY
        /**
         * With BOTH available, the tab selection decides which section shows. With one feature
         * available, that section shows regardless of the tab: BANKING_ONLY with tabSelection
         * CARD_PAYMENTS still shows banking.
         */
        val isBankingVisible get() = availability == BANKING_ONLY ||
                availability == BOTH && tabSelection == BANKING
        val isCardPaymentsAvailable get() = availability == BOTH || availability == CARD_PAYMENTS_ONLY
        val isCardPaymentsVisible get() = availability == CARD_PAYMENTS_ONLY ||
                availability == BOTH && tabSelection == CARD_PAYMENTS
        val isTabVisible get() = availability == BOTH
        /**
         * True when an available section has approved data. Null data counts as not approved, so
         * the menu stays hidden until the matching Update supplies approved data.
         */
        val isMenuVisible get() = isBankingAvailable && i2gBankingData?.isApproved() == true
                || isCardPaymentsAvailable && i2gCardPaymentsSettings?.applicationStatus?.isApproved() == true

        companion object {
            /**
             * Starts with UNKNOWN availability, so every availability and visibility flag, the tab
             * and the menu are false until Availability.Update sets a value.
             */
            val INITIAL = ViewState(
                availability = UNKNOWN,
                tabSelection = BANKING,
                i2gBankingData = null,
                i2gCardPaymentsSettings = null
            )
        }
    }

    sealed class Command : com.evmemex.Command {

        object Availability {

            object Check : Command()

            data class Update(val availability: I2gMoneyAvailability) : Command()
        }

        object I2gMoneyBanking {

            object Observe : Command()

            data class Update(val i2gBankingData: I2gMoneyBankingData) : Command()
        }

        object I2gMoneyCcp {

            object Observe : Command()

            data class Update(val i2gCardPaymentsSettings: I2gCcpSettings) : Command()
        }

        data class TabSelected(val selection: I2gMoneyTabSelection) : Command()

        data class ShowError(val error: Throwable) : Command()

        object MenuClicked : Command()

        object BackClicked : Command()
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {

        object NavigateBack : ViewEffect()

        object NavigateToDetails : ViewEffect()

        data class ErrorSnackbar(val error: Throwable) : ViewEffect()
    }
}
