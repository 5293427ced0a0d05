/*
 * Groups the bank-linking screen's navigation side effects. It pushes the MFA phone verification
 * controller on the navigation bus, launches Plaid in an activity, goes back, opens the FAQ link
 * and shows error snackbars. Every collaborator has a default taken from DI or the ComposeEvent
 * object, so the class can be built without arguments, and tests can pass their own collaborators.
 */
package com.evmemex.payments.i2gmoney.banklinking

import com.evmemex.compose.navigation.foundations.ComposeEvent
import com.evmemex.compose.navigator.ComposeActivityNavigator
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.mfa.verify.MfaVerifyController
import com.evmemex.mfa.verify.MfaVerifyRequest
import com.evmemex.mfa.verify.MfaVerifySource
import com.evmemex.payments.i2gmoney.PlaidHelper
import com.evmemex.payments.i2gmoney.network.request.I2gMoneyInitiateOtpRequest
import com.evmemex.rx.Bus

class BankLinkingEvent (
    private val navigation: Bus<Bus.Navigation.Event> =
        getDI().instance(),

    private val composeActivityNavigator: ComposeActivityNavigator =
        getDI().instance<ComposeActivityNavigator>(),

    private val composeEvent: ComposeEvent = ComposeEvent,

    private val faqDeepLink: DeepLink = DeepLink("https://help.example/hc/articles/faq")
) {
    fun openVerifyPhoneNumber(mobileNumber: String, verificationToken: String) {
        // The request scopes verification to bank linking and marks the source as linking a bank
        // account.
        val controller =  MfaVerifyController.create(
            MfaVerifyRequest.I2GMoneyMobileNumber(
                mobileNumber,
                verificationToken,
                I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING,
                MfaVerifySource.LINK_BANK_ACCOUNT
            )
        )

        navigation.send(Bus.Navigation.Event.GoTo(controller, 10236))
    }

    fun openPlaid(token: String) {
        // Inside the lambda, this is the receiver that startActivity supplies, and it is handed to
        // PlaidHelper with the link token.
        composeActivityNavigator.startActivity {
            PlaidHelper.startPlaid(this, token)
        }
    }

    fun controllerBack() {
        composeEvent.controllerBack()
    }

    fun navigateToFaq() {
        faqDeepLink.executeAction()
    }

    fun showErrorSnackBar(error: Throwable) {
        composeEvent.showSnackbar(error)
    }

    companion object
}
