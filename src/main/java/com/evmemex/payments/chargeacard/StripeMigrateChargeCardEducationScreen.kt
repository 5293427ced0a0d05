/*
 * Shows an education screen with a pictogram, a title, a description and a button for the updated
 * terms, and connects it to StripeMigrateChargeCardEducationViewModel. The public composable
 * collects the view model's state. It passes that state and the view model's action methods to a
 * private content composable. That composable shows a progress dialog while the state is Loading
 * and puts this screen's body inside the shared ChargeCardEducationScreenContent layout. It then
 * hands the state to LaunchEffectForViewState together with the navigation callback and the
 * error-timeout callback.
 */
package com.evmemex.payments.chargeacard

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.invoice2goplus.R as PlusR
import com.evmemex.jobs.R as JobsR

@Composable
fun StripeMigrateChargeCardEducationScreen(
    viewModel: StripeMigrateChargeCardEducationViewModel = viewModel(),
    onTermsAccepted: () -> Unit,
) {

    // Tracking is passed as the onResume handler rather than called in the composable body, so
    // recomposition alone does not record another screen view.
    LifecycleEventsHelper(
        LocalLifecycleOwner.current,
        onResume = {
            viewModel.trackI2gCcpUpdatedTermsScreenView()
        }
    )

    // collectAsState subscribes to the view model's state flow, so each new state recomposes this
    // screen. The caller's onTermsAccepted is used only as the navigation callback, and every
    // other action goes to the view model.
    StripeMigrateChargeCardEducationScreenContent(
        viewState = viewModel.viewState.collectAsState().value,
        onBackClicked = viewModel::back,
        onContinueClicked = viewModel::sendRequest,
        onTermsConditionsClicked = viewModel::openTermsAndCondition,
        onUpdatedTermsConditionsClicked = viewModel::openTermsButtonLink,
        onNavigateToChargeACardForm = onTermsAccepted,
        onErrorSnackbarTimeout = viewModel::errorSnackbarTimeout,
    )
}

@Composable
private fun StripeMigrateChargeCardEducationScreenContent(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onTermsConditionsClicked: () -> Unit,
    onUpdatedTermsConditionsClicked: () -> Unit,
    onNavigateToChargeACardForm: () -> Unit,
    onErrorSnackbarTimeout: () -> Unit,
    viewState: ChargeCardEducationViewModel.ViewState,
) {

    // The dialog is added on top of the layout rather than replacing it, so the screen content
    // stays composed while loading.
    if (viewState == ChargeCardEducationViewModel.ViewState.Loading) {
        ProgressDialog()
    }

    // The body receives the padding values that the shared layout passes in as it, and applies
    // them to its own column.
    ChargeCardEducationScreenContent(
        modifier = modifier,
        onBackClicked = onBackClicked,
        onContinueClicked = onContinueClicked,
        onTermsConditionsClicked = onTermsConditionsClicked,
        content = {
            StripeMigrateChargeCardEducationCanvasContent(
                modifier = Modifier.padding(it),
                onUpdatedTermsConditionsClicked = onUpdatedTermsConditionsClicked,
            )
        }
    )

    // This runs on every composition after the layout, so it always sees the latest state and the
    // latest callbacks.
    LaunchEffectForViewState(
        viewState = viewState,
        onNavigateToChargeACardForm = onNavigateToChargeACardForm,
        onErrorSnackbarTimeout = onErrorSnackbarTimeout
    )
}

@Composable
private fun StripeMigrateChargeCardEducationCanvasContent(
    modifier: Modifier = Modifier,
    onUpdatedTermsConditionsClicked: () -> Unit,
) {
    // verticalScroll is placed before padding, so the padding sits inside the scrollable area and
    // scrolls with the content.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .padding(RebarTheme.spacing.plusHalf),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // A null contentDescription marks the pictogram as decorative.
        Image(
            painter = painterResource(id = JobsR.drawable.ic_pictogram_charge_card_payment),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterHorizontally)
                .padding(top = RebarTheme.spacing.double, bottom = RebarTheme.spacing.plusHalf)
        )
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = stringResource(id = PlusR.string.charge_a_card_education_stripe_title),
            textAlign = TextAlign.Start,
            style = RebarTheme.typography.headline5,
        )
        Text(
            modifier = Modifier.padding(vertical = RebarTheme.spacing.default),
            text = stringResource(id = PlusR.string.charge_a_card_education_stripe_description),
            style = RebarTheme.typography.body1.copy(
                color = RebarTheme.colors.secondaryTextColor,
            ),
        )
        // This button calls openTermsButtonLink. The terms link in the shared layout calls
        // openTermsAndCondition instead.
        SecondaryButton(
            text = stringResource(id = PlusR.string.charge_a_card_education_stripe_see_updated_terms_conditions),
            onClick = onUpdatedTermsConditionsClicked,
        )
    }
}
