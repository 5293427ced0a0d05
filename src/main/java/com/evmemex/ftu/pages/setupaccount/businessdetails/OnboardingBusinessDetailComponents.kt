/*
 * Renders the business-detail fields of the onboarding form: an editable text field with a length
 * cap, an address field that takes taps instead of typing, and an optional-field wrapper. Each
 * field reads its label, error and description resources from an
 * OnboardingBusinessDetailFieldConfig and hands that same config back through its callbacks, so
 * one caller handler can serve every field. The caller owns the field values. These composables
 * keep only focus state. Under each input, a sub-text line shows the error resource when hasError
 * is true and the description resource otherwise.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.ftu.R
import com.evmemex.ftu.component.FtuOnboardingTextField
import com.evmemex.ftu.component.TextFieldLabel

/**
 * The text shown changes only if the caller passes the updated fieldValue back in after
 * onValueChange.
 */
@Composable
fun BusinessDetailTextField(
    config: OnboardingBusinessDetailFieldConfig,
    fieldValue: TextFieldValue,
    hasError: Boolean,
    onValueChange: (config: OnboardingBusinessDetailFieldConfig, value: TextFieldValue) -> Unit,
    onFocused: (config: OnboardingBusinessDetailFieldConfig) -> Unit,
    keyboardOptions: KeyboardOptions,
    onImeAction: () -> Unit,
    enabled: Boolean,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.quarter),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // track focus state of the field
        var hasFocus by rememberSaveable { mutableStateOf(false) }

        // The trailing icon appears only when the field is enabled, focused and non-empty. The
        // Next and Done keyboard actions both call onImeAction, so the caller decides what happens
        // next.
        FtuOnboardingTextField(
            fieldValue = fieldValue,
            onValueChange = {
                if (it.text.length <= config.maxLength) {
                    // An edit that would exceed config.maxLength is dropped whole, not truncated.
                    // For example, with maxLength 10, pasting 12 characters into an empty field
                    // leaves it empty.
                    onValueChange(config, it)
                }
            },
            labelText = stringResource(id = config.labelRes),
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onNext = { onImeAction() },
                onDone = { onImeAction() },
            ),
            enabled = enabled,
            showTrailingIcon = enabled && hasFocus && fieldValue.text.isNotEmpty(),
            isError = hasError,
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged { state ->
                    hasFocus = state.isFocused
                    // onFocused runs only when the field gains focus, not when it loses it.
                    // hasFocus uses rememberSaveable, so it survives recreation such as a
                    // configuration change.
                    if (hasFocus) {
                        onFocused(config)
                    }
                }
        )

        // An error replaces the description rather than appearing beside it.
        if (hasError) {
            FieldSubText(
                textRes = config.errorRes,
                textColor = RebarTheme.colors.alertTextColor
            )
        } else {
            FieldSubText(
                textRes = config.descriptionRes,
                textColor = RebarTheme.colors.primaryTextColor
            )
        }
    }
}

/**
 * No typed input is ever applied here, because onValueChange ignores edits and the field is always
 * disabled. Taps reach the caller only through the clickable modifiers on the field and on its
 * icon.
 */
@Composable
fun BusinessDetailAddressField(
    config: OnboardingBusinessDetailFieldConfig,
    address: String,
    hasError: Boolean,
    onFocused: (config: OnboardingBusinessDetailFieldConfig) -> Unit,
    onAddressFieldClicked: (address: String) -> Unit,
    keyboardOptions: KeyboardOptions,
    onImeAction: () -> Unit,
    isReadOnly: Boolean = false,
    modifier: Modifier = Modifier
) {
    Column(
        verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.quarter),
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        // The label string also serves as the test tag, so two fields with the same label would
        // share a tag.
        val labelString = stringResource(id = config.labelRes)
        // stateColor tints the border, the disabled label and the icon. With no error, the text
        // uses the primary text color while the border uses the normal state color. With an error,
        // both use the alert color.
        val stateColor = if (hasError) {
            RebarTheme.colors.alertStateColor
        } else {
            RebarTheme.colors.normalStateColor
        }
        val labelTextColor = if (hasError) {
            RebarTheme.colors.alertStateColor
        } else {
            RebarTheme.colors.primaryTextColor
        }

        // In read-only mode taps do nothing. Otherwise the caller first gets onFocused and then
        // the current address, so focus bookkeeping happens before the click is handled.
        val onAddressClick = {
            if (!isReadOnly) {
                onFocused(config)
                onAddressFieldClicked(address)
            }
        }

        OutlinedTextField(
            value = address,
            onValueChange = { },
            singleLine = true,
            enabled = false,
            readOnly = isReadOnly,
            visualTransformation = VisualTransformation.None,
            label = { TextFieldLabel(labelString, hasError) },
            trailingIcon = {
                Icon(
                    painter = painterResource(
                        id = if (hasError) {
                            // The error icon replaces the chevron but keeps the same click
                            // behaviour.
                            R.drawable.ic_error
                        } else {
                            R.drawable.ic_chevron_down
                        }
                    ),
                    contentDescription = "",
                    tint = stateColor,
                    modifier = Modifier.clickable(
                        onClick = { onAddressClick() }
                    )
                )
            },
            keyboardOptions = keyboardOptions,
            keyboardActions = KeyboardActions(
                onNext = { onImeAction() },
                onDone = { onImeAction() }
            ),
            modifier = Modifier
                .fillMaxWidth()
                .clickable(
                    onClick = { onAddressClick() }
                )
                .testTag(labelString),
            colors = if (isReadOnly) {
                // Read-only mode uses the default colors, so the error and state colours above are
                // not applied to the disabled field, though isError is still passed.
                TextFieldDefaults.outlinedTextFieldColors()
            } else {
                TextFieldDefaults.outlinedTextFieldColors(
                    disabledTextColor = labelTextColor,
                    unfocusedBorderColor = stateColor,
                    disabledBorderColor = stateColor,
                    disabledLabelColor = stateColor
                )
            },
            isError = hasError
        )
        // As in the text field, only one sub-text line is shown: the error or the description.
        if (hasError) {
            FieldSubText(
                textRes = config.errorRes,
                textColor = RebarTheme.colors.alertTextColor
            )
        } else {
            FieldSubText(
                textRes = config.descriptionRes,
                textColor = RebarTheme.colors.primaryTextColor
            )
        }
    }
}

/**
 * The optional variant hard-codes hasError to false, so it always shows the description and never
 * the error. It also uses the default modifier, because none is passed in.
 */
@Composable
fun BusinessDetailOptionalTextField(
    config: OnboardingBusinessDetailFieldConfig,
    fieldValue: TextFieldValue,
    keyboardOptions: KeyboardOptions,
    onValueChange: (config: OnboardingBusinessDetailFieldConfig, value: TextFieldValue) -> Unit,
    onFocused: (config: OnboardingBusinessDetailFieldConfig) -> Unit,
    onImeAction: () -> Unit,
    enabled: Boolean
) {
    BusinessDetailTextField(
        config = config,
        fieldValue = fieldValue,
        hasError = false,
        keyboardOptions = keyboardOptions,
        onValueChange = onValueChange,
        onFocused = onFocused,
        onImeAction = onImeAction,
        enabled = enabled,
    )
}
