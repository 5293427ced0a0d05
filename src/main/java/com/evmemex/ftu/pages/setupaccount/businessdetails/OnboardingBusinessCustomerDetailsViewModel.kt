/*
 * Drives the customer-facing business details form through four field view models, one each for
 * name, address, phone and website, on top of a shared onboarding base class. On creation it fills
 * the fields from stored onboarding data, and createCombinedViewStateFlow merges them into one
 * ViewState. Address editing goes out as an address request and returns through onAddressUpdated.
 * trackDataSubmitted and updateDataSource take a finished ViewState. The default result bridge
 * needs a handler registered for the set-up-account destination, or construction throws.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.evmemex.StringInfo
import com.evmemex.address.AddressFieldData
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.di.getDI
import com.evmemex.ftu.R
import com.evmemex.ftu.data.FtuAccountOnboardingRepository
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The business details clients see: name, address, phone and website.
 *
 * @param addressRequestCode request code used when requesting an address.
 */
class OnboardingBusinessCustomerDetailsViewModel(
    override val addressRequestCode: Int = 0x10c6,
    private val ftuAccountOnboardingRepository: FtuAccountOnboardingRepository = getDI().instance(),
    resultBridge: ComposeControllerResultBridge = ComposeBackStack.getControllerResultHandler(OnboardingRoutes.setUpAccount.destination)!!,
    tracker: OnboardingBusinessDetailsTracker = OnboardingBusinessDetailsTracker(ScreenName.FTU_ONBOARDING_BUSINESS_CUSTOMER_DETAILS)
) : BaseOnboardingBusinessDetailsViewModel<OnboardingBusinessCustomerDetailsViewModel.ViewState>(tracker, resultBridge) {
    /**
     * Each field view model gets its config at construction, and initialViewState uses the same
     * four configs.
     */
    private val nameFieldViewModel: OnboardingBusinessDetailFieldViewModel =
        OnboardingBusinessDetailFieldViewModelImpl(config = OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerNameConfig)

    private val addressFieldViewModel: OnboardingBusinessDetailFieldViewModel =
        OnboardingBusinessDetailFieldViewModelImpl(config = OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerAddressConfig)

    private val phoneFieldViewModel: OnboardingBusinessDetailFieldViewModel =
        OnboardingBusinessDetailFieldViewModelImpl(config = OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerPhoneConfig)

    private val urlFieldViewModel: OnboardingBusinessDetailFieldViewModel =
        OnboardingBusinessDetailFieldViewModelImpl(config = OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerUrlConfig)

    /**
     * Holds the four field view models in form order: name, address, phone, website.
     */
    override val fieldViewModels = listOf(nameFieldViewModel, addressFieldViewModel, phoneFieldViewModel, urlFieldViewModel)

    init {
        viewModelScope.launch {
            // Each field is overwritten when the load returns, including anything typed before
            // then.
            val customerData = ftuAccountOnboardingRepository.getAccountOnboardingCustomerData()
            nameFieldViewModel.valueFlow.value = TextFieldValue(customerData?.businessName.valueOrDefault())
            addressFieldViewModel.valueFlow.value = TextFieldValue(customerData?.businessAddress.valueOrDefault().getValueWithoutLineBreak())
            phoneFieldViewModel.valueFlow.value = TextFieldValue(customerData?.businessPhone.valueOrDefault())
            urlFieldViewModel.valueFlow.value = TextFieldValue(customerData?.businessUrl.valueOrDefault())
        }
    }

    override suspend fun createCombinedViewStateFlow(): StateFlow<ViewState> {
        // combine reruns whenever any flow in allStateFlows emits, and the lambda reads every
        // field's current state instead of the emitted array. stateIn in the view model scope
        // suspends until the first combined value, then keeps the result running while the scope
        // lives.
        return combine(allStateFlows) {
            ViewState(
                isUiEnabled = isUiEnabledFlow.value,
                nameFieldState = nameFieldViewModel.toFieldState(),
                addressFieldState = addressFieldViewModel.toFieldState(),
                phoneFieldState = phoneFieldViewModel.toFieldState(),
                urlFieldState = urlFieldViewModel.toFieldState(),
            )
        }.stateIn(viewModelScope)
    }

    /**
     * A blank address from the address screen sets the address error and a non-blank one clears
     * it; the value is emitted before the error.
     */
    override suspend fun onAddressUpdated(addressFieldResult: AddressFieldData.Values.Result) {
        addressFieldViewModel.valueFlow.emit(TextFieldValue(addressFieldResult.value))
        addressFieldViewModel.errorFlow.emit(addressFieldResult.value.isBlank())
    }

    /**
     * A getter, so each read builds a new state with the UI disabled and all four fields empty.
     */
    override val initialViewState: ViewState
        get() = ViewState(
            isUiEnabled = false,
            nameFieldState = OnboardingBusinessDetailFieldViewState(
                config = OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerNameConfig,
                TextFieldValue()
            ),
            addressFieldState = OnboardingBusinessDetailFieldViewState(
                config = OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerAddressConfig,
                TextFieldValue()
            ),
            phoneFieldState = OnboardingBusinessDetailFieldViewState(
                config = OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerPhoneConfig,
                TextFieldValue()
            ),
            urlFieldState = OnboardingBusinessDetailFieldViewState(
                config = OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerUrlConfig,
                TextFieldValue()
            ),
        )

    /**
     * The request carries the customer-details address label as its title, the caller's value, and
     * this screen's name for tracking.
     */
    override fun createAddressFieldRequest(initialValue: String): AddressFieldData.Values.Request {
        return AddressFieldData.Values.Request(
            title = StringInfo(R.string.business_customer_details_address_label),
            value = initialValue,
            trackingScreenName = ScreenName.FTU_ONBOARDING_BUSINESS_CUSTOMER_DETAILS
        )
    }

    fun onFieldTapped(config: OnboardingBusinessDetailFieldConfig) {
        // The cast throws for any config that isn't an OnboardingBusinessCustomerFieldConfig; the
        // when then needs no else branch.
        val textField = when (config as OnboardingBusinessCustomerFieldConfig) {
            // Each config maps to a tracking field id; for example, the name field is reported as
            // DOING_BUSINESS_AS and the address as LEGAL_PRIMARY_PLACE.
            OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerNameConfig -> InputIdentifier.TextField.DOING_BUSINESS_AS
            OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerAddressConfig -> InputIdentifier.TextField.LEGAL_PRIMARY_PLACE
            OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerPhoneConfig -> InputIdentifier.TextField.PHONE
            OnboardingBusinessCustomerFieldConfig.OnboardingBusinessCustomerUrlConfig -> InputIdentifier.TextField.URL
        }

        tracker.trackTextFieldTapped(textField)
    }

    override fun trackDataSubmitted(viewState: ViewState) {
        // Blank text counts as missing, so a website of "   " gives isNullBusinessWebsite = true;
        // the name is not reported.
        tracker.trackDataSubmitted(
            isNullBusinessPhone = viewState.phoneFieldState.textFieldValue.text.isBlank(),
            isNullBusinessAddress = viewState.addressFieldState.textFieldValue.text.isBlank(),
            isNullBusinessWebsite = viewState.urlFieldState.textFieldValue.text.isBlank()
        )
    }

    override suspend fun updateDataSource(viewState: ViewState) {
        // Values are trimmed on save while the form keeps the typed text; a blank phone or URL is
        // saved as an empty string.
        ftuAccountOnboardingRepository.updateBusinessDetails(
            businessName = viewState.nameFieldState.textFieldValue.text.trim(),
            businessAddress = viewState.addressFieldState.textFieldValue.text.trim(),
            businessPhone = viewState.phoneFieldState.textFieldValue.text.trim(),
            businessUrl = viewState.urlFieldState.textFieldValue.text.trim()
        )
    }

    /**
     * isUiEnabled is passed on to the base state, so code holding only the base type can read it.
     */
    data class ViewState(
        override val isUiEnabled: Boolean,
        val nameFieldState: OnboardingBusinessDetailFieldViewState,
        val addressFieldState: OnboardingBusinessDetailFieldViewState,
        val phoneFieldState: OnboardingBusinessDetailFieldViewState,
        val urlFieldState: OnboardingBusinessDetailFieldViewState,
    ) : BaseOnboardingBusinessDetailsViewState(isUiEnabled)
}
