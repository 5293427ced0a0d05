/*
 * Shows the onboarding step where the user enters the code sent to their mobile number, driven by
 * VerifyMobileViewModel. VerifyMobileScreen collects the view model's state and next-screen flows,
 * hooks lifecycle tracking, and hands the current state and view-model method references to the
 * stateless VerifyMobileScreenContent. User input travels up through those callbacks, and each new
 * ViewState the view model emits recomposes the content. When the next-screen flow becomes true,
 * onNext runs and then onNavigateToNextScreen is called on the view model.
 */
package com.evmemex.ftu.pages.setupaccount.mobile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.common.dialogs.ProgressDialog
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ErrorBanner
import com.evmemex.ftu.component.InfoBanner
import com.evmemex.ftu.component.buildStyledString
import com.evmemex.ftu.component.FtuOnboardingTextField
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.ftu.pages.setupaccount.mobile.VerifyMobileViewModel.ScreenState

@Composable
private fun VerifyMobileScreenContent(
    state: VerifyMobileViewModel.ViewState,
    updateVerificationCode: (TextFieldValue) -> Unit,
    onConfirmCode: () -> Unit,
    onResendCode: () -> Unit,
    onDismissBanner: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the effect below and the text
    // field's modifier refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    // Keyed on the error value, so the effect reruns only when the error changes; a new non-null
    // error moves focus back to the code field, and clearing it to null does nothing.
    LaunchedEffect(state.verificationCodeFieldError) {
        if (state.verificationCodeFieldError != null) {
            focusRequester.requestFocus()
        }
    }
    Column(
        Modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor)
    ) {
        // Binding screenState lets the smart cast reach message and messageRes in the banner
        // branches; Normal shows nothing above the form.
        when (val screenState = state.screenState) {
            ScreenState.Loading -> {
                ProgressDialog()
            }
            ScreenState.Verifying -> {
                ProgressDialog(stringResource(id = R.string.onboarding_verify_mobile_verifying))
            }
            is ScreenState.ErrorBanner -> {
                // A null message falls back to the generic error string, and toString turns the
                // result into a plain String for ErrorBanner.
                ErrorBanner((screenState.message ?: stringResource(id = R.string.generic_error)).toString(), onDismissBanner)
            }
            is ScreenState.InfoBanner -> {
                InfoBanner(stringResource(id = screenState.messageRes), onDismissBanner)
            }
            ScreenState.Normal -> {}
        }
        // weight(1f) gives this column the height left after any banner, so the Spacer inside can
        // push the buttons to the bottom.
        Column(Modifier.fillMaxWidth().weight(1f).padding(RebarTheme.spacing.default)) {
            // The mobile number is passed with a bold span style to buildStyledString together
            // with the title resource.
            ScreenTitleSubtitle(
                buildStyledString(
                    resId = R.string.onboarding_verify_mobile_title,
                    state.mobileNumberDisplay to SpanStyle(fontWeight = FontWeight.Bold)
                ),
                subtitle = stringResource(id = R.string.onboarding_verify_mobile_subtitle)
            )

            Column {

                // Pressing Done on the number keyboard calls the same confirm callback as the
                // primary button; the trailing icon shows only when text is present, and the error
                // state follows verificationCodeFieldError.
                FtuOnboardingTextField(
                    fieldValue = state.verificationCodeTextFieldValue,
                    onValueChange = updateVerificationCode,
                    modifier = Modifier.fillMaxWidth().padding(top = RebarTheme.spacing.double).focusRequester(focusRequester),
                    labelText = stringResource(R.string.onboarding_verify_mobile_code_label),
                    keyboardOptions = KeyboardOptions(
                        keyboardType = KeyboardType.Number,
                        imeAction = ImeAction.Done
                    ),
                    keyboardActions = KeyboardActions(onDone = { onConfirmCode() }),
                    showTrailingIcon = state.verificationCodeTextFieldValue.text.isNotEmpty(),
                    isError = state.verificationCodeFieldError != null
                )
                // The error text is drawn beneath the field in the alert color only while an error
                // is set.
                state.verificationCodeFieldError?.let {
                    Text(
                        text = it,
                        modifier = Modifier.padding(start = RebarTheme.spacing.default, top = RebarTheme.spacing.quarter),
                        style = RebarTheme.typography.body2.copy(color = RebarTheme.colors.alertSupportColor)
                    )
                }
            }

            // Takes the remaining height so both buttons sit at the bottom of the column.
            Spacer(modifier = Modifier.weight(1f))

            BottomSecondaryButton(
                text = stringResource(id = R.string.onboarding_verify_mobile_secondary),
                onClick = onResendCode
            )

            BottomPrimaryButton(
                text = stringResource(id = R.string.onboarding_verify_mobile_primary),
                onClick = onConfirmCode,
                modifier = Modifier.padding(top = RebarTheme.spacing.half)
            )
        }
    }
}

@Composable
fun VerifyMobileScreen(
    viewModel: VerifyMobileViewModel,
    onNext: () -> Unit,
) {
    // Each emission from these flows updates the State and recomposes the screen.
    val state = viewModel.viewStateFlow.collectAsState()
    val nextScreen = viewModel.nextScreenEventFlow.collectAsState()

    // start calls trackPresented and resume calls trackScreenView for the current lifecycle owner.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onStart = viewModel::trackPresented,
        onResume = viewModel::trackScreenView
    )

    // LaunchedEffect(Unit) starts once when this branch enters composition and is not relaunched
    // while the flag stays true; if the flag turns false and then true again, a new effect runs.
    if (nextScreen.value) {
        LaunchedEffect(Unit) {
            onNext()
            viewModel.onNavigateToNextScreen()
        }
    }

    // The content receives only the current snapshot and callbacks, so it holds no state of its
    // own besides the focus requester.
    VerifyMobileScreenContent(
        state = state.value,
        updateVerificationCode = viewModel::updateVerificationCodeTextFieldValue,
        onConfirmCode = viewModel::confirmVerificationCode,
        onResendCode = viewModel::resendCode,
        onDismissBanner = viewModel::onBannerDismissed
    )
}
