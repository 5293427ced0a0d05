/*
 * Renders an onboarding form for a business's name, address, phone and URL, and passes every edit,
 * focus, address tap and Done press to the view model. The public screen collects the view model's
 * view state and next-screen flag as Compose state. It hands plain callbacks to a content
 * composable that holds no state, and that passes them on to a column of four fields. Navigation
 * is driven by the view model: when its flag turns true, the screen calls onNext and then reports
 * the navigation back with onNavigateToNextScreen.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ScreenTitleSubtitle

@Composable
fun OnboardingBusinessCustomerDetailsScreen(
    model: OnboardingBusinessCustomerDetailsViewModel = viewModel(),
    onNext: () -> Unit,
) {
    // Analytics are tied to the lifecycle rather than to recomposition: trackPresented is wired to
    // the create event and trackScreenView to the start event.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onCreate = model::trackPresented,
        onStart = model::trackScreenView,
    )
    val stateFlow by model.viewStateFlow.collectAsState()
    val focusManager = LocalFocusManager.current
    val nextScreenFlow = model.nextScreenEventFlow.collectAsState()
    val nextScreen = nextScreenFlow.value
    // The effect only exists in composition while the flag is true, so its Unit key makes it run
    // once each time the flag becomes true. If the flag drops and rises again, the effect leaves
    // composition and re-enters it, and runs again.
    if (nextScreen) {
        LaunchedEffect(key1 = Unit) {
            // onNext is called before the view model is told about the navigation.
            onNext()
            model.onNavigateToNextScreen()
        }
    }
    // onDone clears focus before notifying the view model. It is shared by the bottom button and
    // the Done key on the last field, so both end editing the same way.
    BusinessCustomerDetailsScreenContent(
        state = stateFlow,
        onEntryFieldChanged = model::onFieldValueChanged,
        onFocused = model::onFieldTapped,
        onAddressFieldClicked = model::onAddressFieldClicked,
        onNextField = { focusManager.moveFocus(FocusDirection.Down) },
        onDone = {
            focusManager.clearFocus()
            model.onDoneEditing()
        }
    )
}

@Composable
private fun BusinessCustomerDetailsScreenContent(
    state: OnboardingBusinessCustomerDetailsViewModel.ViewState,
    onEntryFieldChanged: (OnboardingBusinessDetailFieldConfig, TextFieldValue) -> Unit,
    onFocused: (OnboardingBusinessDetailFieldConfig) -> Unit,
    onAddressFieldClicked: (String) -> Unit,
    onNextField: () -> Unit,
    onDone: () -> Unit,
) {
    // Modifier order matters here. The background comes before verticalScroll, so it covers the
    // viewport. The padding comes after it, so the padding scrolls along with the content.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = RebarTheme.colors.primaryBackgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(RebarTheme.spacing.default),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ScreenTitleSubtitle(
            title = stringResource(id = R.string.onboarding_business_customer_details_title),
            subtitle = stringResource(id = R.string.onboarding_business_customer_details_subtitle)
        )
        BusinessDetailsColumn(
            state = state,
            onEntryFieldChanged = onEntryFieldChanged,
            onFocused = onFocused,
            onAddressFieldClicked = onAddressFieldClicked,
            onNextField = onNextField,
            onDone = onDone,
            modifier = Modifier
                .padding(top = RebarTheme.spacing.plusHalf)
        )
        Spacer(modifier = Modifier.weight(1f))
        // The button uses the same isUiEnabled flag as the editable fields, so the form and its
        // submit action are switched on and off together.
        BottomPrimaryButton(
            text = stringResource(id = R.string.onboarding_business_details_primary_button),
            onClick = onDone,
            modifier = Modifier.padding(top = RebarTheme.spacing.default),
            enabled = state.isUiEnabled
        )
    }
}

@Composable
private fun BusinessDetailsColumn(
    state: OnboardingBusinessCustomerDetailsViewModel.ViewState,
    onEntryFieldChanged: (OnboardingBusinessDetailFieldConfig, TextFieldValue) -> Unit,
    onFocused: (OnboardingBusinessDetailFieldConfig) -> Unit,
    onAddressFieldClicked: (String) -> Unit,
    onNextField: () -> Unit,
    onDone: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // This end padding is added on top of the parent column's padding, so the fields sit further
    // in on the end side than the title and button.
    Column(
        modifier = modifier.padding(end = RebarTheme.spacing.default),
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default),
        horizontalAlignment = Alignment.Start
    ) {
        // with(state) lets the field states and isUiEnabled be read without the state prefix.
        with(state) {
            BusinessDetailTextField(
                config = nameFieldState.config,
                fieldValue = nameFieldState.textFieldValue,
                hasError = nameFieldState.hasError,
                onValueChange = onEntryFieldChanged,
                onFocused = onFocused,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                onImeAction = onNextField,
                enabled = isUiEnabled
            )
            // The address field receives only the current text and no value-change callback. Taps
            // reach the view model through onAddressFieldClicked, and new text only arrives
            // through later view state.
            BusinessDetailAddressField(
                config = addressFieldState.config,
                address = addressFieldState.textFieldValue.text,
                hasError = addressFieldState.hasError,
                onFocused = onFocused,
                onAddressFieldClicked = onAddressFieldClicked,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Text,
                    imeAction = ImeAction.Next
                ),
                onImeAction = onNextField
            )
            // Phone and URL use the optional field composable and are given no hasError, so no
            // error state is shown for them.
            BusinessDetailOptionalTextField(
                config = phoneFieldState.config,
                fieldValue = phoneFieldState.textFieldValue,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Phone,
                    imeAction = ImeAction.Next
                ),
                onValueChange = onEntryFieldChanged,
                onFocused = onFocused,
                onImeAction = onNextField,
                enabled = isUiEnabled
            )
            // This is the only field whose IME action is Done and wired to onDone. The earlier
            // fields use Next to move focus down one field.
            BusinessDetailOptionalTextField(
                config = urlFieldState.config,
                fieldValue = urlFieldState.textFieldValue,
                keyboardOptions = KeyboardOptions(
                    capitalization = KeyboardCapitalization.None,
                    keyboardType = KeyboardType.Uri,
                    imeAction = ImeAction.Done
                ),
                onValueChange = onEntryFieldChanged,
                onFocused = onFocused,
                onImeAction = onDone,
                enabled = isUiEnabled
            )
        }
    }
}
