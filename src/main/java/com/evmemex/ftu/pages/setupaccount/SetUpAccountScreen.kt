/*
 * Runs the account setup flow inside a Scaffold, with the title bar and a nested navigation host
 * both driven by the view model. The composable owns the NavController and reports each route
 * change to the view model. It carries out the one-shot navigation events the view model emits and
 * clears each one after handling it. Back presses from the system and from the title bar both go
 * to the view model with the current route, instead of popping the back stack directly.
 */
package com.evmemex.ftu.pages.setupaccount

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController

import com.evmemex.compose.navigator.NavigatorEvent
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ProgressTitleBar

@Composable
fun SetUpAccountScreen(
    viewModel: SetUpAccountViewModel,
    onSetUpAccountCompleted: () -> Unit
) {
    val navController = rememberNavController()
    val currentDestination = navController.currentBackStackEntryAsState().value?.destination
    val state = viewModel.viewState.collectAsState()
    // Keyed on the route, so the view model hears about a route only when it changes, including a
    // null route before the graph has a destination.
    LaunchedEffect(currentDestination?.route) {
        viewModel.onChildDestinationUpdated(currentDestination?.route)
    }
    // Nothing runs while the event is null; keying the effect on the event restarts it for each
    // new event.
    viewModel.navigationEventFlow.collectAsState()
        .value?.let { navigationEventState ->
            LaunchedEffect(navigationEventState) {
                when (navigationEventState) {
                    SetUpAccountViewModel.NavigationEvent.SetUpAccountCompleted -> {
                        onSetUpAccountCompleted()
                    }

                    is SetUpAccountViewModel.NavigationEvent.Navigate -> {
                        when (val navigatorEvent = navigationEventState.navigatorEvent) {
                            is NavigatorEvent.Directions -> {
                                // The event's builder supplies the navigation options, such as
                                // popUpTo or launchSingleTop.
                                navController.navigate(navigatorEvent.destination, navigatorEvent.builder)
                            }
                            NavigatorEvent.NavigateUp -> {
                                // With no previous entry, for example on the Welcome start
                                // destination, NavigateUp does nothing rather than popping the
                                // only entry.
                                if (navController.previousBackStackEntry != null) {
                                    navController.popBackStack()
                                }
                            }
                        }
                    }
                }
                // Mark the event as consumed so it is not handled again on recomposition
                viewModel.onNavigationEventHandled()
            }
        }
    Scaffold(
        modifier = Modifier
            .background(RebarTheme.colors.primaryBackgroundColor)
            .statusBarsPadding(),
        topBar = {
            if (state.value.hasTitleBar) {
                // A back action is offered only when the state allows it and there is an earlier
                // entry to return to; otherwise null is passed.
                ProgressTitleBar(
                    title = stringResource(R.string.set_up_account_toolbar_title),
                    progress = state.value.progress,
                    onBack = if (state.value.hasBackAction
                        && navController.previousBackStackEntry != null
                    ) {
                        { viewModel.handleBack(currentDestination?.route) }
                    } else {
                        null
                    },
                    onSkip = if (state.value.hasSkipAction) {
                        { viewModel.onSkip(currentDestination?.route) }
                    } else {
                        null
                    },
                )
            }
        },
        content = { innerPadding ->
            SetUpAccountNavHost(
                navHostController = navController,
                startDestination = SetUpAccountDestination.Welcome.route,
                method = state.value.mainOnlinePaymentMethod,
                onNext = viewModel::onNext,
                modifier = Modifier.padding(innerPadding),
            )

            BackHandler(enabled = true) {
                // Always enabled, so system back never reaches the NavController directly; the
                // view model decides what happens, for example by emitting NavigateUp.
                viewModel.handleBack(currentDestination?.route)
            }
        },
    )
}
