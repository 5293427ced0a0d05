/*
 * Contract for navigation and payment-option UI supplied from outside this package: plain
 * navigation calls, a check over the allowed payment options, and composable entry points that
 * each take an id and a navigation callback.
 */
package com.evmemex.ftu

import androidx.compose.runtime.Composable
import com.evmemex.address.AddressFieldData
import com.evmemex.datastore.model.Settings
import com.evmemex.tracking.InputIdentifier

interface FtuNavigationBridge {
    fun navigateToNewInvoice()
    fun navigateToAddressField(request: AddressFieldData.Values.Request, requestCode: Int)

    /**
     * Takes the settings plus one allowance flag per payment provider and returns a single Boolean
     * for all of them.
     */
    fun isAnyOptionStartedBridge(
        settings: Settings,
        isI2gCcpAllowed: Boolean,
        isI2gBankingAllowed: Boolean,
        isStripeCardPaymentsAllowed: Boolean,
        isStripeAchDebitAllowed: Boolean,
        isPaypalEcAllowed: Boolean
    ): Boolean
    @Composable
    fun FtuI2gCcpScreenBridge(id: String, navigateToI2gCcpScreen: () -> Unit)
    @Composable
    fun FtuAcceptStripeCardBridge(id: String, navigateToStripe: () -> Unit)
    @Composable
    fun FtuAcceptCcpCardBridge(id: String, navigateToI2gCcpScreen: () -> Unit)
    @Composable
    fun FtuOtherPaymentMethodsBridge(
        id: String,
        method: InputIdentifier.OnlinePaymentMethod?,
        navigateToFtuPaymentOptions: () -> Unit
    )
}
