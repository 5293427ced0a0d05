/*
 * Renders the onboarding form that collects a business's name, address, phone and web address,
 * backed by BusinessDetailsViewModel. The public screen reads the view model's view state and
 * navigation flag, sends lifecycle start and resume to its tracking methods, and passes field
 * edits, focus moves and the done action down to stateless content composables. Each edit passes a
 * length check in BusinessDetailTextField before it reaches onEntryFieldChanged. Finishing, from
 * the button or the keyboard's Done key, clears focus and then calls onDoneEditing. When the
 * navigation flag is true, onNext runs and the view model is then told about the navigation.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.FtuOnboardingTextField
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.ftu.component.buildStyledString

@Composable
fun BusinessDetailsScreen(
    viewModel: BusinessDetailsViewModel = viewModel(),
    onNext: () -> Unit
) {
    // Start and resume map to different tracking calls, so returning to the screen from the
    // background also fires trackScreenView.
    LifecycleEventsHelper(
        lifecycleOwner = LocalLifecycleOwner.current,
        onStart = viewModel::trackPresented,
        onResume = viewModel::trackScreenView,
    )

    val viewState: BusinessDetailsViewModel.ViewState by viewModel.viewStateFlow.collectAsState()
    val focusManager = LocalFocusManager.current
    val nextScreenNavigationEvent: Boolean by viewModel.nextScreenEventFlow.collectAsState()

    // LaunchedEffect keyed on Unit runs once while this branch stays in composition. If the flag
    // goes false and later true again, the branch leaves and re-enters composition, so the effect
    // runs again.
    if (nextScreenNavigationEvent) {
        LaunchedEffect(Unit) {
            // onNext is invoked before onNavigateToNextScreen, so the host navigates before the
            // view model hears that the event was handled.
            onNext()
            viewModel.onNavigateToNextScreen()
        }
    }
    // onNextField moves focus to the next field below. onDone clears focus first, which also hides
    // the keyboard, and only then asks the view model to finish editing.
    BusinessDetailsScreenContent(
        viewState = viewState,
        onEntryFieldChanged = viewModel::onEntryFieldChanged,
        onNextField = {
            focusManager.moveFocus(FocusDirection.Down)
        },
        onDone = {
            focusManager.clearFocus()
            viewModel.onDoneEditing()
        }
    )
}

@Composable
private fun BusinessDetailsScreenContent(
    viewState: BusinessDetailsViewModel.ViewState,
    onEntryFieldChanged: (BusinessDetailField, TextFieldValue) -> Unit,
    onNextField: () -> Unit,
    onDone: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(RebarTheme.colors.primaryBackgroundColor)
            .verticalScroll(rememberScrollState())
            .padding(RebarTheme.spacing.default),
    ) {
        ScreenTitleSubtitle(
            title = stringResource(id = R.string.onboarding_business_details_title),
            subtitle = buildSubTitleString()
        )
        // The errors are passed separately from viewState even though they come from it. Required
        // fields show them, and optional fields never do.
        BusinessDetailsColumn(
            viewState = viewState,
            onEntryFieldChanged = onEntryFieldChanged,
            onNextField = onNextField,
            onDone = onDone,
            nameError = viewState.nameError,
            addressError = viewState.addressError,
            modifier = Modifier.padding(top = RebarTheme.spacing.plusHalf),
        )
        Spacer(modifier = Modifier.weight(1f))
        // The button shares the onDone lambda with the last field's keyboard Done key, so both
        // paths submit the same way. It is disabled whenever editing is disabled.
        BottomPrimaryButton(
            text = stringResource(id = R.string.onboarding_business_details_primary_button),
            onClick = onDone,
            modifier = Modifier.padding(top = RebarTheme.spacing.default),
            enabled = viewState.isEditingEnabled
        )
    }
}

@Composable
private fun BusinessDetailsColumn(
    viewState: BusinessDetailsViewModel.ViewState,
    onEntryFieldChanged: (BusinessDetailField, TextFieldValue) -> Unit,
    onNextField: () -> Unit,
    onDone: () -> Unit,
    nameError: Int?,
    addressError: Int?,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier.padding(end = RebarTheme.spacing.default),
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default),
        horizontalAlignment = Alignment.Start
    ) {
        // The name and address fields are the only ones given an error resource. Every field uses
        // ImeAction.Next except the URL field, whose Done action submits the form.
        BusinessDetailTextField(
            viewState.nameField,
            onEntryFieldChanged,
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onNextField,
            nameError,
            viewState.isEditingEnabled
        )
        BusinessDetailTextField(
            viewState.addressField,
            onEntryFieldChanged,
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Next
            ),
            onNextField,
            addressError,
            viewState.isEditingEnabled
        )
        // The phone field requests a phone keypad. Otherwise it behaves like the other fields and
        // never shows an error.
        BusinessDetailOptionalTextField(
            viewState.phoneField,
            KeyboardOptions(
                keyboardType = KeyboardType.Phone,
                imeAction = ImeAction.Next
            ),
            onEntryFieldChanged,
            onNextField,
            viewState.isEditingEnabled
        )
        BusinessDetailOptionalTextField(
            viewState.urlField,
            KeyboardOptions(
                keyboardType = KeyboardType.Text,
                imeAction = ImeAction.Done
            ),
            onEntryFieldChanged,
            onDone,
            viewState.isEditingEnabled
        )
    }
}

@Composable
internal fun BusinessDetailTextField(
    businessDetailField: BusinessDetailField,
    onValueChange: (BusinessDetailField, TextFieldValue) -> Unit,
    options: KeyboardOptions,
    onImeActionPerformed: () -> Unit,
    @StringRes errorRes: Int?,
    enabled: Boolean
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.quarter),
        horizontalAlignment = Alignment.Start
    ) {
        // Focus is remembered across configuration changes so the clear icon's visibility survives
        // a rotation.
        var isFocused by rememberSaveable { mutableStateOf(false) }
        FtuOnboardingTextField(
            fieldValue = businessDetailField.currentValue,
            onValueChange = { value ->
                if (value.text.length <= businessDetailField.maxLength) {
                    onValueChange(businessDetailField, value)
                }
            },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    isFocused = it.isFocused
                },
            labelText = stringResource(id = businessDetailField.labelRes),
            keyboardOptions = options,
            keyboardActions = KeyboardActions(
                onNext = { onImeActionPerformed() },
                onDone = { onImeActionPerformed() },
            ),
            enabled = enabled,
            showTrailingIcon = enabled && isFocused && businessDetailField.currentValue.text.isNotEmpty(),
            isError = errorRes != null
        )
        // When an error is present, it replaces the field's description text and is drawn in the
        // alert color. With no error, the description is shown in the normal text color.
        errorRes.let {
            if (it != null) {
                FieldSubText(it, RebarTheme.colors.alertTextColor)
            } else {
                FieldSubText(businessDetailField.descriptionRes, RebarTheme.colors.primaryTextColor)
            }

        }
    }
}

@Composable
internal fun BusinessDetailOptionalTextField(
    businessDetailField: BusinessDetailField,
    options: KeyboardOptions,
    onValueChange: (BusinessDetailField, TextFieldValue) -> Unit,
    onImeActionPerformed: () -> Unit,
    enabled: Boolean
) {
    // Passing null as the error means optional fields always show their description text and are
    // never marked as errors.
    BusinessDetailTextField(businessDetailField, onValueChange, options, onImeActionPerformed, null, enabled)
}

@Composable
private fun buildSubTitleString(): AnnotatedString {
    // The same Medium-weight style is applied to both substituted arguments within the subtitle
    // resource.
    val fontWeight = SpanStyle(fontWeight = FontWeight.Medium)
    val annotatedString = buildStyledString(
        R.string.onboarding_business_details_subtitle,
        stringResource(id = R.string.onboarding_business_details_subtitle_arg1) to fontWeight,
        stringResource(id = R.string.onboarding_business_details_subtitle_arg2) to fontWeight,
    )
    return annotatedString
}

@Composable
fun FieldSubText(
    @StringRes textRes: Int,
    textColor: Color,
    modifier: Modifier = Modifier
) {
    // The end padding is wider than the start padding, which keeps helper and error text inset
    // from the field's right edge.
    Text(
        text = stringResource(id = textRes),
        modifier = modifier.padding(
            start = RebarTheme.spacing.half,
            end = RebarTheme.spacing.triple,
        ),
        style = RebarTheme.typography.caption.copy(color = textColor),
    )
}
