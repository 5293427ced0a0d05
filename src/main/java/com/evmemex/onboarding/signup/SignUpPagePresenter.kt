/*
 * Drives the sign-up screen as a reactive presenter. View commands enter workflow, which routes
 * each command type to a stream that emits view effects or follow-up commands. Reducer folds the
 * same commands into the ViewState, which holds form text, the loading flag, the error message and
 * the chosen social provider. Email and social sign-up both pass a connectivity check first. A
 * social result is exchanged for an account list: one account is logged in directly, and several
 * are handed to a company selector. Failures go through handleError, which records a tracking
 * event and builds the error command shown to the user.
 */
package com.evmemex.onboarding.signup

import com.auth0.android.authentication.AuthenticationException
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.auth.SocialLoginHelper
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.SocialLoginType
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.di.getDI
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.network.auth0.response.Auth0KnownErrorDescription
import com.evmemex.network.response.ResponseException
import com.evmemex.onboarding.ThreatMetrixHelper
import com.evmemex.onboarding.ThreatMetrixHelper.getTmxProfiling
import com.evmemex.onboarding.signupprocess.SignUpProcessPage
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.takeLatestFrom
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
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

/**
 * socialProvider decides whether a Google or Apple login starts without user input;
 * initialCommands supplies TriggerSocialSignUp so the workflow checks it when the page opens.
 */
class SignUpPagePresenter(
        private val apiManager: ApiManager = getDI().instance(),
        private val rxNetwork: RxNetwork = getDI().instance(),
        private val schedulers: RxSchedulers = getDI().instance(),
        private val globalPref: GlobalPreferences = getDI().instance(),
        private val accountTracking: TrackingPresenter<in TrackingObject.Account> = SimpleTrackingPresenter(ScreenName.ACCOUNT_SIGN_UP),
        private val onboardingTracking: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(ScreenName.SIGN_UP_SCREEN),
        private val socialSignupTracking: TrackingPresenter<in TrackingObject.SocialSignup> = SimpleTrackingPresenter(ScreenName.SIGNUP),
        private val signupFormTracking: TrackingPresenter<in TrackingObject.SignupForm> = SimpleTrackingPresenter(ScreenName.SIGNUP),
        private val socialProvider: String = ""
) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
        initialState = ViewState(),
        initialCommands = listOf(
                Command.TriggerSocialSignUp
        )
) {
    override fun workflow(
            command: Observable<Command>,
            viewState: Observable<ViewState>
    ): Observable<Any> {
        // Trackables are provided before the streams are built, so every trackAction in the
        // branches below has a trackable to attach to.
        initializeTracking()

        // publish shares one upstream subscription among all branches, so each ofType filter sees
        // every command; mergeArray at the end combines their outputs into one stream.
        return command.publish { shared ->

            arrayOf(
                    // Google/Apple triggered login (from launch of page, no user interaction)
                    shared.ofType<Command.TriggerSocialSignUp>()
                            .switchMapSingle {
                                // A socialProvider that matches neither the Google nor the Apple
                                // tag yields NoEffect, so the page waits for the user to pick a
                                // sign-up method.
                                when (socialProvider) {
                                    SocialLoginType.GOOGLE.tag -> checkSignUpPrerequisite(
                                            SocialLoginInput(SocialLoginType.GOOGLE)
                                    )

                                    SocialLoginType.APPLE.tag -> checkSignUpPrerequisite(
                                            SocialLoginInput(SocialLoginType.APPLE)
                                    )

                                    else -> Single.just(ViewEffect.NoEffect)
                                }
                            },

            shared.ofType<Command.TriggerSignUp>()
                    // Redirected sign-up request
                    .switchMapSingle { checkSignUpPrerequisite(it.provider) },

            shared.ofType<Command.TrackValidationErrorMessages>()
                    // analytics need to track validation errors
                    .withLatestFrom(viewState, toPair())
                    .map { (uiModel, state) ->
                        signupFormTracking.trackAction(TrackingAction.SignupFormErrorPresented(state.name, state.email, uiModel.errors))
                        // NoEffect only fills the merged stream; the tracking call is the real
                        // work here. withLatestFrom drops the command if no state has been emitted
                        // yet.
                        ViewEffect.NoEffect
                    },

            shared.ofType<Command.ProcessEmailSignUp>()
                    // ButtonTapped event will be fired when user clicks on Sign Up button in Sign Up page.
                    .takeLatestFrom(viewState)
                    .map { state ->
                        onboardingTracking.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SIGN_UP_BUTTON))
                        signupFormTracking.trackAction(TrackingAction.SignupFormSubmitted(state.name, state.email))
                        // Email, password and name are taken from the latest state, so the sign-up
                        // process page receives the form values as they were when the button was
                        // tapped.
                        ViewEffect.NavigateToSignUpProcess(SignUpProcessPage.Credential(
                                state.email, state.password, state.name
                        ))
                    },

            shared.ofType<Command.ProcessSocialLogin>()
                    // ButtonTapped event will be fired when user clicks on Apple/Google Sign Up button.
                    .getTmxProfiling(globalPref)
                    .map { (login, optionalTmxSessionId) ->
                        onboardingTracking.trackAction(TrackingAction.ButtonTapped(login.provider.trackingSignUpTriggerIdentifier))
                        socialSignupTracking.trackAction(TrackingAction.SocialSignupTapped(login.provider.type.tag))
                        // The optional profiling session id from getTmxProfiling travels with the
                        // provider into the effect.
                        ViewEffect.ExecuteSocialLogin(login.provider, optionalTmxSessionId)
                    },

            // show terms and privacy policy
            shared.ofType<Command.ShowTos>().map {
                // Both legal pages are built from env.websiteUrl plus a fixed path and passed to
                // the view as a deep-link string.
                ViewEffect.ExecuteDeepLink(env.websiteUrl.resolve("/tosinline").toString())
            },

            shared.ofType<Command.ShowPrivacy>().map {
                ViewEffect.ExecuteDeepLink(env.websiteUrl.resolve("/privacyinline").toString())
            },

            shared.ofType<Command.TrackScreen>()
                    // Sign Up page. Track Sign Up page screen.
                    .switchMapSingle {
                        onboardingTracking.trackScreen()
                        // Single.never keeps the inner single pending, so nothing enters the
                        // merged stream. switchMapSingle disposes it when the next TrackScreen
                        // arrives, so each command tracks the screen exactly once.
                        Single.never<Unit>()
                    },

            shared.ofType<Command.ProcessSocialLoginResult>()
                    // Social Login result: success, failure or cancel.
                    // Tracking the login is done in processSocialLoginResult
                    .switchMapSingle { processSocialLoginResult(it.result) },

            shared.ofType<Command.ProcessSocialLoginResponse>()
                    // Social Login. Logs in with the single account, or resolves
                    // multi-accounts if any
                    .withLatestFrom(viewState, toPair())
                    .switchMapSingle { (result, state) -> processSocialLoginResponse(result.data, state.socialProvider) },

            shared.ofType<Command.ProceedWithSocialCredential>()
                    // navigate to main for a single account, or to the company selector for multi-accounts
                    .map { navigateOnLoginSuccess(it.data) },

            shared.ofType<Command.PageResultSignUpError>().map { handleError(it.error) }
        )
        .let { Observable.mergeArray(*it) }
    }
    }

    override fun reducer(viewState: ViewState, command: Command): ViewState {
        // ProcessSocialLogin sets loading. ShowSignUpError, HideLoading and
        // ProceedWithSocialCredential clear it, so the spinner spans from the social button tap to
        // an error, a cancel or a success. Other commands return the state unchanged.
        return when(command) {
            is Command.ChangeNameText ->
                viewState.copy(name = command.text)

            is Command.ChangeEmailText ->
                viewState.copy(email = command.text)

            is Command.ChangePasswordText ->
                viewState.copy(password = command.text)

            is Command.ShowSignUpError ->
                viewState.copy(
                        loading = false,
                        errorMessage = command.message
                )

            is Command.HideSignUpError ->
                viewState.copy(errorMessage = null)

            is Command.ProcessSocialLogin -> viewState.copy(
                    socialProvider = command.provider.type.tag,
                    loading = true
            )

            is Command.ProceedWithSocialCredential -> viewState.copy(
                    loading = false,
                    errorMessage = null
            )

            is Command.HideLoading ->
                viewState.copy(loading = false)

            else ->
                viewState
        }
    }

    override fun onPostBind(viewModel: ViewModel, subs: CompositeDisposable) {
        // The returned disposable is added to subs so it is released together with the view's
        // other bindings.
        subs += viewModel.connectResults()
    }

    /**
     * The Account trackable starts with an empty email and null ids. Later it is replaced with the
     * email on a social Success, and with real ids after login.
     */
    private fun initializeTracking() {
        accountTracking.provideTrackable(
                TrackingObject.Account("", null, null)
        )
        onboardingTracking.provideTrackable(
                TrackingObject.Onboarding(isSignUpScreen = true)
        )
        signupFormTracking.provideTrackable(
                TrackingObject.SignupForm()
        )
        socialSignupTracking.provideTrackable(
                TrackingObject.SocialSignup()
        )
    }

    /**
     * A null provider means email sign-up. Examples: connected with null gives ProcessEmailSignUp;
     * connected with Google gives ProcessSocialLogin; offline with any provider gives the offline
     * ShowSignUpError. The result is a command, not an effect.
     */
    private fun checkSignUpPrerequisite(socialLoginProvider: SocialLoginInput?): Single<Any> {
        return rxNetwork.currentConnection()
                .observeOn(AndroidSchedulers.mainThread())
                .map<Any> { connected ->
                    when {
                        // Online without a social provider, continue sign-up with email
                        connected && socialLoginProvider == null -> Command.ProcessEmailSignUp
                        // Online with a social provider, continue with social login
                        connected && socialLoginProvider != null -> Command.ProcessSocialLogin(socialLoginProvider)
                        // Validation failed, show warning message of offline.
                        else -> Command.ShowSignUpError(StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title))
                    }
                }
    }

    /**
     * Each of the three result kinds maps to one Single, so switchMapSingle in the workflow always
     * gets a value back.
     */
    private fun processSocialLoginResult(result: SocialLoginHelper.LoginResult): Single<Any> {
        return when (result) {
            is SocialLoginHelper.LoginResult.Success -> {
                logForDatadogDashboard("social_sign_up_started")

                // Tracking sign-in started
                accountTracking.provideTrackable(
                        TrackingObject.Account(result.email, null, null)
                )
                accountTracking.trackAction(TrackingAction.CustomAction(
                        InputIdentifier.CustomActions.SIGN_IN_STARTED
                ))

                // The provider access token is exchanged for the account list. onErrorReturn turns
                // a failure into a ShowSignUpError value instead of an error signal, which would
                // otherwise end the merged workflow stream.
                apiManager.accountListWithToken(result.accessToken)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .map<Any> { accounts ->
                        Command.ProcessSocialLoginResponse(SocialLoginHelper.SocialLoginData(
                                email = result.email,
                                accessToken = result.accessToken,
                                refreshToken = result.refreshToken,
                                accounts = accounts
                        ))
                    }
                    .onErrorReturn {
                        logForDatadogDashboard("social_sign_up_failed with ${it.message}")
                        handleError(it)
                    }
            }

            is SocialLoginHelper.LoginResult.Failure -> {
                logForDatadogDashboard("social_sign_up_failed_at_provider with ${result.error.message}")

                // This report runs on the io scheduler and its outcome is ignored, so it does not
                // delay the error command below.
                ThreatMetrixHelper.logUnsuccessfulSocialLogin(
                        apiManager,
                        result.failureData,
                        result.error
                ).subscribeOn(schedulers.io())
                 .subscribe()

                // Wrapped in Single.just so Failure returns the same type as the other branches.
                Single.just<Any>(handleError(result.error))
            }

            is SocialLoginHelper.LoginResult.Cancel ->
                Single.just(Command.HideLoading)
        }
    }

    private fun processSocialLoginResponse(
            data: SocialLoginHelper.SocialLoginData,
            socialProvider: String ): Single<Any> {
        // Examples: one account is logged in here, three accounts skip login and go to the company
        // selector, and zero accounts give a generic ShowSignUpError.
        return if (data.accounts.size == 1) {
            apiManager.login(
                data.email,
                data.accessToken,
                data.refreshToken,
                data.accounts[0].accountId,
                data.accounts[0].companyName
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .map<Any> {
                // Account and user ids are read from Session.currentAccount after login emits, and
                // are used both for the success event and to refresh the Account trackable.
                with (Session.currentAccount) {
                    socialSignupTracking.trackAction(TrackingAction.SignupSucceeded(
                        accountId = accountId,
                        i2gUserId = userId,
                        type = socialProvider
                    ))

                    // Save and track account, userId.
                    accountTracking.provideTrackable(TrackingObject.Account(
                        userName,
                        accountId,
                        userId
                    ))

                    accountTracking.trackAction(TrackingAction.CustomAction(
                        InputIdentifier.CustomActions.SIGN_IN_COMPLETED
                    ))

                    logForDatadogDashboard("social_sign_up_completed")
                }
                // The original data is forwarded; the reducer clears loading, and
                // navigateOnLoginSuccess chooses the destination from the account count.
                Command.ProceedWithSocialCredential(data)
            }
            .onErrorReturn {
                logForDatadogDashboard("social_sign_up_store_account_failed")
                // As in processSocialLoginResult, the error becomes a value so the workflow branch
                // survives a failed login.
                handleError(it)
            }
        } else if (data.accounts.size > 1) {
            Single.just<Any>(Command.ProceedWithSocialCredential(data))
        } else {
            Single.just<Any>(Command.ShowSignUpError())
        }
    }

    /**
     * data is typed Any, and anything other than SocialLoginData counts as size -1. Examples: 1
     * gives NavigateToMain, 2 gives NavigateToCompanySelector, 0 or -1 gives ShowSignUpError.
     */
    private fun navigateOnLoginSuccess(data: Any): Any {
        val size = when (data) {
            is SocialLoginHelper.SocialLoginData -> data.accounts.size
            else -> -1
        }
        return when {
            size == 1 -> ViewEffect.NavigateToMain
            size > 1  -> ViewEffect.NavigateToCompanySelector(data)
            else      -> Command.ShowSignUpError()
        }
    }

    /**
     * Return error message from server if possible.
     * @param error Exception occurred
     * @param defaultMessageRes Default error message if no message is available from the error.
     */
    fun handleError(error: Throwable, defaultMessageRes: Int = com.evmemex.datastore.R.string.generic_error): Command.ShowSignUpError {
        Timber.e(error)
        val responseException = error as? ResponseException
        val authenticationException = error as? AuthenticationException
        // A server error code from ResponseException wins; otherwise the Auth0 code is used, and
        // it stays null for any other throwable.
        val errorCode = responseException?.serverErrorCode ?: authenticationException?.getCode()

        accountTracking.trackAction(TrackingAction.CustomAction(
                InputIdentifier.CustomActions.SIGN_IN_FAILED
        )) {
            // The error code is attached to the SIGN_IN_FAILED event only when one was found.
            errorCode?.let { put(InputIdentifier.ExtraData.ERROR_CODE.trackingValue, it) }
        }

        // Message priority: an Auth0 description mapped to a known string resource, then the
        // server's error description. If the result is null or empty, defaultMessageRes is used
        // instead.
        val message: CharSequence? = authenticationException
                ?.getDescription()
                ?.let { description -> StringInfo(Auth0KnownErrorDescription.fromDescription(description).stringRes) }
                ?: responseException?.errorResponse?.error?.description

        return Command.ShowSignUpError(
                message = message?.takeIf { it.isNotEmpty() } ?: StringInfo(defaultMessageRes)
        )
    }

    private companion object

}
