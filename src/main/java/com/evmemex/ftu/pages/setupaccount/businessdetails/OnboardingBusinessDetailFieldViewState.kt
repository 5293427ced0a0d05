/*
 * Immutable snapshot of one field's config, current text and error flag.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.ui.text.input.TextFieldValue

data class OnboardingBusinessDetailFieldViewState(
    val config: OnboardingBusinessDetailFieldConfig,
    val textFieldValue: TextFieldValue,
    val hasError: Boolean = false,
)
