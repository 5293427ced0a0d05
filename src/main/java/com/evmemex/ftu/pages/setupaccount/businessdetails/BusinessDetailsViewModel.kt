/*
 * Keeps the business details form as one immutable state in a StateFlow, loads stored onboarding
 * answers into it on creation, and saves them when the user finishes. onEntryFieldChanged edits
 * one field per call. onDoneEditing checks the two required fields, then locks editing, writes the
 * trimmed values to the repository, tracks the submission and raises nextScreenEventFlow.
 * onNavigateToNextScreen unlocks editing and lowers the flag again, ready for the next submit.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.di.getDI
import com.evmemex.ftu.R
import com.evmemex.ftu.data.FtuAccountOnboardingRepository
import com.evmemex.tracking.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The business details step: name and address are required, phone and website are optional.
 */
class BusinessDetailsViewModel(
    private val ftuAccountOnboardingRepository: FtuAccountOnboardingRepository = getDI().instance(),
    private val tracker: OnboardingBusinessDetailsTracker = OnboardingBusinessDetailsTracker(ScreenName.FTU_ONBOARDING_BUSINESS_DETAILS)
) : ViewModel() {

    companion object {}

    /**
     * Errors hold string resource ids and are null while valid; isEditingEnabled is false from a
     * passing onDoneEditing until onNavigateToNextScreen.
     */
    data class ViewState(
        val nameField: BusinessDetailField = BusinessDetailField(BusinessDetailField.Type.NAME),
        val addressField: BusinessDetailField = BusinessDetailField(BusinessDetailField.Type.ADDRESS),
        val phoneField: BusinessDetailField = BusinessDetailField(BusinessDetailField.Type.PHONE),
        val urlField: BusinessDetailField = BusinessDetailField(BusinessDetailField.Type.URL),
        @StringRes val nameError: Int? = null,
        @StringRes val addressError: Int? = null,
        val isEditingEnabled: Boolean = true,
    )

    private val _viewStateFlow = MutableStateFlow(ViewState())
    val viewStateFlow: StateFlow<ViewState> = _viewStateFlow.asStateFlow()

    /**
     * Stays true until onNavigateToNextScreen resets it.
     */
    private val _nextScreenEventFlow = MutableStateFlow(false)
    val nextScreenEventFlow: StateFlow<Boolean> = _nextScreenEventFlow.asStateFlow()

    init {
        viewModelScope.launch {
            // The load runs after construction, so anything typed before it returns is replaced by
            // the stored values.
            val data = ftuAccountOnboardingRepository.getAccountOnboardingCustomerData()
            _viewStateFlow.update { state ->
                state.copy(
                    nameField = state.nameField.copy(currentValue = TextFieldValue(data?.businessName.valueOrDefault())),
                    addressField = state.addressField.copy(currentValue = TextFieldValue(data?.businessAddress.valueOrDefault().getValueWithoutLineBreak())),
                    phoneField = state.phoneField.copy(currentValue = TextFieldValue(data?.businessPhone.valueOrDefault())),
                    urlField = state.urlField.copy(currentValue = TextFieldValue(data?.businessUrl.valueOrDefault())),
                )
            }
        }
    }

    fun onEntryFieldChanged(field: BusinessDetailField, value: TextFieldValue) {
        // Only the matching field changes, and typing can remove an error but never add one;
        // errors come only from onDoneEditing.
        _viewStateFlow.update { state ->
            when (field.type) {
                // Typing into a required field clears its error once it holds text again.
                BusinessDetailField.Type.NAME -> state.copy(
                    nameField = state.nameField.copy(currentValue = value),
                    nameError = state.nameError?.takeIf { value.text.isBlank() }
                )
                BusinessDetailField.Type.ADDRESS -> state.copy(
                    addressField = state.addressField.copy(currentValue = value),
                    addressError = state.addressError?.takeIf { value.text.isBlank() }
                )
                // Phone and URL are optional, so they carry no error.
                BusinessDetailField.Type.PHONE -> state.copy(phoneField = state.phoneField.copy(currentValue = value))
                BusinessDetailField.Type.URL -> state.copy(urlField = state.urlField.copy(currentValue = value))
            }
        }
    }

    fun onDoneEditing() = viewModelScope.launch {
        val state = _viewStateFlow.value
        // Whitespace-only text counts as empty, so a name of "  " gets the non-empty error.
        val nameError = R.string.validation_error_non_empty.takeIf { state.nameField.currentValue.text.isBlank() }
        val addressError = R.string.validation_error_non_empty.takeIf { state.addressField.currentValue.text.isBlank() }
        if (nameError != null || addressError != null) {
            // Both errors are written together, so a field that now passes loses its old error;
            // nothing is saved.
            _viewStateFlow.update { it.copy(nameError = nameError, addressError = addressError) }
            return@launch
        }

        // Editing stays off until onNavigateToNextScreen, so a second tap can't submit twice.
        _viewStateFlow.update { it.copy(isEditingEnabled = false) }
        // The saved values come from the snapshot taken at launch and are trimmed, while the form
        // keeps the text as typed.
        ftuAccountOnboardingRepository.updateBusinessDetails(
            businessName = state.nameField.currentValue.text.trim(),
            businessAddress = state.addressField.currentValue.text.trim(),
            businessPhone = state.phoneField.currentValue.text.trim(),
            businessUrl = state.urlField.currentValue.text.trim()
        )
        tracker.trackDataSubmitted(isNullBusinessPhone = state.phoneField.currentValue.text.isBlank())
        // Raised only after the save returns; if the save throws, the flag stays false and editing
        // stays off.
        _nextScreenEventFlow.emit(true)
    }

    fun onNavigateToNextScreen() = viewModelScope.launch {
        _viewStateFlow.update { it.copy(isEditingEnabled = true) }
        // Lowering the flag matters because a StateFlow ignores a repeated equal value, so a
        // second true after a later submit would otherwise not reach collectors.
        _nextScreenEventFlow.emit(false)
    }

    /**
     * Both tracking calls pass straight to the tracker; the screen decides when to make them.
     */
    fun trackScreenView() {
        tracker.trackScreenView()
    }

    fun trackPresented() {
        tracker.trackPresented()
    }
}
