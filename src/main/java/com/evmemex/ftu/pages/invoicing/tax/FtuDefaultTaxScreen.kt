/*
 * Renders the onboarding step where the user sets a default tax rate and chooses whether that rate
 * is inclusive or exclusive. FtuDefaultTaxScreen collects the view model's state and a navigate
 * flag, then passes the state and the model's handlers to FtuDefaultTaxScreenContent, which takes
 * only plain values and callbacks. The content lays out a scrolling form above two fixed buttons.
 * Rate edits are filtered before they reach the model. The two radio rows report a fixed true or
 * false. When the navigate flag turns true, the screen calls onNext once and then notifies the
 * model.
 */
package com.evmemex.ftu.pages.invoicing.tax

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.RadioButton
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
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.lifecycle.viewmodel.compose.viewModel

import com.evmemex.compose.common.buttons.BottomPrimaryButton
import com.evmemex.compose.common.buttons.BottomSecondaryButton
import com.evmemex.compose.common.cells.StaticSectionLabel
import com.evmemex.compose.common.textfields.OffSetMappings
import com.evmemex.compose.common.textfields.filterInputDecimalNumber
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.utils.LifecycleEventsHelper
import com.evmemex.ftu.R
import com.evmemex.ftu.component.FtuOnboardingTextField
import com.evmemex.ftu.component.RowTitleSubtitle
import com.evmemex.ftu.component.ScreenTitleSubtitle
import com.evmemex.ftu.component.buildStyledString

@Composable
fun FtuDefaultTaxScreen(
    model: FtuDefaultTaxViewModel = viewModel(),
    onNext: () -> Unit
) {
    // Analytics are tied to the lifecycle owner: the model's trackScreenPresented runs on pause
    // and trackScreenView runs on resume.
    LifecycleEventsHelper(
        LocalLifecycleOwner.current,
        onPause = model::trackScreenPresented,
        onResume = model::trackScreenView
    )
    val state by model.viewStateFlow.collectAsState()
    val goToNextScreenEvent by model.nextScreenEventFlow.collectAsState()
    // The effect exists only while the flag is true. Keying it on Unit stops recompositions during
    // that time from launching it again. If the flag drops to false and later rises again, the
    // effect re-enters composition and navigates again. onNext is invoked before the model is told
    // about the navigation.
    if (goToNextScreenEvent) {
        LaunchedEffect(key1 = Unit) {
            onNext()
            model.onNavigateToNextScreen()
        }
    }
    // The content composable receives only state and callbacks, so it holds no reference to the
    // view model.
    FtuDefaultTaxScreenContent(
        state = state,
        onRadioClick = model::onRadioClick,
        onTaxRateFieldUpdated = model::onTaxRateFieldUpdated,
        onConfirmNewRate = model::confirmNewRate,
        onUseExistingRate = model::useExistingRate
    )
}

@Composable
fun FtuDefaultTaxScreenContent(
    state: FtuDefaultTaxViewModel.ViewState,
    onRadioClick: (Boolean) -> Unit,
    onTaxRateFieldUpdated: (TextFieldValue) -> Unit,
    onConfirmNewRate: () -> Unit,
    onUseExistingRate: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier
            .fillMaxSize()
            .background(color = RebarTheme.colors.primaryBackgroundColor),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // weight(1f) gives this column whatever height is left after ButtonsColumn is measured.
        // The form therefore scrolls inside that space while the buttons stay at the bottom of the
        // screen.
        Column(
            Modifier
                .fillMaxWidth()
                .weight(1f)
                .verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            ScreenTitleSubtitle(
                title = stringResource(R.string.ftu_default_tax_title),
                modifier = Modifier
                    .padding(horizontal = RebarTheme.spacing.default)
                    .padding(top = RebarTheme.spacing.default),
                subtitle = buildDefaultTaxSubtitle()
            )
            // A null error resource means the rate has no error. Any non-null id both marks the
            // field as in error and shows the message below it.
            TaxRateTextField(
                state.taxRateTextFieldValue,
                state.textFieldErrorRes,
                onTaxRateFieldUpdated,
                Modifier
                    .fillMaxWidth()
                    .padding(
                        start = RebarTheme.spacing.default,
                        top = RebarTheme.spacing.double,
                        end = RebarTheme.spacing.triple,
                    )
            )
            StaticSectionLabel(
                text = stringResource(R.string.ftu_default_tax_type_section_title),
                modifier = Modifier
                    .padding(top = RebarTheme.spacing.double),
                backgroundColor = RebarTheme.colors.secondaryBackgroundColor
            )
            TaxInclusiveSelection(state.isInclusive, onRadioClick, Modifier.fillMaxWidth())
        }
        ButtonsColumn(
            onConfirmNewRate,
            onUseExistingRate,
            Modifier
                .fillMaxWidth()
                .padding(horizontal = RebarTheme.spacing.default, vertical = RebarTheme.spacing.half)
        )
    }
}

/**
 * Exclusive is shown as selected whenever isInclusive is false, so exactly one row is always
 * selected. Each row sends a fixed value instead of toggling, so tapping the row that is already
 * selected sends the same value again.
 */
@Composable
private fun TaxInclusiveSelection(
    isInclusive: Boolean,
    onRadioClick: (Boolean) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        RadioRow(
            selected = !isInclusive,
            title = stringResource(R.string.ftu_default_tax_type_exclusive_title),
            subtitle = stringResource(R.string.ftu_default_tax_type_exclusive_subtitle),
            onClick = { onRadioClick(false) }
        )
        RadioRow(
            selected = isInclusive,
            title = stringResource(R.string.ftu_default_tax_type_inclusive_title),
            subtitle = stringResource(R.string.ftu_default_tax_type_inclusive_subtitle),
            onClick = { onRadioClick(true) }
        )
    }
}

@Composable
private fun RadioRow(
    selected: Boolean,
    title: String,
    subtitle: String,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The row's clickable and the RadioButton share the same onClick. Tapping the text or the
        // button therefore reports the same choice. Because the padding comes after clickable, the
        // padded area is also tappable.
        Row(
            Modifier
                .fillMaxWidth()
                .clickable(onClick = onClick)
                .padding(vertical = RebarTheme.spacing.default)
                .padding(end = RebarTheme.spacing.default),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            RadioButton(selected, onClick)
            RowTitleSubtitle(title = title, subtitle = subtitle)
        }
        // Each option is followed by its own divider, including the last one.
        Divider()
    }
}

@Composable
private fun TaxRateTextField(
    value: TextFieldValue,
    errorTextRes: Int?,
    onTextFieldUpdated: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        var isFocused by rememberSaveable { mutableStateOf(false) }
        val label = stringResource(R.string.ftu_default_tax_rate_field_label)
        // The field shows only the value passed in from state, so an edit is visible only after
        // the model publishes it. Each raw edit goes through filterInputDecimalNumber with the
        // current value as its second argument, and only the result is reported. The percent sign
        // is added for display only: a stored "7.5" is shown as "7.5%". The offset mapping is
        // built from the original text length, 3 in that example.
        FtuOnboardingTextField(
            fieldValue = value,
            onValueChange = { onTextFieldUpdated(it.filterInputDecimalNumber(value)) },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { isFocused = it.isFocused },
            labelText = label,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Decimal),
            isError = errorTextRes != null,
            // Shows a percent sign after the entered rate
            visualTransformation = VisualTransformation { text ->
                TransformedText(text + AnnotatedString("%"), OffSetMappings.defaultMapping(text.length))
            }
        )
        // The message appears under the field only when an error id is set. It uses the same null
        // check as isError above.
        if (errorTextRes != null) {
            Text(
                modifier = Modifier.padding(
                    start = RebarTheme.spacing.default,
                    top = RebarTheme.spacing.quarter
                ),
                text = stringResource(errorTextRes),
                style = RebarTheme.typography.body2.copy(color = RebarTheme.colors.alertSupportColor)
            )
        }
    }

}

/**
 * As wired by the content composable, the primary button confirms the typed rate and the secondary
 * button keeps the existing rate. The two buttons are stacked with half spacing between them.
 */
@Composable
private fun ButtonsColumn(
    onPrimaryClick: () -> Unit,
    onSecondaryClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Column(
        modifier,
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.half),
        horizontalAlignment = Alignment.Start,
    ) {
        BottomPrimaryButton(
            text = stringResource(R.string.ftu_default_tax_primary),
            onClick = onPrimaryClick
        )
        BottomSecondaryButton(
            text = stringResource(R.string.ftu_default_tax_secondary),
            onClick = onSecondaryClick
        )
    }
}

/**
 * The function is composable because it reads string resources during composition. The subtitle
 * resource is combined with two argument strings, and both arguments are paired with the same bold
 * span style.
 */
@Composable
private fun buildDefaultTaxSubtitle(): AnnotatedString {
    val boldStyle = SpanStyle(fontWeight = FontWeight.Bold)
    return buildStyledString(
        R.string.ftu_default_tax_subtitle,
        stringResource(R.string.ftu_default_tax_subtitle_arg1) to boldStyle,
        stringResource(R.string.ftu_default_tax_subtitle_arg2) to boldStyle
    )
}
