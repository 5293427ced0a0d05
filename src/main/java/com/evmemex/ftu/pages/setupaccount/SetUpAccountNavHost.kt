/*
 * Builds the account set-up part of onboarding as a navigation graph of screens keyed by
 * SetUpAccountDestination routes, starting at whatever route the caller passes. Every screen
 * except add-mobile hands control back through onNext, naming its own destination. The caller then
 * decides where the flow goes next. Add-mobile instead navigates inside this graph to a
 * confirm-mobile route built from the entered data. The payment steps are drawn by an
 * FtuNavigationBridge resolved from DI, and each is tagged with the set-up-account route value.
 */
package com.evmemex.ftu.pages.setupaccount

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable

import com.evmemex.di.getDI
import com.evmemex.ftu.FtuNavigationBridge
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.ftu.pages.setupaccount.businessdetails.BusinessDetailsScreen
import com.evmemex.ftu.pages.setupaccount.businessdetails.OnboardingBusinessCustomerDetailsScreen
import com.evmemex.ftu.pages.setupaccount.businessdetails.OnboardingBusinessLegalDetailsScreen
import com.evmemex.ftu.pages.setupaccount.comms.FtuCommsPreferencesScreen
import com.evmemex.ftu.pages.setupaccount.mobile.AddMobileScreen
import com.evmemex.ftu.pages.setupaccount.mobile.VerifyMobileScreen
import com.evmemex.ftu.pages.setupaccount.mobile.VerifyMobileViewModel
import com.evmemex.ftu.pages.setupaccount.mobile.VerifyMobileViewModelFactory
import com.evmemex.ftu.pages.setupaccount.paymentoptions.PaymentOptionsScreen
import com.evmemex.ftu.pages.setupaccount.secureaccount.SecureAccountScreen
import com.evmemex.ftu.pages.setupaccount.welcome.WelcomeScreen
import com.evmemex.tracking.InputIdentifier

/**
 * The method argument is only forwarded to the other-payment-methods step and may be null. Every
 * call to onNext made here passes false for cancel.
 */
@Composable
fun SetUpAccountNavHost(
    navHostController: NavHostController,
    startDestination: String,
    method: InputIdentifier.OnlinePaymentMethod?,
    onNext: (destination: SetUpAccountDestination, cancel: Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    NavHost(
        navController = navHostController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        // Welcome
        composable(SetUpAccountDestination.Welcome.route) {
            WelcomeScreen {
                onNext(SetUpAccountDestination.Welcome, false)
            }
        }
        // Secure your account
        composable(SetUpAccountDestination.SecureAccount.route) {
            // Unlike the other steps, this screen gets the caller's callback as it is, so it picks
            // both the destination and the cancel flag it reports.
            SecureAccountScreen(onNext = onNext)
        }
        // Add mobile
        composable(SetUpAccountDestination.AddMobile.route) {
            // This step never calls onNext. It stays inside this graph, so the confirm step lands
            // on this host's back stack, and back navigation returns to the mobile entry screen.
            AddMobileScreen(
                onNext = { data ->
                    val route = SetUpAccountDestination.ConfirmMobile.createRouteFromData(data)
                    navHostController.navigate(route)
                }
            )
        }
        // Confirm mobile
        composable(SetUpAccountDestination.ConfirmMobile.route) { backStackEntry ->
            val mobileNumberMfaData = SetUpAccountDestination.ConfirmMobile.createFromRouteArgs(backStackEntry)
            // viewModel() is scoped to this back stack entry. The factory only runs when the entry
            // has no VerifyMobileViewModel yet, so recompositions keep the same instance and the
            // number parsed from the route arguments above.
            val verifyMobileViewModel = viewModel<VerifyMobileViewModel>(
                factory = VerifyMobileViewModelFactory(mobileNumberMfaData)
            )
            // Verification reports ConfirmMobile, not AddMobile, so the caller sees the mobile
            // pair as finished only after this screen.
            VerifyMobileScreen(
                viewModel = verifyMobileViewModel,
                onNext = { onNext(SetUpAccountDestination.ConfirmMobile, false) }
            )
        }

        // Business details
        composable(SetUpAccountDestination.AddBusinessDetails.route) {
            BusinessDetailsScreen(
                onNext = {
                    onNext(SetUpAccountDestination.AddBusinessDetails, false)
                }
            )
        }

        // Legal Details
        composable(SetUpAccountDestination.AddBusinessLegalDetails.route) {
            OnboardingBusinessLegalDetailsScreen(
                onNext = {
                    onNext(SetUpAccountDestination.AddBusinessLegalDetails, false)
                }
            )
        }

        // Customer Details
        composable(SetUpAccountDestination.AddBusinessCustomerDetails.route) {
            OnboardingBusinessCustomerDetailsScreen(
                onNext = {
                    onNext(SetUpAccountDestination.AddBusinessCustomerDetails, false)
                }
            )
        }

        // The bridge is looked up from DI on each composition of this entry rather than once for
        // the whole host.
        composable(SetUpAccountDestination.FtuI2gCcpExisting.route) {
            val bridge = getDI().instance<FtuNavigationBridge>()
            // The id passed to every bridge screen is the set-up-account route value, not this
            // step's own route.
            bridge.FtuI2gCcpScreenBridge(
                id = OnboardingRoutes.setUpAccount.destination.value,
                navigateToI2gCcpScreen = {
                    onNext(SetUpAccountDestination.FtuI2gCcpExisting, false)
                }
            )
        }

        composable(SetUpAccountDestination.FtuAcceptCcpCard.route) {
            val bridge = getDI().instance<FtuNavigationBridge>()
            // This bridge's callback parameter has the same name as the I2G CCP one, but it
            // reports FtuAcceptCcpCard.
            bridge.FtuAcceptCcpCardBridge(
                id = OnboardingRoutes.setUpAccount.destination.value,
                navigateToI2gCcpScreen = {
                    onNext(SetUpAccountDestination.FtuAcceptCcpCard, false)
                }
            )
        }

        composable(SetUpAccountDestination.FtuAcceptStripeCard.route) {
            val bridge = getDI().instance<FtuNavigationBridge>()
            bridge.FtuAcceptStripeCardBridge(
                id = OnboardingRoutes.setUpAccount.destination.value,
                navigateToStripe = {
                    onNext(SetUpAccountDestination.FtuAcceptStripeCard, false)
                }
            )
        }

        composable(SetUpAccountDestination.FtuOtherPaymentMethods.route) {
            val bridge = getDI().instance<FtuNavigationBridge>()
            // This is the only bridge that receives the caller's payment method, which may be
            // null.
            bridge.FtuOtherPaymentMethodsBridge(
                id = OnboardingRoutes.setUpAccount.destination.value,
                method = method,
                navigateToFtuPaymentOptions = {
                    onNext(SetUpAccountDestination.FtuOtherPaymentMethods, false)
                }
            )
        }

        composable(SetUpAccountDestination.PaymentOptions.route) {
            // Each remaining step reports its own destination with cancel false, leaving the
            // choice of the next route to the caller.
            PaymentOptionsScreen(onNext = {
                onNext(SetUpAccountDestination.PaymentOptions, false)
            })
        }

        // Comms preferences
        composable(SetUpAccountDestination.CommsPreferences.route) {
            FtuCommsPreferencesScreen(
                onNext = {
                    onNext(SetUpAccountDestination.CommsPreferences, false)
                }
            )
        }
    }
}
