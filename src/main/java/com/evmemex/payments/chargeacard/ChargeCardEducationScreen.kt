/*
 * Builds the charge-a-card education screen in Jetpack Compose: a scaffold with a closing top bar,
 * a bottom area holding a continue button and a terms-and-conditions sentence, and body content
 * supplied by the caller. The caller receives the scaffold padding for that body. A separate
 * effect composable watches the view model's view state. It turns Finished into navigation to the
 * card form, and offline or API errors into snackbars whose dismissal is reported back through a
 * callback. The caller wires the content, the effect and the callbacks together, and the screen
 * itself holds no state.
 */
package com.evmemex.payments.chargeacard

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import com.evmemex.StringInfo
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.texts.I2gClickableText
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.scaffoldModifier
import com.evmemex.compose.utils.showOfflineError
import com.evmemex.invoice2goplus.R
import com.evmemex.qrcode.common.TopAppBarComponent
import com.evmemex.rx.Bus

// Reacts to view state changes: navigates on completion, shows a snackbar on errors.
@Composable
fun LaunchEffectForViewState(
    viewState: ChargeCardEducationViewModel.ViewState,
    onNavigateToChargeACardForm: () -> Unit,
    onErrorSnackbarTimeout: () -> Unit
) {
    // Keying the effect on viewState restarts the block only when a new state value arrives, so
    // navigation or a snackbar fires once per change rather than on every recomposition; a state
    // equal to the previous one does not rerun it.
    LaunchedEffect(viewState) {
        // Only Finished and the offline and API error types act here; every other state or error
        // type falls into an empty else branch and is ignored.
        when (viewState) {
            ChargeCardEducationViewModel.ViewState.Finished -> {
                onNavigateToChargeACardForm()
            }

            is ChargeCardEducationViewModel.ViewState.Error -> when (viewState.type) {
                ChargeCardEducationViewModel.ErrorType.ERROR_TYPE_OFFLINE -> {
                    showOfflineError(onErrorSnackbarTimeout)
                }

                ChargeCardEducationViewModel.ErrorType.ERROR_TYPE_API -> {
                    showApiError(onErrorSnackbarTimeout)
                }

                else -> {}
            }

            else -> {}
        }
    }
}

@Composable
fun ChargeCardEducationScreenContent(
    modifier: Modifier = Modifier,
    onBackClicked: () -> Unit,
    onContinueClicked: () -> Unit,
    onTermsConditionsClicked: () -> Unit,
    content: @Composable (PaddingValues) -> Unit
) {
    // The content lambda is handed the scaffold's padding so the body can keep clear of the top
    // bar and the pinned bottom actions.
    Scaffold(
        modifier = modifier
            .scaffoldModifier
            .fillMaxWidth(),
        topBar = {
            TopAppBarComponent(
                modifier = Modifier.fillMaxWidth(),
                title = R.string.document_review_items_charge_card,
                onCloseClicked = { onBackClicked() }
            )
        },
        bottomBar = {
            ChargeCardEducationBottomAction(
                modifier = Modifier
                    .padding(vertical = RebarTheme.spacing.default)
                    .padding(horizontal = RebarTheme.spacing.plusHalf),
                onContinueClicked = onContinueClicked,
                onTermsConditionsClicked = onTermsConditionsClicked
            )
        }
    ) { contentPadding: PaddingValues ->
        content(contentPadding)
    }
}

@Composable
private fun ChargeCardEducationBottomAction(
    modifier: Modifier = Modifier,
    onContinueClicked: () -> Unit,
    onTermsConditionsClicked: () -> Unit
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The continue button sits above the terms sentence, and both are laid out top-aligned and
        // start-aligned by the enclosing Column.
        BottomPrimaryButton(
            text = stringResource(R.string.education_continue),
            onClick = onContinueClicked
        )

        val termsConditionText = stringResource(R.string.charge_a_card_education_terms_conditions_description)
        val termsConditionAnnotatedText = stringResource(R.string.charge_a_card_education_terms_conditions_link_text)

        // The description, the link text and a trailing period are passed as one sentence, with
        // onTermsConditionsClicked as the click handler.
        I2gClickableText(
            textBeforeClickable = termsConditionText,
            clickableText = termsConditionAnnotatedText,
            stringAnnotation = "linkAnnotation",
            annotationTag = "linkTag",
            textAfterClickable = ".",
            textStyle = RebarTheme.typography.caption,
            onClick = onTermsConditionsClicked,
            modifier = Modifier
                .padding(
                    top = RebarTheme.spacing.plusHalf,
                    bottom = RebarTheme.spacing.default
                )
        )
    }
}

/**
 * Posts a snackbar event on the shared Bus instead of drawing UI here, and wraps dismissAction so
 * the snackbar's dismissal reaches the caller's onErrorSnackbarTimeout.
 */
private fun showApiError(dismissAction: () -> Unit) {
    Bus.Notification.send(
        Bus.Notification.Event.Snackbar(
            message = StringInfo(R.string.charge_a_card_education_terms_conditions_api_error).toString(),
            dismissAction = { dismissAction() }
        )
    )
}
