/*
 * Holds one onboarding business-detail field's text and error flag in two state flows, checks the
 * text against the field's config, and copies the current flow values into an immutable view state
 * for rendering.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.ui.text.input.TextFieldValue
import kotlinx.coroutines.flow.MutableStateFlow

internal class OnboardingBusinessDetailFieldViewModelImpl(
    override val valueFlow: MutableStateFlow<TextFieldValue> = MutableStateFlow(value = TextFieldValue()),
    override val errorFlow: MutableStateFlow<Boolean> = MutableStateFlow(value = false),
    override var config: OnboardingBusinessDetailFieldConfig,
) : OnboardingBusinessDetailFieldViewModel {

    /**
     * Optional fields always pass; a mandatory field needs at least one non-whitespace character,
     * so "  " fails.
     */
    override fun isValid() = !config.isMandatory || valueFlow.value.text.isNotBlank()

    override fun toFieldState(): OnboardingBusinessDetailFieldViewState {
        return OnboardingBusinessDetailFieldViewState(
            config,
            valueFlow.value,
            errorFlow.value
        )
    }

    override suspend fun onFieldValueChanged(textFieldValue: TextFieldValue) {
        valueFlow.emit(value = textFieldValue)
        // Optional fields skip validation here, so errorFlow keeps whatever value it already had.
        if (!config.isMandatory) return

        validateField(fieldValue = textFieldValue.text)
    }

    override suspend fun validateField(fieldValue: String) {
        errorFlow.emit(value = fieldValue.isBlank())
    }
}
