/*
 * Keeps composable lambdas as properties of a singleton object. One wraps the error icon. The
 * other builds a themed sample column of four onboarding text fields, each bound to its own
 * remembered TextFieldValue.
 */
package com.evmemex.ftu.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.TextFieldValue

import com.evmemex.compose.ui.RebarTheme

object FtuOnboardingTextFieldLambdas {

    internal val errorIcon: @Composable () -> Unit = {
        TextFieldErrorIcon()
    }

    // Sample column showing the empty, filled, clearable and error states of the text field
    internal val textFieldStatesSample: @Composable () -> Unit = {
        Column(
            modifier = Modifier
                .background(RebarTheme.colors.primaryBackgroundColor)
                .padding(RebarTheme.spacing.default),
            verticalArrangement = Arrangement.spacedBy(RebarTheme.spacing.default),
            horizontalAlignment = Alignment.Start
        ) {
            // Each field has its own remembered state, so its text survives recomposition; without
            // remember, every recomposition would reset it to these starting strings.
            var stateEmpty by remember { mutableStateOf(TextFieldValue(text = "")) }
            var stateFilled by remember { mutableStateOf(TextFieldValue(text = "Text field filled")) }
            var stateClear by remember { mutableStateOf(TextFieldValue(text = "Text field clear")) }
            var stateError by remember { mutableStateOf(TextFieldValue(text = "Text field error")) }

            // The change callback writes the new value back into that field's state, which
            // recomposes the field with the edited text.
            FtuOnboardingTextField(stateEmpty,{ stateEmpty = it },
                labelText = "Label empty")

            FtuOnboardingTextField(stateFilled,{ stateFilled = it },
                labelText = "Label filled")

            FtuOnboardingTextField(stateClear,{ stateClear = it },
                labelText = "Label clear", showTrailingIcon = true)

            FtuOnboardingTextField(stateError,{ stateError = it },
                labelText = "Label error", isError = true)
        }
    }
}
