/*
 * Renders the onboarding flow's outlined text field and its label, clear and error icons. The
 * caller owns the text state, and every edit, including the clear action, goes back through
 * onValueChange. The label text also becomes the field's test tag. Only one trailing icon is
 * shown, and the error icon wins over the clear icon.
 */
package com.evmemex.ftu.component

import androidx.compose.foundation.clickable
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Icon
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import com.evmemex.compose.ui.RebarTheme
import com.evmemex.compose.ui.rebarSemanticColors

@Composable
fun FtuOnboardingTextField(
    fieldValue: TextFieldValue,
    onValueChange: (TextFieldValue) -> Unit,
    modifier: Modifier = Modifier,
    labelText: String? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions.Default,
    enabled: Boolean = true,
    singleLine: Boolean = true,
    showTrailingIcon: Boolean = false,
    isError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    isReadOnly: Boolean = false
) {
    // Only the unfocused border colour is overridden; every other colour keeps the Material
    // outlined defaults.
    val colors = TextFieldDefaults.outlinedTextFieldColors(unfocusedBorderColor = RebarTheme.colors.normalStateColor)

    OutlinedTextField(
        value = fieldValue,
        onValueChange = onValueChange,
        modifier = modifier.testTag(labelText ?: ""),
        enabled = enabled,
        readOnly = isReadOnly,
        label = when (labelText) {
            // Passing a null slot, instead of an empty composable, leaves the field with no label
            // area at all.
            null -> null
            else -> {
                {
                    TextFieldLabel(labelText, isError)
                }
            }
        },
        trailingIcon = when {
            // Error takes priority: with isError and showTrailingIcon both true, only the error
            // icon appears, so clearing is unavailable while in error.
            isError -> {
                {
                    TextFieldErrorIcon()
                }
            }
            showTrailingIcon -> {
                {
                    // Clearing sends a new empty value with the cursor at the start; the text only
                    // empties if the caller stores this value.
                    TextFieldClearIcon(onClick = { onValueChange(TextFieldValue("")) })
                }
            }
            else -> null
        },
        isError = isError,
        visualTransformation = visualTransformation,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        colors = colors
    )
}

@Composable
private fun TextFieldClearIcon(
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    Icon(
        modifier = modifier.clickable(onClick = onClick),
        painter = painterResource(com.evmemex.ftu.R.drawable.ic_clear_field),
        contentDescription = "clear"
    )
}

@Composable
internal fun TextFieldErrorIcon(
    modifier: Modifier = Modifier
) {
    Icon(
        modifier = modifier,
        painter = painterResource(com.evmemex.ftu.R.drawable.ic_error),
        contentDescription = "error",
        tint = rebarSemanticColors.alertSupportColor
    )
}

/**
 * On error the label uses the same alert colour as the error icon tint.
 */
@Composable
fun TextFieldLabel(labelText: String, isError: Boolean, modifier: Modifier = Modifier) {
    Text(
        text = labelText,
        modifier = modifier,
        color = if (isError) rebarSemanticColors.alertSupportColor
        else rebarSemanticColors.secondaryTextColor
    )
}
