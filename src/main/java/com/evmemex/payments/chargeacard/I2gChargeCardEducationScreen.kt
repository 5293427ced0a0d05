/*
 * Renders the charge-a-card education screen. The entry composable binds view model actions and
 * its collected view state to a stateless content composable. That content composable hands back,
 * continue and terms handling to ChargeCardEducationScreenContent and fills the body slot with a
 * scrollable education canvas. Continue calls sendRequest. While the state is Loading a progress
 * dialog is drawn. LaunchEffectForViewState then receives the state along with the callbacks for
 * navigating to the form and for the error snackbar timeout.
 */
package com.evmemex.payments.chargeacard

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.common.buttons.SecondaryButton
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.common.education.EducationCanvasContent
import com.evmemex.compose.common.education.EducationCanvasStyle
import com.evmemex.compose.common.education.EducationItemData
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR

/**
 * onTermsAccepted is never invoked here directly; it is passed down as the navigate-to-form
 * callback. The default viewModel() resolves the view model from the nearest ViewModelStoreOwner.
 */
@Composable
fun I2gChargeCardEducationScreen(
    onTermsAccepted: () -> Unit,
    viewModel: I2gChargeCardEducationViewModel = viewModel(),
) {
    // Tracking is tied to the onResume callback rather than to composition, so recomposition on
    // its own does not log a screen view.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onResume = {
            viewModel.trackI2gCcpTermsScreenView()
        },
    )
    // Delegating through collectAsState makes every new viewState emission recompose the content
    // with the latest value.
    val state by viewModel.viewState.collectAsState()
    I2gChargeCardEducationScreenContent(
        onBackClicked = {
            viewModel.back()
        },
        onContinueClicked = {
            viewModel.sendRequest()
        },
        onTermsConditionsClicked = {
            viewModel.openTermsAndCondition()
        },
        onGetMoreTipsClicked = {
            viewModel.openContentLink()
        },
        onNavigateToChargeACardForm = onTermsAccepted,
        onErrorSnackbarTimeout = {
            viewModel.errorSnackbarTimeout()
        },
        viewState = state,
    )
}

/**
 * Holds no view model reference. All behaviour arrives as lambdas and all state as viewState, so
 * callers decide what each action does.
 */
@Composable
fun I2gChargeCardEducationScreenContent(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onTermsConditionsClicked: () -> Unit,
    onGetMoreTipsClicked: () -> Unit,
    onNavigateToChargeACardForm: () -> Unit,
    onErrorSnackbarTimeout: () -> Unit,
    viewState: ChargeCardEducationViewModel.ViewState,
) {
    ChargeCardEducationScreenContent(
        modifier = modifier,
        onBackClicked = onBackClicked,
        onContinueClicked = onContinueClicked,
        onTermsConditionsClicked = onTermsConditionsClicked,
    ) { paddingValues ->
        I2gChargeCardEducationCanvasContent(
            modifier = Modifier.padding(paddingValues),
            onGetMoreTipsClicked = onGetMoreTipsClicked,
        )
    }
    // Only the Loading state shows the dialog, which is drawn on top of the education content.
    // Every other state shows nothing extra here.
    if (viewState == ChargeCardEducationViewModel.ViewState.Loading) {
        ProgressDialog()
    }
    // Called on every composition with the current state, after the scaffold and dialog, so
    // reactions to the state are kept apart from the layout above.
    LaunchEffectForViewState(
        viewState = viewState,
        onNavigateToChargeACardForm = onNavigateToChargeACardForm,
        onErrorSnackbarTimeout = onErrorSnackbarTimeout,
    )
}

@Composable
private fun I2gChargeCardEducationCanvasContent(
    modifier: Modifier = Modifier,
    onGetMoreTipsClicked: () -> Unit,
) {
    // The scaffold padding is applied outside the scroll, so the scrollable area starts below any
    // bars the scaffold reserves.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
    ) {
        // The bullet icons and string pairs are matched by position in this list. Reordering them
        // means moving the icon and both strings together.
        EducationCanvasContent(
            modifier = Modifier
                .padding(top = RebarTheme.spacing.double)
                .padding(horizontal = RebarTheme.spacing.plusHalf),
            educationCanvasStyle = EducationCanvasStyle.CHARGE_A_CARD,
            imageId = JobsR.drawable.ic_pictogram_charge_card_payment,
            titleId = R.string.charge_a_card_education_i2g_title,
            subtitleId = R.string.charge_a_card_education_i2g_subtitle,
            items = listOf(
                EducationItemData(
                    JobsR.drawable.ic_bullet_number_one,
                    R.string.charge_a_card_education_i2g_item_title_1,
                    R.string.charge_a_card_education_i2g_item_subtitle_1,
                ),
                EducationItemData(
                    JobsR.drawable.ic_bullet_number_two,
                    R.string.charge_a_card_education_i2g_item_title_2,
                    R.string.charge_a_card_education_i2g_item_subtitle_2,
                ),
                EducationItemData(
                    JobsR.drawable.ic_bullet_number_three,
                    R.string.charge_a_card_education_i2g_item_title_3,
                    R.string.charge_a_card_education_i2g_item_subtitle_3,
                ),
            ),
        )
        // Placed inside the same Column, the tips button scrolls along with the canvas rather than
        // staying pinned.
        SecondaryButton(
            text = stringResource(R.string.charge_a_card_education_i2g_tips_title),
            onClick = onGetMoreTipsClicked,
            modifier = Modifier
                .padding(vertical = RebarTheme.spacing.half)
                .padding(horizontal = RebarTheme.spacing.plusHalf),
        )
    }
}
