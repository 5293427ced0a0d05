/*
 * Base view model for an onboarding business-details form: subclasses supply the field view
 * models, combined view state, saving, address handling and tracking, while this class runs the
 * shared flow. Field edits go to the field view model whose config matches. onDoneEditing either
 * validates mandatory fields to surface errors, or disables the UI, saves and tracks a snapshot
 * and raises the next-screen event. The screen then calls onNavigateToNextScreen, which re-enables
 * the UI and clears the event. Address editing leaves through the navigation bridge with a request
 * code, and changed results come back through the result bridge.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.address.AddressFieldData
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.compose.navigator.ComposePageResult
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.di.getDI
import com.evmemex.ftu.FtuNavigationBridge
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

abstract class BaseOnboardingBusinessDetailsViewModel<VS : BaseOnboardingBusinessDetailsViewState>(
    protected val tracker: OnboardingBusinessDetailsTracker,
    protected val resultBridge: ComposeControllerResultBridge
) : ViewModel() {

    /**
     * Shared with subclasses through allStateFlows; set false while submitting and true again only
     * in onNavigateToNextScreen.
     */
    protected val isUiEnabledFlow = MutableStateFlow(true)

    internal abstract val fieldViewModels: List<OnboardingBusinessDetailFieldViewModel>
    protected abstract val addressRequestCode: Int

    protected abstract fun createAddressFieldRequest(initialValue: String): AddressFieldData.Values.Request

    protected abstract val initialViewState: VS
    protected abstract suspend fun createCombinedViewStateFlow(): StateFlow<VS>
    protected abstract suspend fun updateDataSource(viewState: VS)
    protected abstract suspend fun onAddressUpdated(addressFieldResult: AddressFieldData.Values.Result)
    protected abstract fun trackDataSubmitted(viewState: VS)

    /**
     * Holds a one-shot event as state: true after a successful submit until onNavigateToNextScreen
     * resets it, so a screen that collects again still sees the pending true.
     */
    private val _nextScreenEventFlow = MutableStateFlow(false)

    val nextScreenEventFlow: StateFlow<Boolean> = _nextScreenEventFlow.asStateFlow()

    /**
     * initialViewState runs while this base class is being constructed, before subclass
     * properties are set, so it must not read them. createCombinedViewStateFlow() is deferred
     * until the first collection.
     */
    val viewStateFlow: StateFlow<VS> = toStateFlow(
        flow { createCombinedViewStateFlow().collect(this) },
        initialViewState
    )

    init {
        // Only successful results for the address request are handled here
        viewModelScope.launch {
            resultBridge.onResult()
                .filter {
                    it.requestCode == addressRequestCode &&
                            it.result == ComposePageResult.ResultType.Success
                }
                .collect {
                    // A payload of another type gives null, and unchanged results are skipped, so
                    // onAddressUpdated only receives edited addresses.
                    val addressFieldResult = (it.data as? AddressFieldData.Values.Result)
                    if (addressFieldResult?.isChanged == true) {
                        onAddressUpdated(
                            addressFieldResult.copy(
                                value = addressFieldResult.value.getValueWithoutLineBreak()
                            )
                        )
                    }
                }
        }
    }

    fun onAddressFieldClicked(initialValue: String) {
        getDI().instance<FtuNavigationBridge>().navigateToAddressField(
            request = createAddressFieldRequest(initialValue),
            requestCode = addressRequestCode
        )
    }

    open fun isValid(): Boolean {
        // True when no field view model reports invalid; an empty field list counts as valid.
        return fieldViewModels.filter { !it.isValid() }.isEmpty()
    }

    open fun onFieldValueChanged(config: OnboardingBusinessDetailFieldConfig, textFieldValue: TextFieldValue) {
        viewModelScope.launch {
            // If no field has an equal config, the change is dropped without error.
            fieldViewModels.find { it.config == config }?.onFieldValueChanged(textFieldValue)
        }
    }

    /**
     * Rebuilt on every access: two flows per field in list order, then isUiEnabledFlow, so two
     * fields give five flows.
     */
    protected val allStateFlows: List<StateFlow<*>> get() {
        return mutableListOf<StateFlow<*>>().apply {
            fieldViewModels.forEach {
                add(it.valueFlow)
                add(it.errorFlow)
            }

            add(isUiEnabledFlow)
        }
    }

    fun onDoneEditing() = viewModelScope.launch {
        // Captured before the suspending calls so the same state is both saved and tracked.
        val snapshot = viewStateFlow.value

        if (!isValid()) {
            // If only an optional field is invalid, submission still stops but no validation runs
            // here.
            fieldViewModels.filter { it.config.isMandatory }.forEach { it.validateField(value = it.valueFlow.value.text) }
            return@launch
        }

        // The UI stays disabled from here until onNavigateToNextScreen, even after the save
        // finishes.
        isUiEnabledFlow.emit(false)
        updateDataSource(snapshot)
        trackDataSubmitted(snapshot)

        _nextScreenEventFlow.emit(true)
    }

    fun onNavigateToNextScreen() = viewModelScope.launch {
        isUiEnabledFlow.emit(true)
        _nextScreenEventFlow.emit(false)
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    fun trackPresented() {
        tracker.trackPresented()
    }

    protected companion object
}
