package com.evmemex.onboarding.login

import com.auth0.android.authentication.AuthenticationException
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.auth.SocialLoginHelper.LoginResult
import com.evmemex.auth.SocialLoginHelper.SocialLoginData
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.datastore.GlobalPref
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.datastore.R
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.auth0.response.Auth0KnownErrorDescription
import com.evmemex.network.auth0.response.Auth0ResponseException
import com.evmemex.network.response.LoginResponse
import com.evmemex.network.response.MfaTrustedDeviceResponse
import com.evmemex.network.response.ResponseException
import com.evmemex.onboarding.ThreatMetrixHelper
import com.evmemex.rx.Optional
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.logForDatadogDashboard
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import kotlin.Pair
import kotlin.Triple
import timber.log.Timber

/**
 * The casts on the next tracking fields are unchecked, and this suppression covers them.
 */
@Suppress("UNCHECKED_CAST")
class LoginPagePresenter(
        private val apiManager: ApiManager = getDI().instance(),
        private val rxNetwork: RxNetwork = getDI().instance(),
        private val schedulers: RxSchedulers = getDI().instance(),
        internal val globalPref: GlobalPreferences = getDI().instance(),
        accountTracking: TrackingPresenter<in TrackingObject.Account> = SimpleTrackingPresenter(ScreenName.ACCOUNT_SIGN_IN),
        onboardingTracking: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(accountTracking.screenName, false)
) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(ViewState()) {

    companion object {}

    /**
     * The constructor takes `in`-projected presenters so a presenter of a supertype can be passed.
     * The cast lets this class use them as presenters of exactly this type.
     */
    internal val accountTracking: TrackingPresenter<TrackingObject.Account> = accountTracking as TrackingPresenter<TrackingObject.Account>
    internal val onboardingTracking: TrackingPresenter<TrackingObject.Onboarding> = onboardingTracking as TrackingPresenter<TrackingObject.Onboarding>

    // Steps of the command workflow, each kept in its own class.
    private val prerequisiteCheck = { connected: Boolean, socialData: SocialLoginInput? -> CheckLoginPrerequisiteFunction(socialData)(connected) }
    private val emailLoginPairMapper = MfaTrustedDeviceEmailLogin
    private val emailLoginWithTokenMapper = { data: EmailLoginData, accounts: List<LoginResponse.CompanyAccount> -> ProcessEmailLoginCompanyAccountsMapper(data)(accounts) }
    private val emailLoginMapper = { data: EmailLoginData, response: Triple<String?, String?, List<LoginResponse.CompanyAccount>> -> ProcessEmailLoginTripleMapper(data)(response) }
    private fun LoginResult.mapSocialLoginResult(accounts: List<LoginResponse.CompanyAccount>) = ProcessSocialLoginResultMapper(this)(accounts)
    private val socialLoginEffect = SocialLoginToExecuteEffect
    private val forgotPasswordEffect = OpenForgotPasswordToEffect
    private val trackScreenHandler = TrackScreenNever(this)
    private val mfaRequiredHandler = MfaRequiredHandler(this)
    private val pageResultMapper = WorkflowPageResultHandler
    private val accessDeniedEffect = WorkflowAccessDeniedNavigation
    private val facebookDecommissionHandler = WorkflowFacebookDecommissionTracker(this)
    private val facebookDecommissionEffect = WorkflowFacebookDecommissionNavigation
    private val debugEntryEffect = WorkflowLoginDebugNavigation
    private val initPrefsHandler = PreRegInfoToPhoneNumberReset(this)
    private val resetPhoneNumberHandler = TrackResetPhoneNumber(this)
    private val resetPhoneNumberEffect = ResetPhoneNumberToNavigateEffect

    /**
     * Tracks the failed sign in and maps the error to a [Command.ShowLoginError],
     * or to [Command.ShowAccessDenied] when the country is restricted.
     *
     * @param error the error that prompted the failure notice
     * @param errorRes the fallback string resource when the error carries no message
     */
    fun handleError(error: Throwable, errorRes: Int = R.string.generic_error): Command {

        Timber.e(error)

        var message: CharSequence? = null

        val responseException = error as? ResponseException
        val auth0ResponseException = error as? Auth0ResponseException
        val authResponseException = error as? AuthenticationException

        val errorResponse = auth0ResponseException?.errorResponse
        // The error code is chosen in a fixed order: the server code from ResponseException, then
        // the Auth0 error, then the AuthenticationException code. It stays null when none of them
        // applies.
        val errorCode = when {
            responseException != null -> responseException.serverErrorCode.toString()
            errorResponse != null -> errorResponse.error
            else -> authResponseException?.getCode()
        }

        accountTracking.trackAction(
                TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_FAILED),
                extraDataMapping = HandleErrorTrackingAction(errorCode.orEmpty()))

        // A known Auth0 description is turned into its string resource. This description is kept
        // separately because it also decides the returned command.
        var errorDescription = auth0ResponseException?.errorResponse?.errorDescription ?: authResponseException?.getDescription()
        errorDescription?.let { message = StringInfo(Auth0KnownErrorDescription.fromDescription(it).stringRes) }

        // This runs after the Auth0 mapping, so a server-supplied description from
        // ResponseException replaces it.
        if (responseException != null) {
            responseException.errorResponse?.error?.description?.let {
                message = it
            }
        }

        // This catches both null and empty text, so message is never null at the `!!` below.
        if (message.isNullOrEmpty()) {
            message = StringInfo(errorRes)
        }

        // Access denied is decided only from the raw Auth0 or authentication description, never
        // from the server message. When it matches, the message is dropped.
        return when (errorDescription) {
            Auth0KnownErrorDescription.COUNTRY_RESTRICTED.stringValue -> Command.ShowAccessDenied
            else -> Command.ShowLoginError(message!!)
        }
    }

    /**
     * The subscription lives in subs, so it is disposed together with the binding.
     */
    override fun onPostBind(viewModel: ViewModel, subs: CompositeDisposable) {
        subs += viewModel.connectResults()
    }

    override fun workflow(command: Observable<Command>,
                          viewState: Observable<ViewState>): Observable<Any> {

        // The trackables are reset each time the workflow is built. The email stays empty until
        // processEmailLogin supplies it.
        accountTracking.provideTrackable(TrackingObject.Account(""))
        onboardingTracking.provideTrackable(TrackingObject.Onboarding(true, null, true))

        // publish shares one subscription to the command stream among all the ofType branches
        // below.
        return command.publish {

            // Inside this block, ThreatMetrixHelper's members, such as getTmxProfiling, can be
            // called without qualification.
            with(ThreatMetrixHelper) {

                // Every branch emits either a Command or a ViewEffect as Any. Branches that use
                // switchMapSingle drop an in-flight request when a newer command of the same type
                // arrives.
                Observable.mergeArray<Any>(

                    // Check login prerequisites
                    it.ofType(Command.TriggerLogin::class.java)
                        .switchMapSingle { command ->
                            trackLoginProvider(command.provider)
                            // The tap is tracked before the connection check, so it is recorded
                            // even when the device is offline.
                            checkLoginPrerequisite(command.provider)
                        },

                    // Process trusted device lookup for email + password
                    it.ofType(Command.ProcessEmailLogin::class.java)
                        .withLatestFrom(viewState, toPair())
                        .getTmxProfiling(globalPref)
                        .getTrustedDeviceInfo()
                        .map { emailLoginPairMapper(it) }
                        .switchMapSingle { (emailLoginData, _) -> processEmailLogin(emailLoginData) },

                    // Process email login response, either "single account add" or "open company selector"
                    it.ofType(Command.ProcessEmailLoginResponse::class.java)
                        .switchMapSingle { form -> processEmailLoginResponse(form.data) },

                    // Process login with entered email
                    it.ofType(Command.ProceedWithEmailCredential::class.java)
                        .map { form -> navigateOnLoginSuccess(form.data) },

                    // Process social login
                    it.ofType(Command.ProcessSocialLogin::class.java)
                            .getTmxProfiling(globalPref)
                            .map { form -> socialLoginEffect(form) },

                    // Open forgot password page
                    it.ofType(Command.OpenForgotPassword::class.java)
                            .map { forgotPasswordEffect(it) },

                    // Track Sign in screen
                    it.ofType(Command.TrackScreen::class.java)
                        .switchMapSingle { command -> trackScreenHandler(command) },

                    // Handle MFA requirement
                    it.ofType(Command.MfaRequired::class.java)
                        .switchMapSingle { command -> mfaRequiredHandler(command) },

                    // Navigate based on page results
                    it.ofType(Command.PageResult::class.java)
                        .withLatestFrom(viewState, toPair())
                        .switchMap { pageResultMapper(it) },

                    // Notify user their country is restricted
                    it.ofType(Command.ShowAccessDenied::class.java)
                            .map { accessDeniedEffect(it) },

                    // Social login comes back as a LoginResult
                    it.ofType(Command.ProcessSocialLoginResult::class.java)
                        .switchMapSingle { command -> processSocialLoginResult(command.result) },

                    // Process social login response, either "single account add" or "open company selector"
                    it.ofType(Command.ProcessSocialLoginResponse::class.java)
                            .switchMapSingle { form -> processSocialLoginResponse(form.data) },

                    // Process login with entered social
                    it.ofType(Command.ProceedWithSocialCredential::class.java)
                            .map { form -> navigateOnLoginSuccess(form.data) },

                    // Notify user their social login in is being decommissioned
                    it.ofType(Command.ShowFacebookDecommission::class.java)
                            .doOnNext { facebookDecommissionHandler(it) }
                            .map { facebookDecommissionEffect(it) },

                    // Launch debug menu
                    it.ofType(Command.LoginDebugEntry::class.java)
                            .map { debugEntryEffect(it) },

                    // Init preferences
                    it.ofType(Command.InitPrefs::class.java)
                        .switchMapSingle { command -> initPrefsHandler(command) },

                    // init phone number reset view
                    it.ofType(Command.ResetPhoneNumber::class.java)
                            .doOnNext { resetPhoneNumberHandler(it) }
                            .withLatestFrom(viewState, toPair())
                            .map { resetPhoneNumberEffect(it) }

                )
            }
        }
    }

    /**
     * Commands not listed leave the state unchanged. isLoading is set only by ProcessEmailLogin
     * and ProcessSocialLogin. It is cleared by every terminal outcome: an error, proceed, MFA,
     * access denied or HideLoading.
     */
    override fun reducer(viewState: ViewState,
                         command: Command): ViewState {
                return when (command) {

            is Command.ShowAccessDenied -> viewState.copy(isLoading = false, errorMessage = null)
            is Command.ChangeEmailText -> viewState.copy(email = command.text)
            is Command.ChangePasswordText -> viewState.copy(password = command.text)
    is Command.ProcessEmailLogin -> viewState.copy(isLoading = true)
    is Command.ProceedWithEmailCredential -> viewState.copy(isLoading = false, errorMessage = null)
    is Command.MfaRequired -> viewState.copy(isLoading = false, errorMessage = null)
    is Command.ProcessSocialLogin -> viewState.copy(isLoading = true)
    is Command.ProceedWithSocialCredential -> viewState.copy(isLoading = false, errorMessage = null)
        is Command.ShowLoginError -> viewState.copy(isLoading = false, errorMessage = command.message)
    is Command.HideLoginError -> viewState.copy(errorMessage = null)
    is Command.HideLoading -> viewState.copy(isLoading = false)
    is Command.UpdatePhoneNumberReset -> viewState.copy(hasPhoneNumberReset = command.visible)
        else -> viewState
    }
    }

    /**
     * Track a social or email login
     */
    internal fun trackLoginProvider(socialData: SocialLoginInput?) {
        // A null social input means the email and password sign-in.
        if (socialData == null) {
            accountTracking.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_SIGN_IN))
        } else {
            onboardingTracking.trackAction(TrackingAction.ButtonTapped(socialData.trackingTriggerIdentifier))
        }
    }

    /**
     * Checks for network connection, which is a precursor for login functions
     */
    internal fun checkLoginPrerequisite(socialData: SocialLoginInput?) = rxNetwork
            .currentConnection()
            .observeOn(schedulers.ui())
            .map { prerequisiteCheck(it, socialData)
            }

    /**
     * Handling for email login
     *
     * first, track the sign in start
     * then, submit Account/List request with email/password, or w/ token
     * if it fails, return either the MFA command or the login error
     *
     * @param data for making an Account List request
     *
     * @return the command resulting from the Account List request
     */
    internal fun processEmailLogin(data: EmailLoginData): Single<Any> {
        logForDatadogDashboard("email_sign_in_started")
        accountTracking.provideTrackable(TrackingObject.Account(data.email))
        accountTracking.trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_STARTED))

        // The token call is used only when both tokens are non-empty. If either one is empty, the
        // password call is used instead.
        return (
            if (data.accessToken.isNotEmpty() && data.refreshToken.isNotEmpty())
                apiManager.accountListWithToken(data.accessToken).map<Any> {
                    emailLoginWithTokenMapper(data, it)
                }
            else
                apiManager.accountList(data.email, data.password, data.tmxSessionId, data.trustedDeviceId, data.trustedDeviceToken).map<Any> {
                    emailLoginMapper(data, it)
                }
            ).subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .onErrorReturn { error ->
                val exception = (error as? Auth0ResponseException.Auth0Response4xxException)
                // Only Auth0 4xx exceptions are inspected here. For any other error, errorMsg and
                // the token stay null and the failure branch runs.
                val errorMsg = exception?.errorResponse?.errorDescription
                val trustedDeviceToken = exception?.errorResponse?.mfaToken

                // MFA needs both the known description and an issued token. MFA_REQUIRED without a
                // token is handled as an ordinary failure.
                if (errorMsg == Auth0KnownErrorDescription.MFA_REQUIRED.stringValue && trustedDeviceToken != null) {

                    // MFA required and MFA token issued
                    logForDatadogDashboard("email_sign_in_mfa_required")
                    Command.MfaRequired(trustedDeviceToken, data.email)
                
                } else {

                    // Account List API Errors
                    logForDatadogDashboard("email_sign_in_failed with $errorMsg")
                    // The failure log is fire-and-forget. It is not added to any disposable, and
                    // it does not change the returned command.
                    ThreatMetrixHelper.logUnsuccessfulEmailLogin(apiManager, data, errorMsg)
                        .subscribeOn(schedulers.io())
                        .subscribe()

                    // handleError also tracks SIGN_IN_FAILED, so that is not tracked again here.
                    handleError(error)
                }
            }
    }

    /**
     * Process result from logging in
     *
     * If there is only one account to load, fire a notification to the Login Service with
     * the current credentials and account id.
     * Otherwise, return the information to the handler and use it to start the
     * Company Selector page
     */
    internal fun processEmailLoginResponse(data: EmailLoginData): Single<Any> {

        // Exactly one account logs in straight away. More than one goes on to the company
        // selector. Zero accounts shows the generic login error.
        return when (data.accounts.size) {

            // The single account must be a CompanyAccount. These casts run while the Single is
            // being built, so a cast failure is not turned into a command by onErrorReturn.
            1 -> apiManager.login(data.email, data.accessToken, data.refreshToken,
                    (data.accounts[0] as LoginResponse.CompanyAccount).accountId,
                    (data.accounts[0] as LoginResponse.CompanyAccount).companyName)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .map<Any> {
                        // The session is read only after login emits, so tracking gets the
                        // identifiers of the account just stored.
                        with (Session.currentAccount) {
                            accountTracking.provideTrackable(TrackingObject.Account(
                                userName,
                                accountId,
                                userId))
                        }

                        accountTracking.trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_COMPLETED))
                        logForDatadogDashboard("email_sign_in_completed")
                        Command.ProceedWithEmailCredential(data)
                    }
                    .onErrorReturn { error ->
                        // Login service error
                        logForDatadogDashboard("email_sign_in_store_account_failed")
                        handleError(error)
                    }

            else -> {
                // An empty list lands here and gets ShowLoginError with its default message.
                if (data.accounts.size > 1)
                    Single.just(Command.ProceedWithEmailCredential(data))
                else Single.just(Command.ShowLoginError())
            }
        }
    }

    /**
     * Process social login result, regardless of success or failure
     *
     * @param result Results object from social login operation
     *
     * @return the command to be actioned upon
     */
    internal fun processSocialLoginResult(result: LoginResult): Single<Any> =
            when(result) {
                is LoginResult.Success -> {
                    logForDatadogDashboard("social_sign_in_started")
                    accountTracking.provideTrackable(TrackingObject.Account(result.email))
                    accountTracking.trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_STARTED))

                    // Social sign-in always uses the token call; there is no password path.
                    apiManager.accountListWithToken(result.accessToken)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .map<Any> { result.mapSocialLoginResult(it) }
                        .onErrorReturn { error ->
                            logForDatadogDashboard("social_sign_in_failed with ${error.message}")
                            handleError(error)
                        }
                }

                is LoginResult.Failure -> {
                    // A failure at the provider makes no account request. Only the failure log is
                    // sent, fire-and-forget.
                    logForDatadogDashboard("social_sign_in_failed_at_provider with ${result.error.message}")
                    ThreatMetrixHelper.logUnsuccessfulSocialLogin(apiManager, result.failureData, result.error)
                        .subscribeOn(schedulers.io())
                        .subscribe()
                    Single.just(handleError(result.error))
                }

                is LoginResult.Cancel -> {
                    // A cancelled sign-in just clears the spinner, with no error shown and nothing
                    // tracked.
                    Single.just(Command.HideLoading)
                }
            }

    /**
     * Process social login, either "single account add" or "open company selector"
     *
     * @param data Form from social login operation
     *
     * @return the command to be actioned upon
     */
    internal fun processSocialLoginResponse(data: SocialLoginData): Single<Any> {

        return when (data.accounts.size) {

            1 -> apiManager.login(data.email, data.accessToken, data.refreshToken,
                    (data.accounts[0] as LoginResponse.CompanyAccount).accountId,
                    (data.accounts[0] as LoginResponse.CompanyAccount).companyName)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .map<Any> {
                        with (Session.currentAccount) {
                            accountTracking.provideTrackable(TrackingObject.Account(
                                userName,
                                accountId,
                                userId
                            ))
                        }

                        accountTracking.trackAction(TrackingAction.CustomAction(InputIdentifier.CustomActions.SIGN_IN_COMPLETED))
                        logForDatadogDashboard("social_sign_in_completed")
                        Command.ProceedWithSocialCredential(data)
                    }
                    .onErrorReturn { error ->
                        // Login service error
                        logForDatadogDashboard("social_sign_in_store_account_failed")
                        handleError(error)
                    }

            else -> {

                if (data.accounts.size > 1)
                    Single.just(Command.ProceedWithSocialCredential(data))
                 else Single.just(Command.ShowLoginError())
            }
        }
    }

    /**
     * Generically navigates on a login success.
     * Assumes that the login was successful.
     *
     * @param loginData the form received on a successful login
     *
     * @return the navigation effect, or a [Command.ShowLoginError] when there is no account
     */
    internal fun navigateOnLoginSuccess(loginData: Any): Any {

        // Any other type maps to -1, so it falls through to ShowLoginError.
        val accountCount = when(loginData) {

            is EmailLoginData ->
                loginData.accounts.size

            is SocialLoginData ->
                loginData.accounts.size

            else -> -1
        }

        return when {

            // With one account, the login was already stored by the matching response handler, so
            // navigation goes straight to main.
            accountCount == 1 -> ViewEffect.NavigateToMain

            accountCount > 1 -> ViewEffect.NavigateToCompanySelector(loginData)

            else -> Command.ShowLoginError()
        }
    }

    /**
     * Looks up the trusted device information for each incoming pair.
     *
     * The result of the lookup is added as the third element of the [Triple], wrapped in an
     * [Optional] that is empty when no trusted device information is available.
     *
     * @return the triple of the input with [ViewState], the second element of the pair, and the
     *      result of the trusted device lookup
     */
    private fun <T1, T2> Observable<Pair<Pair<T1, ViewState>, T2>>
            .getTrustedDeviceInfo(): Observable<Triple<Pair<T1, ViewState>, T2, Optional<MfaTrustedDeviceResponse>>> {

        // A newer submit cancels the trusted-device lookup still in flight for an earlier one.
        return switchMapSingle { pair ->

            val (input, param) = pair

            // The stored trusted device of the entered email is read only when pre-registration
            // info allows trusted devices. A missing preference counts as not allowed.
            globalPref.get(GlobalPref.PreRegInfo)
                .map { TrustedDeviceAllowedMapper(it) }
                .defaultIfEmpty(false)
                .flatMapSingle { TrustedDeviceInfoSingleFactory(this@LoginPagePresenter, input)(it) }
                .map {
                    @Suppress("UNCHECKED_CAST")
                    TrustedDeviceTripleMapper(input, param)(it) as Triple<Pair<T1, ViewState>, T2, Optional<MfaTrustedDeviceResponse>>
                }
        }

    }

}
