/*
 * Runs the invoicing onboarding as a nested navigation graph: the view model decides where to go
 * and this screen carries it out. The screen reports each change of inner route to the view model.
 * The view model answers with view state (title bar, progress, back and skip availability) and
 * with navigation events held in a state flow. Each event runs inside a LaunchedEffect and is then
 * acknowledged, so the flow can clear it. Back presses, the title bar buttons and the child next
 * and complete callbacks all go through the view model.
 */
package com.evmemex.ftu.pages.invoicing

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.insets.statusBarsPadding
import com.evmemex.compose.navigator.NavigatorEvent
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ProgressTitleBar
import com.evmemex.ftu.pages.GetStartedInvoicingCompleteDestination

@Composable
fun GetStartedInvoicingScreen(
    viewModel: GetStartedInvoicingViewModel,
    onGetStartedInvoicingCompleted: (GetStartedInvoicingCompleteDestination) -> Unit
) {
    // The controller is remembered, so the inner back stack survives recomposition but belongs
    // only to this screen.
    val hostController = rememberNavController()
    val currentBackStackEntry by hostController.currentBackStackEntryAsState()
    // This is null until the nav host shows its first destination, and the view model receives
    // that null as well.
    val currentDestinationRoute = currentBackStackEntry?.destination?.route
    val viewState = viewModel.viewState.collectAsState()

    // Keyed on the route so the view model is told once per route change, not on every
    // recomposition.
    LaunchedEffect(currentDestinationRoute) {
        viewModel.onChildDestinationUpdated(currentDestinationRoute)
    }

    val navigationEvent = viewModel.navigationEventFlow.collectAsState().value
    navigationEvent?.let { event ->
        LaunchedEffect(event) {
            when (event) {
                is GetStartedInvoicingViewModel.NavigationEvent.Complete -> {
                    onGetStartedInvoicingCompleted.invoke(event.completeDestination)
                }
                is GetStartedInvoicingViewModel.NavigationEvent.Navigate -> {
                    when (val navigatorEvent = event.navigatorEvent) {
                        is NavigatorEvent.Directions -> {
                            hostController.navigate(
                                navigatorEvent.destination,
                                navigatorEvent.builder
                            )
                        }
                        NavigatorEvent.NavigateUp -> {
                            // Nothing left to pop in the inner graph, so let the view model leave the flow
                            if (hostController.previousBackStackEntry != null) {
                                hostController.popBackStack()
                            } else {
                                viewModel.controllerBack()
                            }
                        }
                    }
                }
            }
            // Acknowledging the event lets the view model clear or replace the state value;
            // otherwise the same event would stay current.
            viewModel.onNavigationEventHandled()
        }
    }

    Scaffold(modifier = Modifier.background(color = RebarTheme.colors.primaryBackgroundColor).statusBarsPadding(),
        topBar = {
            if (viewState.value.hasTitleBar) {
                ProgressTitleBar(
                    title = stringResource(R.string.get_started_invoicing_toolbar_title),
                    progress = viewState.value.progress,
                    onBack = { viewModel.handleBack(currentDestinationRoute); Unit }.takeIf {
                        viewState.value.hasBackAction
                    },
                    onSkip = { viewModel.onSkip(currentDestinationRoute); Unit }.takeIf { viewState.value.hasSkipAction })
            }
        }) { padding ->
            GetStartedInvoicingNavHost(
                hostController,
                GetStartedInvoicingViewModel.startDestination.route,
                viewState.value.mainOnlinePaymentMethod,
                onNext = viewModel::onNext,
                onComplete = viewModel::onComplete,
                modifier = Modifier.padding(paddingValues = padding)
            )
            // Enabled only while the inner graph has an entry to pop; at the inner start
            // destination, system back falls through to outer handlers.
            BackHandler(
                hostController.previousBackStackEntry != null
            ) { viewModel.handleBack(currentDestinationRoute) }
        }
}
