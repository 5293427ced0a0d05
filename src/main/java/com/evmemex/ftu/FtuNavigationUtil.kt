/*
 * Implements FtuNavigationBridge as a stateless singleton, so onboarding code can open invoice
 * editing, address entry and payment setup screens and check payment options through the bridge.
 * The navigation methods build a controller and post a GoTo event on Bus.Navigation. The
 * composable bridges wrap the string route in Route, get a view model from a factory built with
 * it, and render the screen with the caller's onNext. isAnyOptionStartedBridge passes every flag
 * to PaymentOptionsHelper unchanged.
 */
package com.evmemex.ftu

import androidx.compose.runtime.Composable
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.navigation.foundations.Route
import com.evmemex.address.AddressFieldData
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Settings
import com.evmemex.document.edit.EditDocument
import com.evmemex.page.AddressField
import com.evmemex.payments.i2gmoney.ccp.ftu.FtuAcceptCcpCardScreen
import com.evmemex.payments.i2gmoney.ccp.ftu.FtuI2gCcpExistingScreen
import com.evmemex.payments.i2gmoney.ccp.ftu.FtuI2gCcpViewModel
import com.evmemex.payments.i2gmoney.ccp.ftu.FtuI2gCcpViewModelFactory
import com.evmemex.payments.i2gmoney.ccp.ftu.other.FtuOtherPaymentMethodsScreen
import com.evmemex.payments.i2gmoney.ccp.ftu.other.FtuOtherPaymentMethodsViewModel
import com.evmemex.payments.i2gmoney.ccp.ftu.other.FtuOtherPaymentMethodsViewModelFactory
import com.evmemex.payments.i2gmoney.utils.PaymentOptionsHelper
import com.evmemex.payments.stripe.ftu.FtuAcceptStripeCardScreen
import com.evmemex.payments.stripe.ftu.FtuAcceptStripeCardViewModel
import com.evmemex.payments.stripe.ftu.FtuAcceptStripeCardViewModelFactory
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName

object FtuNavigationUtil : FtuNavigationBridge {
    override fun navigateToNewInvoice() {
        val controller = EditDocument.Controller.create(null, DocumentType.INVOICE)
        // This fixed code goes with the new invoice controller and a vertical change handler,
        // while navigateToAddressField passes the caller's requestCode and no change handler.
        val eventCode = 4292
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller, I2GVerticalChangeHandler(), eventCode))
    }

    @Composable
    override fun FtuI2gCcpScreenBridge(destinationRoute: String, onNext: () -> Unit) {
        // viewModel without a key returns any instance of this type already stored in the current
        // owner, so the route and screen name given to the factory only apply when a new instance
        // is created.
        FtuI2gCcpExistingScreen(
            viewModel<FtuI2gCcpViewModel>(
                factory = FtuI2gCcpViewModelFactory(Route(destinationRoute), ScreenName.FTU_ONBOARDING_I2G_CCP_EXISTING)
            ),
            onNext
        )
    }

    @Composable
    override fun FtuAcceptCcpCardBridge(destinationRoute: String, onNext: () -> Unit) {
        // Uses the same view model type as FtuI2gCcpScreenBridge, and only the screen name
        // differs, so the two screens can share one stored instance under the same owner.
        FtuAcceptCcpCardScreen(
            viewModel<FtuI2gCcpViewModel>(
                factory = FtuI2gCcpViewModelFactory(Route(destinationRoute), ScreenName.FTU_ONBOARDING_ACCEPT_CARD)
            ),
            onNext
        )
    }

    @Composable
    override fun FtuAcceptStripeCardBridge(destinationRoute: String, onNext: () -> Unit) {
        // The Stripe factory takes only the route and no screen name, unlike the two I2G CCP
        // bridges.
        FtuAcceptStripeCardScreen(
            androidx.lifecycle.viewmodel.compose.viewModel<FtuAcceptStripeCardViewModel>(
                factory = FtuAcceptStripeCardViewModelFactory(Route(destinationRoute))
            ),
            onNext
        )
    }

    @Composable
    override fun FtuOtherPaymentMethodsBridge(
        destinationRoute: String,
        mainOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod?,
        onNext: () -> Unit
    ) {
        // mainOnlinePaymentMethod is nullable and goes to the factory as given, with no default
        // put in place here.
        FtuOtherPaymentMethodsScreen(
            androidx.lifecycle.viewmodel.compose.viewModel<FtuOtherPaymentMethodsViewModel>(
                factory = FtuOtherPaymentMethodsViewModelFactory(Route(destinationRoute), mainOnlinePaymentMethod)
            ),
            onNext
        )
    }

    override fun navigateToAddressField(
        request: AddressFieldData.Values.Request,
        requestCode: Int
    ) {
        // The controller is built from the request alone, and requestCode rides on the GoTo event.
        val controller = AddressField.Controller.create(request)
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller, requestCode))
    }

    override fun isAnyOptionStartedBridge(
        settings: Settings,
        isI2gCcpAllowed: Boolean,
        isI2gBankingAllowed: Boolean,
        isStripeCardPaymentsAllowed: Boolean,
        isStripeAchDebitAllowed: Boolean,
        isPaypalEcAllowed: Boolean
    ): Boolean = PaymentOptionsHelper.isAnyOptionStarted(
        settings = settings,
        isI2gCcpAllowed = isI2gCcpAllowed,
        isI2gBankingAllowed = isI2gBankingAllowed,
        isStripeCardPaymentsAllowed = isStripeCardPaymentsAllowed,
        isStripeAchDebitAllowed = isStripeAchDebitAllowed,
        isPaypalEcAllowed = isPaypalEcAllowed
    )
}
