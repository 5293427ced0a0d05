/*
 * Drives a screen where the user enters a one-time SMS code for a mobile number. The code is
 * checked locally, then sent through the Auth0 workflow's binding call against each stored
 * credential pair in turn, until one is accepted or all have been tried. Four mutable flows
 * (screen state, text field, field error and credentials) are combined into one view state, and
 * confirm and resend read their inputs back from it. Resending associates the number again and
 * appends a second credential pair. Accepted codes refresh the phone number in the onboarding
 * repository and raise nextScreenEventFlow, which the UI resets through onNavigateToNextScreen.
 */
package com.evmemex.ftu.pages.setupaccount.mobile

import androidx.annotation.StringRes
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.StringInfo
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.coroutines.DispatcherProvider
import com.evmemex.coroutines.await
import com.evmemex.di.getDI
import com.evmemex.ftu.R
import com.evmemex.ftu.data.FtuAccountOnboardingRepository
import com.evmemex.ftu.data.MobileNumberMfaData
import com.evmemex.mfa.Auth0Workflow
import com.evmemex.mfa.Auth0WorkflowFactory
import com.evmemex.network.auth0.response.Auth0KnownErrorDescription
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow

class VerifyMobileViewModel(
    private val mobileNumberMfaData: MobileNumberMfaData,
    auth0WorkflowFactory: Auth0WorkflowFactory = getDI().instance(),
    private val ftuAccountOnboardingRepository: FtuAccountOnboardingRepository = getDI().instance(),
    private val dispatcherProvider: DispatcherProvider = getDI().instance(),
    private val tracker: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(
        ScreenName.ONE_TIME_CODE_VERIFICATION
    ),
) : ViewModel() {

    /**
     * Only getConfirmOrResendJobIsActive reads these two jobs, so a confirm or resend tap while
     * either job is still running is ignored.
     */
    private var confirmVerificationCodeJob: Job? = null
    private var resendCodeJob: Job? = null
    private val auth0Workflow = auth0WorkflowFactory.getWorkflow()

    private val screenStateFlow = MutableStateFlow<ScreenState>(ScreenState.Normal)
    private val verificationCodeTextFlow = MutableStateFlow(TextFieldValue(""))
    private val verificationCodeFieldErrorFlow = MutableStateFlow<StringInfo?>(null)
    /**
     * Starts with the pair from mobileNumberMfaData. Resend appends to the end, and verification
     * walks the list from index 0, so the oldest pair is tried first.
     */
    private val credentialsFlow = MutableStateFlow(
        listOf(ViewState.Credential(mfaToken = mobileNumberMfaData.mfaToken, oobCode = mobileNumberMfaData.oobCode))
    )
    /**
     * Keeps only the last four characters visible, e.g. "+15551234567" (12 characters) becomes
     * "********4567".
     */
    val maskedNumber = maskNumber(mobileNumberMfaData.mobileNumber)
    /**
     * Until the combined flow emits, the value holds only the masked number plus the ViewState
     * defaults, which include an empty credential list.
     */
    val viewStateFlow = toStateFlow(
        flow {
            combine(
                screenStateFlow,
                verificationCodeTextFlow,
                verificationCodeFieldErrorFlow,
                credentialsFlow
            ) { screenState, verificationCode, error, credentials ->
                ViewState(
                    mobileNumberDisplay = maskedNumber,
                    verificationCodeTextFieldValue = verificationCode,
                    screenState = screenState,
                    verificationCodeFieldError = error?.toString(),
                    credentials = credentials
                )
            }.collect { emit(it) }
        },
        ViewState(mobileNumberDisplay = maskedNumber)
    )

    /**
     * Navigation is a boolean state rather than a one-shot event, so it stays true, and is seen
     * again by new collectors, until onNavigateToNextScreen sets it back to false.
     */
    private val _nextScreenEventFlow = MutableStateFlow(false)
    val nextScreenEventFlow = _nextScreenEventFlow.asStateFlow()

    init {
        tracker.provideTrackable(TrackingObject.Onboarding())
    }

    /**
     * The getter builds a new lambda on each access; it tags every button-tap event with the SMS
     * authenticator.
     */
    private val extraDataMapping: MutableMap<String, Any>.() -> Unit
        get() = {
            put("authenticator", "sms")
        }

    fun updateVerificationCodeTextFieldValue(textFieldValue: TextFieldValue) = viewModelScope.launch {
        verificationCodeTextFlow.emit(textFieldValue)
        // Each edit clears any field error, so a validation or incorrect-code message disappears
        // as soon as the user types.
        verificationCodeFieldErrorFlow.emit(null)
    }

    fun confirmVerificationCode() {
        if (getConfirmOrResendJobIsActive()) return
        confirmVerificationCodeJob = viewModelScope.launch {
            tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CONFIRM), data = extraDataMapping)
            try {
                // Text and credentials are taken from one snapshot of the combined state, not from
                // the separate source flows.
                val state = viewStateFlow.value
                val verificationCode = state.verificationCodeTextFieldValue.text
                // When validation fails, only the field error is set and the screen state is left
                // as it was.
                if (!validateCode(verificationCode)) return@launch
                screenStateFlow.emit(ScreenState.Verifying)
                verifyCode(verificationCode, state.credentials, 0)
            } catch (e: Exception) {
                // Any exception that escapes validation or verification shows the error banner
                // with no message.
                screenStateFlow.emit(ScreenState.ErrorBanner())
            }
        }
    }

    /**
     * Tries credentials[credentialIndex] and, on an exception, Failed or IncorrectCode, moves on
     * to the next index. With two pairs where the first throws and the second returns
     * IncorrectCode, the result is the incorrect-code field error. Only the outcome for the last
     * pair reaches the user.
     */
    private suspend fun verifyCode(
        verificationCode: String,
        credentials: List<ViewState.Credential>,
        credentialIndex: Int
    ) {
        val credential = credentials[credentialIndex]
        try {
            val response = auth0Workflow.binding(
                mfaToken = credential.mfaToken,
                oobCode = credential.oobCode,
                bindingCode = verificationCode
            ).await(dispatcherProvider.io)
            // This handler may call verifyCode again with the next index, so the two methods
            // recurse at most once per credential.
            handleAuth0BindingResponse(response, verificationCode, credentials, credentialIndex)
        } catch (e: Exception) {
            if (credentialIndex < credentials.lastIndex) {
                verifyCode(verificationCode, credentials, credentialIndex + 1)
            } else {
                screenStateFlow.emit(ScreenState.ErrorBanner())
            }
        }
    }

    fun resendCode() {
        if (getConfirmOrResendJobIsActive()) return
        resendCodeJob = viewModelScope.launch {
            try {
                tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.RESEND_SMS), data = extraDataMapping)
                // Two pairs means a resend has already succeeded, so an info banner is shown
                // instead of another associate request.
                if (viewStateFlow.value.credentials.size >= 2) {
                    screenStateFlow.emit(ScreenState.InfoBanner(R.string.onboarding_mfa_verify_info_resend))
                    return@launch
                }
                // Loading marks a resend in progress, as distinct from Verifying, which is used by
                // confirm.
                screenStateFlow.emit(ScreenState.Loading)
                val response = auth0Workflow.associate(mobileNumberMfaData.mobileNumber)
                    .await(dispatcherProvider.io)
                handleAuth0AssociateResponse(response)
            } catch (e: Exception) {
                screenStateFlow.emit(ScreenState.ErrorBanner())
            }
        }
    }

    /**
     * Navigation is flagged only after the repository refresh succeeds. If the refresh fails, the
     * screen shows the generic error banner and the user stays on it.
     */
    private suspend fun refreshPhoneNumber() {
        try {
            ftuAccountOnboardingRepository.refreshPhoneNumber()
            _nextScreenEventFlow.emit(true)
        } catch (e: Exception) {
            screenStateFlow.emit(ScreenState.ErrorBanner())
        }
    }

    fun onNavigateToNextScreen() = viewModelScope.launch {
        // Both values are reset so that returning to this screen shows the normal state and does
        // not navigate again.
        screenStateFlow.emit(ScreenState.Normal)
        _nextScreenEventFlow.emit(false)
    }

    fun onBannerDismissed() = viewModelScope.launch {
        screenStateFlow.emit(ScreenState.Normal)
    }

    private suspend fun handleAuth0AssociateResponse(result: Auth0Workflow.AssociateResult) {
        when (result) {
            is Auth0Workflow.AssociateResult.Success -> {
                // Add new set of credentials to be used to verify
                val newState = credentialsFlow.value + ViewState.Credential(result.mfaToken, result.oobCode)
                credentialsFlow.emit(newState)
                // The sent-SMS info banner replaces the Loading state that was set before the
                // request.
                screenStateFlow.emit(ScreenState.InfoBanner(R.string.onboarding_verify_mobile_sms_sent))
            }
            is Auth0Workflow.AssociateResult.Failed -> errorHandler(result.errorMessage)
        }
    }

    private suspend fun handleAuth0BindingResponse(
        result: Auth0Workflow.BindingResult,
        verificationCode: String,
        credentials: List<ViewState.Credential>,
        credentialIndex: Int
    ) {
        when (result) {
            is Auth0Workflow.BindingResult.Success -> refreshPhoneNumber()
            Auth0Workflow.BindingResult.IncorrectCode -> {
                if (credentialIndex < credentials.lastIndex) {
                    verifyCode(verificationCode, credentials, credentialIndex + 1)
                } else {
                    // Only after every pair has returned or failed does the incorrect-code message
                    // appear on the field. The screen goes back to Normal so the user can retype,
                    // and no ChallengeFailed event is tracked on this path.
                    val incorrectCodeError = StringInfo(Auth0KnownErrorDescription.INCORRECT_CODE.stringRes)
                    verificationCodeFieldErrorFlow.emit(incorrectCodeError)
                    screenStateFlow.emit(ScreenState.Normal)
                }
            }
            is Auth0Workflow.BindingResult.Failed -> {
                if (credentialIndex < credentials.lastIndex) {
                    verifyCode(verificationCode, credentials, credentialIndex + 1)
                } else {
                    // A Failed result from the last pair goes through errorHandler, which tracks
                    // ChallengeFailed and shows the workflow's message in the banner.
                    errorHandler(result.errorMessage)
                }
            }
        }
    }

    /**
     * A null errorMessage produces a banner with no message, the same as the generic exception
     * path.
     */
    private suspend fun errorHandler(errorMessage: CharSequence?) {
        tracker.trackAction(TrackingAction.ChallengeFailed())
        screenStateFlow.emit(ScreenState.ErrorBanner(errorMessage))
    }

    /**
     * Checks only emptiness and a maximum of six characters: "" fails, "1234567" fails with the
     * max-length error carrying 6, and "12345" or "abc" pass. Any error is emitted to the field
     * flow.
     */
    private suspend fun validateCode(verificationCode: String): Boolean {
        return when {
            verificationCode.isEmpty() -> {
                val emptyError = StringInfo(R.string.validation_error_non_empty)
                verificationCodeFieldErrorFlow.emit(emptyError)
                false
            }
            verificationCode.length > 6 -> {
                val lengthError = StringInfo(R.string.validation_error_max_length, 6)
                verificationCodeFieldErrorFlow.emit(lengthError)
                false
            }
            else -> true
        }
    }

    // Replaces every character except the last four with '*'
    private fun maskNumber(mobileNumber: String): String {
        return mobileNumber.replace(".(?=.{4})".toRegex(), "*")
    }

    private fun getConfirmOrResendJobIsActive(): Boolean {
        return (confirmVerificationCodeJob?.isActive == true || resendCodeJob?.isActive == true)
    }

    fun trackScreenView() {
        tracker.trackScreen()
    }

    fun trackPresented() {
        tracker.trackAction(TrackingAction.Presented())
    }

    /**
     * This is the single snapshot the UI renders and confirm reads; the credentials field lets
     * verification see the pairs added by resend.
     */
    data class ViewState(
        val mobileNumberDisplay: String,
        val verificationCodeTextFieldValue: TextFieldValue = TextFieldValue(""),
        val screenState: ScreenState = ScreenState.Normal,
        val verificationCodeFieldError: String? = null,
        val credentials: List<Credential> = emptyList()
    ) {
        data class Credential(
            val mfaToken: String,
            val oobCode: String
        )
    }

    /**
     * ErrorBanner carries an optional message from Auth0 failures, while InfoBanner carries a
     * string resource id. The UI returns to Normal via onBannerDismissed.
     */
    sealed class ScreenState {
        object Normal : ScreenState()
        object Loading : ScreenState()
        data class ErrorBanner(
            val message: CharSequence? = null
        ) : ScreenState()

        data class InfoBanner(
            @StringRes val messageRes: Int
        ) : ScreenState()

        object Verifying : ScreenState()
    }

    private companion object
}
