/*
 * Backs a screen where the user picks a country and enters a mobile number for multi-factor
 * sign-in. Five private state flows hold the form inputs. Once the default country and the country
 * list have loaded, they are combined into a single ViewState. Sending first checks that the
 * number is present. It then formats the number for the selected country, validates it and
 * associates it through the workflow. On success it publishes the resulting MobileNumberMfaData;
 * otherwise it moves the screen to an error state. The caller consumes the published data through
 * onNavigateToNextScreen and clears error dialogs through onErrorDismissed.
 */
package com.evmemex.ftu.pages.setupaccount.mobile

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.coroutines.DispatcherProvider
import com.evmemex.coroutines.await
import com.evmemex.di.getDI
import com.evmemex.ftu.R
import com.evmemex.ftu.data.MobileNumberMfaData
import com.evmemex.mfa.Auth0Workflow
import com.evmemex.mfa.Auth0Workflow.AssociateResult
import com.evmemex.mfa.Auth0WorkflowFactory
import com.evmemex.mfa.CountryProvider
import com.evmemex.mfa.DefaultCountryProvider
import com.evmemex.mfa.TwilioCountry
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class AddMobileViewModel(
    auth0WorkflowFactory: Auth0WorkflowFactory = getDI().instance(),
    private val countryProvider: CountryProvider = DefaultCountryProvider(),
    private val tracker: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(
        ScreenName.MFA_ADD_PHONE_NUMBER
    ),
    private val dispatcherProvider: DispatcherProvider = getDI().instance()
) : ViewModel() {
    /**
     * Fetched once at construction; both number formatting and association go through this same
     * workflow instance.
     */
    private val auth0Workflow: Auth0Workflow = auth0WorkflowFactory.getWorkflow()

    /**
     * These flows are the inputs to the combine below, so writes to them reach viewStateFlow only
     * after the country data has loaded.
     */
    private val showCountrySelectionFlow = MutableStateFlow(false)
    private val selectedCountryFlow = MutableStateFlow<TwilioCountry?>(null)
    private val mobileNumberEntry = MutableStateFlow(TextFieldValue())
    private val screenStateFlow = MutableStateFlow<ScreenState>(ScreenState.Normal)
    /**
     * Holds a string resource id, where null means the field shows no error.
     */
    private val mobileNumberFieldErrorFlow = MutableStateFlow<Int?>(null)

    // Loads the default country and the country list once, then follows the form inputs
    val viewStateFlow: StateFlow<ViewState> = toStateFlow(flow<ViewState> {
        val defaultCountry = withContext(dispatcherProvider.io) { countryProvider.getDefaultCountry() }
        val visibleCountries = withContext(dispatcherProvider.io) { countryProvider.getVisibleCountries() }
        // Assigning the default here replaces any country written to selectedCountryFlow before
        // loading finished.
        selectedCountryFlow.value = defaultCountry

        combine(
            selectedCountryFlow,
            mobileNumberEntry,
            screenStateFlow,
            showCountrySelectionFlow,
            mobileNumberFieldErrorFlow
        ) { selectedCountry, mobileNumber, screenState, showCountrySelection, mobileNumberFieldError ->
            ViewState(
                countries = visibleCountries,
                selectedCountry = selectedCountry,
                mobileNumber = mobileNumber,
                screenState = screenState,
                showCountrySelection = showCountrySelection,
                mobileNumberFieldError = mobileNumberFieldError
            )
        }.collect {
            // Until this first emission, viewStateFlow holds the default ViewState, which has an
            // empty country list and no selected country.
            emit(it)
        }
    }, ViewState())

    /**
     * A non-null value means association succeeded; it stays set until onNavigateToNextScreen
     * clears it.
     */
    private val _mobileNumberMfaDataFlow = MutableStateFlow<MobileNumberMfaData?>(null)
    val mobileNumberMfaDataFlow: StateFlow<MobileNumberMfaData?> = _mobileNumberMfaDataFlow.asStateFlow()

    private var submitSmsJob: Job? = null

    init {
        // Supplies the trackable before any trackAction call made by this class.
        tracker.provideTrackable(TrackingObject.Onboarding())
    }

    fun updateCountrySelectionShown(show: Boolean) = viewModelScope.launch {
        // The SELECT_COUNTRY tap is tracked whether the picker is being shown or hidden.
        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SELECT_COUNTRY))
        showCountrySelectionFlow.emit(show)
    }

    fun updateSelectedCountry(country: TwilioCountry?) = viewModelScope.launch {
        selectedCountryFlow.emit(country)
        // Picking a country also closes the picker.
        showCountrySelectionFlow.emit(false)
    }

    fun updateMobileNumber(textFieldValue: TextFieldValue): Job = viewModelScope.launch {
        mobileNumberEntry.emit(textFieldValue)
    }

    fun onSendSmsCode() {
        // Ignores repeat taps while a submission is still running; a finished or cancelled job
        // allows a new one.
        submitSmsJob?.let { if (it.isActive) return }
        submitSmsJob = viewModelScope.launch {
            mobileNumberFieldErrorFlow.emit(null)
            tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT))
            // Reads a snapshot of the combined state, so if loading has not finished, the default
            // ViewState with no number is used and validation fails.
            val formState = viewStateFlow.value
            val mobileNumber = formState.mobileNumber.text
            if (validateMobileNumber(mobileNumber)) {
                submitMobileNumber(mobileNumber, formState.selectedCountry)
            }
        }
    }

    fun onNavigateToNextScreen(): Job = viewModelScope.launch {
        screenStateFlow.emit(ScreenState.Normal)
        _mobileNumberMfaDataFlow.emit(null)
    }

    fun onErrorDismissed(): Job = viewModelScope.launch {
        screenStateFlow.emit(ScreenState.Normal)
    }

    private suspend fun validateMobileNumber(mobileNumber: String): Boolean {
        // This only checks that the number is present; for example "12" passes here and is judged
        // later by validateCountry.
        val isMobileNumberValid = mobileNumber.isNotEmpty()
        if (!isMobileNumberValid) {
            mobileNumberFieldErrorFlow.emit(R.string.mfa_invalid_phone_number)
        }

        return isMobileNumberValid
    }

    private suspend fun submitMobileNumber(mobileNumber: String, country: TwilioCountry?) {
        screenStateFlow.emit(ScreenState.Loading)
        // With no selected country nothing is formatted or sent, and the screen state set just
        // above returns to Normal.
        val formattedNumber = country?.let { auth0Workflow.auth0PhoneNumber(mobileNumber, it.a2) } ?: run {
            screenStateFlow.emit(ScreenState.Normal)
            return
        }
        when (val validationResult = countryProvider.validateCountry(formattedNumber)) {
            is CountryProvider.ValidationResult.Error -> {
                // The validation message is converted to a String and shown in the error state.
                screenStateFlow.emit(ScreenState.Error(validationResult.text.toString()))
            }
            is CountryProvider.ValidationResult.Success -> {
                try {
                    // The association call is awaited on the io dispatcher. Any exception from it
                    // or from handling its result becomes an error with no message.
                    val associateResult = auth0Workflow.associate(formattedNumber).await(dispatcherProvider.io)
                    handleAuth0Response(associateResult, formattedNumber)
                } catch (exception: Exception) {
                    screenStateFlow.emit(ScreenState.Error(null))
                }
            }
        }
    }

    private suspend fun handleAuth0Response(
        associateResult: AssociateResult,
        mobileNumber: String
    ) {
        when (associateResult) {
            is AssociateResult.Success -> {
                val data = MobileNumberMfaData(mobileNumber, associateResult.mfaToken, associateResult.oobCode)
                // Data is published only when isValid returns true. On that path the screen stays
                // in Loading until onNavigateToNextScreen resets it.
                if (data.isValid()) {
                    _mobileNumberMfaDataFlow.emit(data)
                } else {
                    screenStateFlow.emit(ScreenState.Error(null))
                }
            }
            is AssociateResult.Failed -> screenStateFlow.emit(ScreenState.Error(associateResult.errorMessage))
        }
    }

    /**
     * Normal, Loading and Error are the three states of the screen. Error carries a null message
     * after exceptions and after invalid association data.
     */
    sealed class ScreenState {
        object Normal : ScreenState()
        object Loading : ScreenState()
        data class Error(val message: CharSequence?) : ScreenState()
    }

    /**
     * The defaults describe the screen before the country data has loaded.
     */
    data class ViewState(
        val countries: List<TwilioCountry> = emptyList(),
        val selectedCountry: TwilioCountry? = null,
        val mobileNumber: TextFieldValue = TextFieldValue(),
        val screenState: ScreenState = ScreenState.Normal,
        val showCountrySelection: Boolean = false,
        val mobileNumberFieldError: Int? = null
    )

    fun trackScreenView() = tracker.trackScreen()
    fun trackPresented() = tracker.trackAction(TrackingAction.Presented())

    private companion object
}
