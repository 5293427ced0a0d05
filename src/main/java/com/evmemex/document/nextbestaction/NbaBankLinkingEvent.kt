/*
 * Gathers the screen actions for the bank-linking next-best-action flow: phone verification,
 * launching Plaid, opening the FAQ deep link, going home, going back and showing error snackbars.
 * Each collaborator is a constructor parameter that defaults to the DI container or the
 * ComposeEvent object, so callers can pass their own. Both public phone-verification methods feed
 * one private method. It picks an MFA source and customer token scope from a purpose value and
 * sends a GoTo event on the navigation bus. The other methods hand off directly to one
 * collaborator each.
 */
package com.evmemex.document.nextbestaction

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

class NbaBankLinkingEvent(
    private val navigation: Bus<Bus.Navigation.Event> = getDI().instance(),
    private val composeActivityNavigator: ComposeActivityNavigator = getDI().instance(),
    private val composeEvent: ComposeEvent = ComposeEvent,
    private val faqDeepLink: DeepLink = DeepLink("https://help.example/hc/articles/4424580609037")
) {
    /**
     * Kept private, so callers pick a purpose only through the two named public methods and never
     * pass it in themselves.
     */
    private enum class PhoneVerificationPurpose {
        BANK_LINKING,
        MICRO_DEPOSIT_VERIFICATION
    }

    fun openVerifyPhoneNumberForBankLinking(mobileNumber: String, verificationToken: String) {
        openVerifyPhoneNumber(
                mobileNumber = mobileNumber,
                verificationToken = verificationToken,
                purpose = PhoneVerificationPurpose.BANK_LINKING
        )
    }

    fun openVerifyPhoneNumberForMicroDeposit(mobileNumber: String, verificationToken: String) {
        openVerifyPhoneNumber(
                mobileNumber = mobileNumber,
                verificationToken = verificationToken,
                purpose = PhoneVerificationPurpose.MICRO_DEPOSIT_VERIFICATION
        )
    }

    private fun openVerifyPhoneNumber(
        mobileNumber: String,
        verificationToken: String,
        purpose: PhoneVerificationPurpose
    ) {

        // The when covers every enum constant with no else branch, so a new purpose will not
        // compile until it gets a source and scope pair. For example, MICRO_DEPOSIT_VERIFICATION
        // yields VERIFY_MICRO_DEPOSIT with the MICRO_DEPOSIT scope.
        val (mfaSource, customerTokenScope) = when (purpose) {
            PhoneVerificationPurpose.BANK_LINKING -> MfaVerifySource.LINK_BANK_ACCOUNT to I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.BANK_LINKING
            PhoneVerificationPurpose.MICRO_DEPOSIT_VERIFICATION -> MfaVerifySource.VERIFY_MICRO_DEPOSIT to I2gMoneyInitiateOtpRequest.I2gMoneyCustomerTokenScope.MICRO_DEPOSIT
        }

        // The MFA screen is reached by posting to the navigation bus, not by starting it here; the
        // mobile number and token are passed through unchanged.
        navigation.send(
                Bus.Navigation.Event.GoTo(
                        controller = MfaVerifyController.create(
                                MfaVerifyRequest.I2GMoneyMobileNumber(
                                        mobileNumber = mobileNumber,
                                        verificationToken = verificationToken,
                                        customerTokenScope = customerTokenScope,
                                        source = mfaSource
                                )
                        ),
                        10236
                )
        )
    }

    fun openPlaid(token: String) {
        // The lambda runs with the started activity as its receiver, and that activity is handed
        // to PlaidHelper along with the token.
        composeActivityNavigator.startActivity { PlaidHelper.startPlaid(this, token) }
    }

    fun navigateToFaq() {
        faqDeepLink.executeAction()
    }

    fun navigateBackToHome() {
        // Pops the back stack back to the entry named "main_nav_page" rather than pushing a new
        // home screen on top.
        navigation.send(Bus.Navigation.Event.PopTo("main_nav_page"))
    }

    fun controllerBack() {
        composeEvent.controllerBack()
    }

    fun showErrorSnackBar(error: Throwable) {
        composeEvent.showSnackbar(error)
    }

    companion object
}
