/*
 * Builds the onboarding screen where a business enters its legal name, address and optional phone
 * number. The stateful entry point collects the view model's view state and a navigation flag,
 * wires lifecycle start and resume into the view model, and hands view-model callbacks to a
 * stateless layout. That layout stacks a title, the three fields and a bottom button. Each field's
 * enabled or read-only state comes from isUiEnabled and isEditable. Leaving the screen happens
 * only when nextScreenEventFlow holds true.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel
import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.ScreenTitleSubtitle

@Composable
fun OnboardingBusinessLegalDetailsScreen(
    viewModel: OnboardingBusinessLegalDetailViewModel = viewModel(),
    onNext: () -> Unit
) {
    // On each resume, onRequestEditableStatusUpdate runs first and trackScreenView runs after it
    // returns. Presentation tracking is tied to start rather than resume.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onStart = viewModel::trackPresented,
        onResume = { viewModel.onRequestEditableStatusUpdate().also { viewModel.trackScreenView() } }
    )

    val viewState by viewModel.viewStateFlow.collectAsState()
    val focusManager = LocalFocusManager.current

    // Used as the IME action of the name and address fields, so Next moves focus to the field
    // below.
    val onNextFieldFocused: () -> Unit = { focusManager.moveFocus(FocusDirection.Down) }

    // Shared by the phone field's Done key and the bottom button. Focus is dropped from the active
    // field before the view model handles completion.
    val onDoneTapped: () -> Unit = {
        focusManager.clearFocus()
        viewModel.onDoneEditing()
    }

    // The flag is read as state, so each change recomposes this function and re-evaluates the
    // branch below.
    val shouldNavigateToNextScreen by viewModel.nextScreenEventFlow.collectAsState()
    if (shouldNavigateToNextScreen) {
        // The Unit key keeps the effect from relaunching while the flag stays true across
        // recompositions. If the flag turns false, the effect leaves composition, and a later true
        // launches it again. onNext runs before the view model is told that navigation happened.
        LaunchedEffect(key1 = Unit, block = {
            onNext()
            viewModel.onNavigateToNextScreen()
        })
    }

    BusinessLegalDetailsScreenContent(
        state = viewState,
        onEntryFieldChanged = viewModel::onFieldValueChanged,
        onFocused = viewModel::onFieldTapped,
        onAddressFieldClicked = viewModel::onAddressFieldClicked,
        onNextField = onNextFieldFocused,
        onDone = onDoneTapped
    )
}

/**
 * Holds no state of its own. Every user event leaves through the lambdas, and everything shown
 * comes from state.
 */
@Composable
private fun BusinessLegalDetailsScreenContent(
    state: OnboardingBusinessLegalDetailViewModel.ViewState,
    onEntryFieldChanged: (OnboardingBusinessDetailFieldConfig, TextFieldValue) -> Unit,
    onFocused: (OnboardingBusinessDetailFieldConfig) -> Unit,
    onAddressFieldClicked: (String) -> Unit,
    onNextField: () -> Unit,
    onDone: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(RebarTheme.spacing.default)
    ) {
        ScreenTitleSubtitle(
            title = stringResource(id = R.string.onboarding_business_legal_details_title),
            subtitle = stringResource(id = R.string.onboarding_business_legal_details_subtitle)
        )

        BusinessDetailsColumn(
            state = state,
            onEntryFieldChanged = onEntryFieldChanged,
            onFocused = onFocused,
            onAddressFieldClicked = onAddressFieldClicked,
            onNextField = onNextField,
            onDone = onDone,
            modifier = Modifier.padding(top = RebarTheme.spacing.plusHalf)
        )

        Spacer(modifier = Modifier.weight(1f))
        // Enabled by isUiEnabled alone, unlike the fields, which also need isEditable. When the
        // fields are locked the button can still be tapped and reaches onDone.
        BottomPrimaryButton(
            text = stringResource(id = R.string.onboarding_business_details_primary_button),
            onClick = onDone,
            modifier = Modifier.padding(top = RebarTheme.spacing.default),
            enabled = state.isUiEnabled
        )
    }
}

/**
 * Fields appear in a fixed order: name, address, then phone. The Next and Done chain follows that
 * order.
 */
@Composable
private fun BusinessDetailsColumn(
state: OnboardingBusinessLegalDetailViewModel.ViewState,
onEntryFieldChanged: (OnboardingBusinessDetailFieldConfig, TextFieldValue) -> Unit,
onFocused: (OnboardingBusinessDetailFieldConfig) -> Unit,
onAddressFieldClicked: (String) -> Unit,
onNextField: () -> Unit,
onDone: () -> Unit,
modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(end = RebarTheme.spacing.default),
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default)
    ) {

        // Editable only when both isUiEnabled and isEditable are true. Its text and selection come
        // from nameFieldState on every recomposition.
        BusinessDetailTextField(
            config = state.nameFieldState.config,
            fieldValue = state.nameFieldState.textFieldValue,
            hasError = state.nameFieldState.hasError,
            onValueChange = onEntryFieldChanged,
            onFocused = onFocused,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onImeAction = onNextField,
            enabled = state.isUiEnabled && state.isEditable
        )

        // Receives only the text, not a TextFieldValue, and has no value-change callback. User
        // interaction reaches the view model through onFocused and through onAddressFieldClicked
        // with a String.
        BusinessDetailAddressField(
            config = state.addressFieldState.config,
            address = state.addressFieldState.textFieldValue.text,
            hasError = state.addressFieldState.hasError,
            onFocused = onFocused,
            onAddressFieldClicked = onAddressFieldClicked,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onImeAction = onNextField,
            // The address field takes the inverse flag: set when the field must not be edited
            isReadOnly = !state.isUiEnabled || !state.isEditable
        )

        // Takes no hasError, so this field is never shown in an error state here. Its Done key
        // triggers the same onDone as the bottom button.
        BusinessDetailOptionalTextField(
            config = state.phoneFieldState.config,
            fieldValue = state.phoneFieldState.textFieldValue,
            keyboardOptions = KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Done
            ),
            onValueChange = onEntryFieldChanged,
            onFocused = onFocused,
            onImeAction = onDone,
            enabled = state.isUiEnabled && state.isEditable
        )
    }
}
