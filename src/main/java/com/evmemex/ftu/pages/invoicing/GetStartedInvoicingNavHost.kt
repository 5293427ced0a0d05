package com.evmemex.ftu.pages.invoicing

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import com.evmemex.di.getDI
import com.evmemex.ftu.FtuNavigationBridge
import com.evmemex.ftu.pages.GetStartedInvoicingCompleteDestination
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.ftu.pages.invoicing.tax.FtuDefaultTaxScreen
import com.evmemex.tracking.InputIdentifier

/**
 * Each step reports itself to onNext rather than navigating, so the caller chooses the next route.
 */
@Composable
fun GetStartedInvoicingNavHost(
    navHostController: NavHostController,
    startDestination: String,
    method: InputIdentifier.OnlinePaymentMethod?,
    onNext: (GetStartedInvoicingDestination, hasCcpCard: Boolean) -> Unit,
    onComplete: (GetStartedInvoicingCompleteDestination) -> Unit,
    modifier: Modifier = Modifier,
) {
    // startDestination must equal one of the routes registered below.
    NavHost(
        navController = navHostController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable(GetStartedInvoicingDestination.GetStartedInvoicingChargeTax.route) {
            // This is the only step handed onNext directly, so only it can report a hasCcpCard
            // value; every other step always passes false.
            GetStartedInvoicingChargeTaxScreen(onNext = onNext)
        }
        composable(GetStartedInvoicingDestination.DefaultTaxRate.route) {
            FtuDefaultTaxScreen {
                onNext(GetStartedInvoicingDestination.DefaultTaxRate, false)
            }
        }

        composable(GetStartedInvoicingDestination.FtuI2gCcpExisting.route) {
            // Payment steps come from FtuNavigationBridge, looked up inside each destination's
            // content, with the onboarding entry as their parent.
            getDI().instanceFromType(FtuNavigationBridge::class).FtuI2gCcpScreenBridge(
                    parentNavEntry = OnboardingRoutes.getStartedInvoicing.destination,
                ) {
                    onNext(GetStartedInvoicingDestination.FtuI2gCcpExisting, false)
                }
        }

        composable(GetStartedInvoicingDestination.FtuAcceptCcpCard.route) {
            getDI().instanceFromType(FtuNavigationBridge::class).FtuAcceptCcpCardBridge(
                parentNavEntry = OnboardingRoutes.getStartedInvoicing.destination,
            ) {
                onNext(GetStartedInvoicingDestination.FtuAcceptCcpCard, false)
            }
        }

        composable(GetStartedInvoicingDestination.FtuAcceptStripeCard.route) {
            getDI().instanceFromType(FtuNavigationBridge::class).FtuAcceptStripeCardBridge(
                parentNavEntry = OnboardingRoutes.getStartedInvoicing.destination,
            ) {
                onNext(GetStartedInvoicingDestination.FtuAcceptStripeCard, false)
            }
        }

        composable(GetStartedInvoicingDestination.FtuOtherPaymentMethods.route) {
            // Only this step receives method, which may be null.
            getDI().instanceFromType(FtuNavigationBridge::class).FtuOtherPaymentMethodsBridge(
                parentNavEntry = OnboardingRoutes.getStartedInvoicing.destination,
                method = method,
            ) {
                onNext(GetStartedInvoicingDestination.FtuOtherPaymentMethods, false)
            }

        }

        // The last step ends the flow through onComplete instead of onNext.
        composable(GetStartedInvoicingDestination.GetStartedInvoicingComplete.route) {
            GetStartedInvoicingCompleteScreen(
                onNewInvoice = {onComplete(GetStartedInvoicingCompleteDestination.NEW_INVOICE)},
                onHome = {onComplete(GetStartedInvoicingCompleteDestination.HOME)}
            )
        }
    }
}
