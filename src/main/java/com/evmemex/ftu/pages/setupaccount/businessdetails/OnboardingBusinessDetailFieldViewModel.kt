/*
 * Contract for one business detail field: a mutable text value flow and an error flag flow,
 * governed by its config, with suspend hooks for edits and validation.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The value and error state of one business detail field.
 */
internal interface OnboardingBusinessDetailFieldViewModel {
    val valueFlow: MutableStateFlow<TextFieldValue>
    val errorFlow: MutableStateFlow<Boolean>
    val config: OnboardingBusinessDetailFieldConfig

    fun isValid(): Boolean

    fun toFieldState(): OnboardingBusinessDetailFieldViewState

    suspend fun onFieldValueChanged(textFieldValue: TextFieldValue)

    suspend fun validateField(value: String)
}
