/*
 * Backs the onboarding form for a business's legal name, registered address and phone. Three field
 * view models hold the text, while separate flows hold the address vendor id, the address
 * breakdown and whether editing is allowed. Init fills all of them from the onboarding repository
 * and the KYC check. createCombinedViewStateFlow merges everything into one ViewState, which
 * isValid, trackDataSubmitted and updateDataSource then read. When KYC is already submitted, the
 * form counts as valid and nothing is written back.
 */
package com.evmemex.ftu.pages.setupaccount.businessdetails

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import com.evmemex.StringInfo
import com.evmemex.address.AddressFieldData
import com.evmemex.compose.navigator.ComposeBackStack
import com.evmemex.compose.navigator.ComposeControllerResultBridge
import com.evmemex.datastore.model.AddressData
import com.evmemex.di.getDI
import com.evmemex.ftu.FtuI2gPaymentsBridge
import com.evmemex.ftu.R
import com.evmemex.ftu.data.FtuAccountOnboardingRepository
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * @param addressRequestCode request code used when requesting an address. Shouldn't need to change this.
 */
class OnboardingBusinessLegalDetailViewModel(
    override val addressRequestCode: Int = 0x10c5,
    private val ftuAccountOnboardingRepository: FtuAccountOnboardingRepository = getDI().instanceFromType(FtuAccountOnboardingRepository::class),
    private val ftuI2gPaymentsBridge: FtuI2gPaymentsBridge = getDI().instanceFromType(FtuI2gPaymentsBridge::class),
    resultBridge: ComposeControllerResultBridge = ComposeBackStack.getControllerResultHandler(OnboardingRoutes.setUpAccount.destination)!!,
    tracker: OnboardingBusinessDetailsTracker = OnboardingBusinessDetailsTracker(ScreenName.FTU_ONBOARDING_BUSINESS_LEGAL_DETAILS)
) : BaseOnboardingBusinessDetailsViewModel<OnboardingBusinessLegalDetailViewModel.ViewState>(tracker, resultBridge) {
    private val nameFieldViewModel: OnboardingBusinessDetailFieldViewModel =
        OnboardingBusinessDetailFieldViewModelImpl(config = OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalNameConfig)

    private val addressFieldViewModel: OnboardingBusinessDetailFieldViewModel =
        OnboardingBusinessDetailFieldViewModelImpl(config = OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalAddressConfig)

    private val phoneFieldViewModel: OnboardingBusinessDetailFieldViewModel =
        OnboardingBusinessDetailFieldViewModelImpl(config = OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalPhoneConfig)

    /**
     * Order is name, address, phone, and this list is what the base class sees through the
     * override.
     */
    override val fieldViewModels = listOf(nameFieldViewModel, addressFieldViewModel, phoneFieldViewModel)

    /**
     * Address metadata is kept apart from the visible text so it can be saved with the address on
     * submit.
     */
    private val addressVendorIdFlow = MutableStateFlow<String?>(null)

    private val addressBreakdownFlow = MutableStateFlow<AddressData.Breakdown?>(null)

    /**
     * Starts false, matching initialViewState, so the form stays read-only until the KYC check in
     * init completes.
     */
    private val isEditableFlow = MutableStateFlow<Boolean>(false)

    init {
        viewModelScope.launch {
            // A null result reaches valueOrDefault as null for each field, and the vendor id and
            // breakdown flows stay null.
            val legalData = ftuAccountOnboardingRepository.getAccountOnboardingLegalData()
            nameFieldViewModel.valueFlow.value = TextFieldValue(legalData?.legalName.valueOrDefault())
            // The stored address is flattened to a single line before it is shown in the text
            // field.
            addressFieldViewModel.valueFlow.value = TextFieldValue(legalData?.legalAddress.valueOrDefault().getValueWithoutLineBreak())
            phoneFieldViewModel.valueFlow.value = TextFieldValue(legalData?.legalPhone.valueOrDefault())
            addressVendorIdFlow.value = legalData?.legalAddressVendorId
            addressBreakdownFlow.value = legalData?.legalAddressBreakdown
            // Runs after the fields are filled, so editability is the last value to change.
            isEditableFlow.value = isKycNotSubmitted()
        }
    }

    override suspend fun createCombinedViewStateFlow(): StateFlow<ViewState> {
        // Any emission from any listed flow rebuilds the whole ViewState; the lambda ignores the
        // emitted array and reads each flow's current value directly. The suspending stateIn waits
        // for the first combined value before returning.
        return combine(
            allStateFlows + addressVendorIdFlow + addressBreakdownFlow + isEditableFlow
        ) {
            ViewState(
                nameFieldState = nameFieldViewModel.toFieldState(),
                addressFieldState = addressFieldViewModel.toFieldState(),
                phoneFieldState = phoneFieldViewModel.toFieldState(),
                isUiEnabled = isUiEnabledFlow.value,
                legalAddressVendorId = addressVendorIdFlow.value,
                legalAddressBreakdown = addressBreakdownFlow.value,
                isEditable = isEditableFlow.value
            )
        }.stateIn(viewModelScope)
    }

    override fun isValid(): Boolean {
        // The cast assumes viewStateFlow holds this class's ViewState.
        val viewState = viewStateFlow.value as ViewState
        // For example, with isEditable false, blank name or phone fields still pass validation.
        return if (viewState.isEditable) {
            super.isValid()
        } else {
            true
        }
    }

    override suspend fun onAddressUpdated(addressFieldResult: AddressFieldData.Values.Result) {
        addressFieldViewModel.valueFlow.emit(TextFieldValue(addressFieldResult.value))
        // A blank result such as "  " marks the address field as an error. The vendor id and
        // breakdown are replaced even when they are null.
        addressFieldViewModel.errorFlow.emit(addressFieldResult.value.isBlank())
        addressVendorIdFlow.emit(addressFieldResult.addressVendorId)
        addressBreakdownFlow.emit(addressFieldResult.addressBreakDown)
    }

    /**
     * A fresh instance is built on each read, with the vendor id and breakdown left at their null
     * defaults.
     */
    override val initialViewState: ViewState
        get() = ViewState(
            nameFieldState = OnboardingBusinessDetailFieldViewState(
                config = OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalNameConfig,
                TextFieldValue()
            ),
            addressFieldState = OnboardingBusinessDetailFieldViewState(
                config = OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalAddressConfig,
                TextFieldValue()
            ),
            phoneFieldState = OnboardingBusinessDetailFieldViewState(
                config = OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalPhoneConfig,
                TextFieldValue()
            ),
            isUiEnabled = false,
            isEditable = false
        )

    /**
     * initialValue is passed through as the prefilled address in the request.
     */
    override fun createAddressFieldRequest(initialValue: String): AddressFieldData.Values.Request {
        return AddressFieldData.Values.Request(
            title = StringInfo(R.string.business_legal_details_address_label),
            value = initialValue,
            trackingScreenName = ScreenName.FTU_ONBOARDING_BUSINESS_LEGAL_DETAILS
        )
    }

    fun onFieldTapped(config: OnboardingBusinessDetailFieldConfig) {
        // The when is an expression with no else branch, so these three cases must cover every
        // OnboardingBusinessLegalFieldConfig. A config of another type fails at the cast.
        val textField = when (config as OnboardingBusinessLegalFieldConfig) {
            OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalNameConfig -> {
                InputIdentifier.TextField.LEGAL_BUSINESS_NAME
            }
            OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalAddressConfig -> {
                InputIdentifier.TextField.REGISTERED_BUSINESS_ADDRESS
            }
            OnboardingBusinessLegalFieldConfig.OnboardingBusinessLegalPhoneConfig -> {
                InputIdentifier.TextField.BUSINESS_PHONE
            }
        }

        tracker.trackTextFieldTapped(textField)
    }

    override fun trackDataSubmitted(viewState: ViewState) {
        // The phone counts as null when its text is blank, for example "   ".
        tracker.trackDataSubmitted(isNullBusinessPhone = viewState.phoneFieldState.textFieldValue.text.isBlank())
    }

    override suspend fun updateDataSource(viewState: ViewState) {
        // A non-editable form is never written, so data already in place stays untouched.
        if (viewState.isEditable) {
            // Values are trimmed and passed in the order name, phone, address, followed by the
            // address metadata.
            ftuAccountOnboardingRepository.updateBusinessLegalDetails(
                viewState.nameFieldState.textFieldValue.text.trim(),
                viewState.phoneFieldState.textFieldValue.text.trim(),
                viewState.addressFieldState.textFieldValue.text.trim(),
                viewState.legalAddressVendorId,
                viewState.legalAddressBreakdown
            )
        }
    }

    /**
     * Re-reads the KYC status in the view model scope. The emission then flows through the
     * combined flow into a new ViewState.
     */
    fun onRequestEditableStatusUpdate() {
        viewModelScope.launch {
            isEditableFlow.emit(isKycNotSubmitted())
        }
    }

    /**
     * Fetches the payments from the repository and lets the bridge decide from them.
     */
    suspend fun isKycNotSubmitted(): Boolean {
        return ftuI2gPaymentsBridge.isKycNotSubmitted(ftuAccountOnboardingRepository.getPayments())
    }

    /**
     * isUiEnabled is forwarded to the base state, and the internal fields carry address metadata
     * through to updateDataSource.
     */
    data class ViewState(
        override val isUiEnabled: Boolean,
        val nameFieldState: OnboardingBusinessDetailFieldViewState,
        val addressFieldState: OnboardingBusinessDetailFieldViewState,
        val phoneFieldState: OnboardingBusinessDetailFieldViewState,
        internal val legalAddressVendorId: String? = null,
        internal val legalAddressBreakdown: AddressData.Breakdown? = null,
        val isEditable: Boolean
    ) : BaseOnboardingBusinessDetailsViewState(isUiEnabled)
}
