/*
 * Hosts three composable route bodies for onboarding screens, each pulling its collaborators from
 * the dependency container. Each route shows a screen and turns that screen's completion callback
 * into navigation: starting the main activity, sending a BACK event on the navigation bus, or
 * handing off to a bridge. Two routes first store the outcome in remembered state, and a
 * LaunchedEffect keyed on that state does the navigation after it changes. The routes are vars, so
 * callers can swap them out.
 */
package com.evmemex.ftu.pages

import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.asActivity
import com.evmemex.compose.navigation.foundations.ComposeNavParams
import com.evmemex.di.getDI
import com.evmemex.ftu.FtuCustomizeTemplateBridge
import com.evmemex.ftu.FtuNavigationBridge
import com.evmemex.ftu.data.FtuPaymentOptionsHelper
import com.evmemex.ftu.pages.customizetemplate.CustomizeTemplateScreen
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingScreen
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingViewModel
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingViewModelFactory
import com.evmemex.ftu.pages.setupaccount.SetUpAccountScreen
import com.evmemex.ftu.pages.setupaccount.SetUpAccountViewModel
import com.evmemex.main.MainCompanionProvider
import com.evmemex.rx.Bus

@Suppress("UNCHECKED_CAST")
internal object OnboardingRoutesLambdas {
  internal var setUpAccountRoute: @Composable (ComposeNavParams) -> Unit = @Composable { args: ComposeNavParams ->
    val provider = getDI(OnboardingRoutes).instance<MainCompanionProvider>()
    val activity = LocalContext.current.asActivity()
    val viewModel = viewModel<SetUpAccountViewModel>()
    SetUpAccountScreen(viewModel) {
      // The !! throws if the current composition context does not resolve to an activity.
      provider.startMain(activity!!) { intent -> intent.putExtra("from_onboarding", true) }
    }
  }

  internal var customizeTemplateRoute: @Composable (ComposeNavParams) -> Unit = @Composable { args: ComposeNavParams ->
    val flowFinished = remember { mutableStateOf(false) }

    val ftuCustomizeTemplateBridge = getDI(OnboardingRoutes).instance<FtuCustomizeTemplateBridge>()
    CustomizeTemplateScreen(
      customizeTemplateBridge = ftuCustomizeTemplateBridge,
      onToHome = { flowFinished.value = true },
      onToInvoicing = { value -> ftuCustomizeTemplateBridge.goToTemplateEditor(value) },
    )

    // Swallow system back until the flow has finished
    BackHandler(enabled = !flowFinished.value) { }
    // The effect reruns whenever flowFinished changes, so the first composition with false does
    // nothing, and BACK is sent once after onToHome sets it to true.
    LaunchedEffect(flowFinished.value) {
      if (flowFinished.value) {
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
      }
    }
  }

  internal var getStartedInvoicingRoute: @Composable (ComposeNavParams) -> Unit = @Composable { args: ComposeNavParams ->
    val paymentsData = args.argument?.getSerializable("paymentsData") as? FtuPaymentOptionsHelper.FtuPaymentOptionsData

    // NONE means the screen has not finished yet, and the effect below ignores it.
    val completeDestination = remember { mutableStateOf(GetStartedInvoicingCompleteDestination.NONE) }
    // A missing or wrongly typed "paymentsData" argument makes the as? cast yield null, so the
    // factory gets NotApplicable instead.
    val viewModel = viewModel<GetStartedInvoicingViewModel>(
      factory = GetStartedInvoicingViewModelFactory(
        paymentsData = paymentsData ?: FtuPaymentOptionsHelper.FtuPaymentOptionsData.NotApplicable
      )
    )
    GetStartedInvoicingScreen(viewModel) { destination -> completeDestination.value = destination }

    LaunchedEffect(completeDestination.value) {
      when (completeDestination.value) {
        GetStartedInvoicingCompleteDestination.NEW_INVOICE -> {
          // Here getDI receives the effect's coroutine scope as this, not OnboardingRoutes as the
          // other lookups do.
          getDI(this).instance<FtuNavigationBridge>().navigateToNewInvoice()
        }

        GetStartedInvoicingCompleteDestination.HOME -> {
          Bus.Navigation.send(Bus.Navigation.Event.BACK)
        }

        else -> {
        }
      }
    }
  }
}
