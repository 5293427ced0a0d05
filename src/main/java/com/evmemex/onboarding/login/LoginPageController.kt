/*
 * Runs the login screen: it binds the email and password fields with validators and turns input,
 * clicks, lifecycle events and social-login results into Commands for LoginPagePresenter. It then
 * renders the ViewState and ViewEffect values that come back. Control runs from view events
 * through the commands stream to the presenter, then back through renderViewState for persistent
 * UI and renderViewEffect for one-shot navigation. socialLoginHelper is shared by both ends: an
 * ExecuteSocialLogin effect starts a login, and its loginResult stream feeds
 * ProcessSocialLoginResult commands. viewModel() reads activity and viewBinding, so it must be
 * built only after the view exists.
 */
package com.evmemex.onboarding.login

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.Controller
import com.evmemex.I2GEnvironment
import com.evmemex.PageResultViewModel
import com.evmemex.StringInfo
import com.evmemex.activity.startMain
import com.evmemex.app.databinding.PageLoginBinding
import com.evmemex.auth.SocialLoginHelper
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.SocialLoginType
import com.evmemex.buildAccountLinkUrl
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.mfa.verify.MfaVerifyController
import com.evmemex.mfa.verify.MfaVerifyRequest
import com.evmemex.network.DebugHelper
import com.evmemex.onboarding.CompanySelectorPage
import com.evmemex.onboarding.facebookdecommission.FacebookDecommissionRoutes
import com.evmemex.page.enableToolbarBack
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rebar.ui.components.textfield.continueActions
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel2
import com.evmemex.utils.logForDatadogDashboard
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.setValidator
import io.reactivex.Observable
import timber.log.Timber

class LoginPageController(bundle: Bundle? = null) :
    BaseViewBindingController<ViewModel, PageLoginBinding>(bundle) {

    private val env: I2GEnvironment = getDI().instance()
    private val debugHelper: DebugHelper = getDI().instance()

    /**
     * When the "ArgsToLogin" argument is true, back closes the whole activity instead of popping
     * this page; when it is absent, the default is false.
     */
    private val finishActivity = args.getBoolean("ArgsToLogin", false)
    /**
     * The lambda resolves activity on every call, so the helper throws if it needs the activity
     * while this controller is detached.
     */
    private val socialLoginHelper = SocialLoginHelper { activity!! }

    override val toolbarTitle: String = ""
    override val presenter = LoginPagePresenter()

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
        PageLoginBinding.inflate(inflater, container, false)

    /**
     * The validators attached here are the rules that validation.validateInputs() later checks
     * before an email/password login is allowed.
     */
    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)
        viewBinding.email.onData(
            data = TextFieldData(R.id.email_field) {
                it.setValidator(EditTextValidator.FTU_LOGIN_EMAIL)
            }
        )
        viewBinding.password.onData(
            data = TextFieldData(R.id.password_field) {
                it.setValidator(EditTextValidator.FTU_LOGIN_PASSWORD)
            }
        )
        viewBinding.action.onData(StringInfo(R.string.login_action_login))
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        enableToolbarBack(toolbar)
    }

    /**
     * Returning true tells the router that back was consumed by finishing the activity, so nothing
     * is popped.
     */
    override fun handleBack(): Boolean {
        return if (finishActivity) {
            activity!!.finish()
            true
        } else {
            super.handleBack()
        }
    }

    /**
     * SimplePageResultViewModel supplies pageResults, which the commands stream below filters and
     * forwards to the presenter.
     */
    override fun viewModel(): ViewModel = object : ViewModel, PageResultViewModel<Any> by SimplePageResultViewModel<Any>() {

        // These helpers are created when viewModel() runs and hold the current activity and
        // binding, so they belong to this view's lifetime.
        val loading = SimpleLoadingViewModel(activity!!)
        val banner = AutoBannerViewModel(viewBinding)
        val validation = SimpleValidationViewModel2(viewBinding.root)

        // The stream merges every input source. Each text change first clears any earlier
        // validation error on that field. The login button and the keyboard send action both pass
        // through validateInputs(), so invalid input emits nothing. TriggerLogin(null) means
        // email/password login, while Google and Apple pass a SocialLoginInput. The Facebook
        // button only asks for the decommission notice. Page results pass only when data is
        // non-null and not an Intent: `!is Intent?` rejects null as well as Intent.
        override val commands: Observable<Command> = Observable.mergeArray(
            lifecycle()
                .filter { it == ControllerEvent.ATTACH }
                .switchMap {
                    // Each ATTACH emits TrackScreen and then InitPrefs, so reattaching the view
                    // runs both again.
                    Observable.just(
                        Command.TrackScreen,
                        Command.InitPrefs
                    )
                },
            viewBinding.email.textChanges()
                .doOnNext { validation.resetValidationAfterError(viewBinding.email) }
                .map { Command.ChangeEmailText(it) },
            viewBinding.password.textChanges()
                .doOnNext { validation.resetValidationAfterError(viewBinding.password) }
                .map { Command.ChangePasswordText(it) },
            viewBinding.forgotPassword.clicks()
                .map { Command.OpenForgotPassword() },
            viewBinding.separator.clicks()
                .map { Command.LoginDebugEntry },
            Observable.merge(
                viewBinding.action.clicks(),
                viewBinding.password.continueActions(imeAction = EditorInfo.IME_ACTION_SEND)
            ).filter { validation.validateInputs() }
                .map { Command.TriggerLogin(null) },
            viewBinding.socialButtons.google
                .clicks()
                .map { Command.TriggerLogin(SocialLoginInput(SocialLoginType.GOOGLE)) },
            viewBinding.socialButtons.facebook
                .clicks()
                .map { Command.ShowFacebookDecommission },
            viewBinding.socialButtons.apple
                .clicks()
                .map { Command.TriggerLogin(SocialLoginInput(SocialLoginType.APPLE)) },
            viewBinding.resetPhoneNumber
                .clicks()
                .map { Command.ResetPhoneNumber },
            banner.events()
                .filter { it == AutoBannerViewModel.Event.DISMISSED }
                .map { Command.HideLoginError },
            pageResults
                .filter { it.data !is Intent? }
                .map { Command.PageResult(it) },
            socialLoginHelper.loginResult()
                .map { Command.ProcessSocialLoginResult(it) }
        )

        // The banner shows whenever the state carries an errorMessage and hides otherwise, so the
        // presenter clears the error by nulling it. Dismissing the banner sends HideLoginError for
        // that purpose.
        override val renderViewState = RxUi.ui<ViewState> {
            if (it.isLoading) loading.showLoading() else loading.hideLoading()
            if (it.errorMessage != null) {
                banner.showBanner2(
                    message = it.errorMessage,
                    color = R.attr.alertSupportColor,
                    rightIcon = R.drawable.ic_close_black_24dp
                )
            } else banner.hideBanner()
            // The reset-phone-number button is only ever made visible here; a later state with the
            // flag false leaves it shown.
            if (it.hasPhoneNumberReset) {
                viewBinding.resetPhoneNumber.visibility = View.VISIBLE
            }
        }

        // Each effect is handled once, as it arrives, unlike view state, which is redrawn in full.
        override val renderViewEffect = RxUi.ui<ViewEffect> {
            when (it) {
                is ViewEffect.NavigateToForgotPassword -> {
                    // The forgot-password deep link is built from the accounts base URL, with the
                    // effect's reason passed under the "for" key.
                    val data = env.accountsUrl.buildAccountLinkUrl("/forgot-password", it.reason, "for")
                    DeepLink(data).executeAction()
                }
                is ViewEffect.NavigateToCompanySelector -> {
                    // Both login-data types carry email, tokens and accounts. Any other type gives
                    // null, and then no navigation happens.
                    val page: Controller? = when (val data = it.data) {
                        is EmailLoginData -> CompanySelectorPage.Controller.create(
                            data.email,
                            data.accessToken,
                            data.refreshToken,
                            data.accounts
                        )
                        is SocialLoginHelper.SocialLoginData -> CompanySelectorPage.Controller.create(
                            data.email,
                            data.accessToken,
                            data.refreshToken,
                            data.accounts
                        )
                        else -> null
                    }
                    page?.let {
                        Bus.Navigation.send(Bus.Navigation.Event.GoTo(page))
                    }
                }
                is ViewEffect.NavigateToMain -> {
                    // On successful login, startMain leaves the onboarding flow.
                    startMain()
                }
                is ViewEffect.NavigateToFacebookDecommission -> {
                    // The decommission page opens with a vertical transition and the request code
                    // given.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            FacebookDecommissionRoutes.getFacebookCanvasController(),
                            I2GVerticalChangeHandler(),
                            751
                        )
                    )
                }
                is ViewEffect.NavigateToAccessRestricted -> {
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            AccessRestrictedRoute.controller
                        )
                    )
                }
                is ViewEffect.NavigateToDebugPage -> {
                    // The debug page opens only when global debug is enabled and the helper
                    // supplies a controller; otherwise the separator click does nothing.
                    if (env.debug.globalEnabled) {
                        debugHelper.debugController?.also { controller ->
                            Bus.Navigation.send(Bus.Navigation.Event.GoTo(
                                controller = controller,
                                changeHandler = I2GVerticalChangeHandler())
                            )
                        }
                    }
                }
                is ViewEffect.ExecuteSocialLogin -> {
                    // A synchronous failure while starting social login is logged and shown as a
                    // generic error banner instead of crashing. A started login reports its
                    // outcome later through socialLoginHelper.loginResult().
                    runCatching {
                        logForDatadogDashboard("social_login_helper_started with ${it.provider.type.tag}")
                        socialLoginHelper.login(it.provider.connection, it.tmxSessionId)
                    }.onFailure { error ->
                        Timber.e(error)
                        logForDatadogDashboard("social_login_helper_failed with ${it.provider.type.tag}")
                        banner.showBanner2(
                            StringInfo(R.string.generic_error),
                            R.attr.alertSupportColor,
                            R.drawable.ic_close_black_24dp
                        )
                    }
                }
                is ViewEffect.NavigateToMfaVerify -> {
                    // The verify request is filled from the effect's MFA token, email and policy
                    // flags, in the order its constructor takes them.
                    val request = MfaVerifyRequest.Auth0MfaRequired(
                        it.mfaToken,
                        it.email,
                        it.mfaTrustedDevicesAllowed,
                        it.disableEmailFallback,
                        it.mfaSelfServeReset
                    )
                    // The MFA page is opened with request code 6273 so that its result can be told
                    // apart from other page results.
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            controller = MfaVerifyController.create(request),
                            requestCode = 6273
                        )
                    )
                }
                is ViewEffect.NavigateToResetPhoneNumber -> {
                    // The phone-number reset deep link passes the user's email under the
                    // "email-address" key of the accounts URL.
                    val data =
                        env.accountsUrl.buildAccountLinkUrl("/mfa-reset/login", it.email, "email-address")
                    DeepLink(data).executeAction()
                }
            }
        }
    }
}
