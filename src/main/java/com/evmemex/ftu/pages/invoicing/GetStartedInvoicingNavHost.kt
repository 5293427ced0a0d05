/*
 * Hosts the invoicing onboarding flow as a Compose navigation graph, with one screen for each
 * GetStartedInvoicingDestination route. Each step screen reports that it is finished through
 * onNext, and the caller chooses the next route. The final screen reports through onComplete with
 * the exit the user picked. The payment-card steps are drawn by a FtuNavigationBridge that is
 * fetched from getDI(). Each of those steps is tagged with the getStartedInvoicing destination
 * value as its id.
 */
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
 * startDestination should be one of the routes registered below, or the graph has no screen to
 * open on.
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
    NavHost(
        navController = navHostController,
        startDestination = startDestination,
        modifier = modifier
    ) {
        composable(GetStartedInvoicingDestination.GetStartedInvoicingChargeTax.route) {
            // This screen receives onNext directly, so it alone chooses the destination and
            // hasCcpCard value it passes on. Every other step reports its own destination with
            // false.
            GetStartedInvoicingChargeTaxScreen(onNavigateToNext = onNext)
        }
        composable(GetStartedInvoicingDestination.DefaultTaxRate.route) {
            FtuDefaultTaxScreen {
                onNext(GetStartedInvoicingDestination.DefaultTaxRate, false)
            }
        }

        composable(GetStartedInvoicingDestination.FtuI2gCcpExisting.route) {
            // The bridge is looked up from the DI container each time this entry composes, and the
            // card steps below repeat the same lookup.
            getDI().instanceFromType(FtuNavigationBridge::class).FtuI2gCcpScreenBridge(
                    id = OnboardingRoutes.getStartedInvoicing.destination.value,
                ) {
                    onNext(GetStartedInvoicingDestination.FtuI2gCcpExisting, false)
                }
        }

        composable(GetStartedInvoicingDestination.FtuAcceptCcpCard.route) {
            getDI().instanceFromType(FtuNavigationBridge::class).FtuAcceptCcpCardBridge(
                id = OnboardingRoutes.getStartedInvoicing.destination.value,
            ) {
                onNext(GetStartedInvoicingDestination.FtuAcceptCcpCard, false)
            }
        }

        composable(GetStartedInvoicingDestination.FtuAcceptStripeCard.route) {
            getDI().instanceFromType(FtuNavigationBridge::class).FtuAcceptStripeCardBridge(
                id = OnboardingRoutes.getStartedInvoicing.destination.value,
            ) {
                onNext(GetStartedInvoicingDestination.FtuAcceptStripeCard, false)
            }
        }

        composable(GetStartedInvoicingDestination.FtuOtherPaymentMethods.route) {
            // This is the only route that uses method, which is forwarded here as it is and may be
            // null.
            getDI().instanceFromType(FtuNavigationBridge::class).FtuOtherPaymentMethodsBridge(
                id = OnboardingRoutes.getStartedInvoicing.destination.value,
                method = method,
            ) {
                onNext(GetStartedInvoicingDestination.FtuOtherPaymentMethods, false)
            }

        }

        composable(GetStartedInvoicingDestination.GetStartedInvoicingComplete.route) {
            // Both actions end the flow through onComplete and differ only in passing NEW_INVOICE
            // or HOME.
            GetStartedInvoicingCompleteScreen(
                onToNewInvoice = {onComplete(GetStartedInvoicingCompleteDestination.NEW_INVOICE)},
                onToHome = {onComplete(GetStartedInvoicingCompleteDestination.HOME)}
            )
        }
    }
}
