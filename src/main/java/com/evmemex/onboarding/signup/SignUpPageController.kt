/*
 * Drives the sign-up screen: it binds the name, email and password fields with validators, turns
 * typing, taps and returned page results into Command values for SignUpPagePresenter, and renders
 * the ViewState and ViewEffect values that come back. The password field feeds two paths: each
 * text change recolors three complexity indicators, and focus changes expand or collapse the
 * indicator panel with a height animation that needs the panel's full height, measured after the
 * first layout. Submitting by button or keyboard first shows the length rule's error state, then
 * runs validation and emits either a sign-up trigger or the current error messages. Effects open
 * the sign-up process page under request code 2872, whose failed result returns as a command,
 * start social login, or open the main or company selector screens.
 */
package com.evmemex.onboarding.signup

import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout

import com.evmemex.Consumer
import com.evmemex.PageResultViewModel
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.Ui
import com.evmemex.app.databinding.PageSignupBinding
import com.evmemex.auth.SocialLoginHelper
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.SocialLoginType
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.filterSuccess
import com.evmemex.activity.startMain
import com.evmemex.deeplink.DeepLink
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.CompanySelectorPage
import com.evmemex.onboarding.signupprocess.SignUpProcessPage
import com.evmemex.page.enableToolbarBack
import com.evmemex.rebar.ui.components.textfield.TextFieldData
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterFirst
import com.evmemex.rx.filterPresent
import com.evmemex.rx.toPair
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleValidationViewModel2
import com.evmemex.utils.logForDatadogDashboard
import com.evmemex.validation.EditTextValidator
import com.evmemex.widget.debounceDefaultUi
import com.evmemex.widget.isFullyVisible
import com.evmemex.widget.onGlobalLaidOut
import com.evmemex.widget.setTextColorAttr
import com.evmemex.widget.setTextViewDrawablesFromAttr
import com.evmemex.widget.setValidator
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

import java.util.Locale

import timber.log.Timber

class SignUpPageController(bundle: Bundle? = null) : BaseViewBindingController<ViewModel, PageSignupBinding>(bundle) {


    /**
     * Full natural height of the complexity panel, set once the first layout pass has measured it;
     * while it is null, showing or hiding the panel does nothing.
     */
    private var visiblePasswordComplexityHeight: Int? = null

    override val presenter: SignUpPagePresenter =
        SignUpPagePresenter(socialProvider = args.getString("arg_for_social_provider","") as String)

    /**
     * The lambda reads activity only when the helper calls it, so the controller must be attached
     * to an activity by the time a social login runs.
     */
    private val socialLoginHelper: SocialLoginHelper = SocialLoginHelper { activity!! }

    private val animDuration = 300L

    /**
     * Collapsed panel height in pixels; it is the start value of every expand and the end value of
     * every collapse.
     */
    private val hiddenPasswordComplexityHeight: Int = 1

    override val toolbarTitle: String get() = ""

    override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageSignupBinding {
        return PageSignupBinding.inflate(inflater, container, false)
    }

    override fun onPostCreateView(view: View) {
        super.onPostCreateView(view)

        with(viewBinding){
            // Each field gets its own validator through TextFieldData; validation.validateInputs()
            // and getValidationErrorMessages() later read the results of these validators.
            name.onData( TextFieldData(
                id= R.id.name_field,
                validator = {it.setValidator(EditTextValidator.FTU_SIGNUP_FULL_NAME)}
            ))

            email.onData( TextFieldData(
                id= R.id.email_field,
                validator = {it.setValidator(EditTextValidator.FTU_SIGNUP_EMAIL)}
            ))
            // Must run after the binding exists, because it registers the layout, text and focus
            // listeners on the password field.
            initPasswordComplexityField()

            action.onData(StringInfo(R.string.getgo_signup_button_submit))

            // CCPA copy for U.S. users
            if (Locales.app.country == Locale.US.country) {
                // Only the text is replaced; outside the US locale the layout's default copy for
                // these four views is kept.
                termsAndPolicy.setText(StringInfo(R.string.landing_ccpa_body))
                and.setText(StringInfo(R.string.landing_ccpa_and))
                tos.setText(StringInfo(R.string.landing_ccpa_tos))
                policy.setText(StringInfo(R.string.landing_ccpa_privacy))
            }
        }
    }

    override fun setupToolbar(toolbar: Toolbar?) {
        super.setupToolbar(toolbar)
        enableToolbarBack(toolbar)
    }

    private fun updatePasswordComplexityState(
        textView: TextView,
        state: PasswordComplexityState
    ) {
        textView.setTextViewDrawablesFromAttr(state.drawable, null, null, null, state.color)
        textView.setTextColorAttr(state.color)
    }

    /**
     * Only the length rule receives showError, so a submit can put only that indicator into its
     * error state; the case and number-or-symbol indicators are always built with false and never
     * show an error.
     */
    fun updatePasswordComplexityStates(password: String, showError: Boolean) {
        val upperLowerCaseState = PasswordComplexityState.from(SignUpPasswordComplexityRule.containsUpperAndLowerCase(password), false)
        val numberSymbolState = PasswordComplexityState.from(SignUpPasswordComplexityRule.containsNumberOrSymbol(password), false)
        val moreCharactersState = PasswordComplexityState.from(SignUpPasswordComplexityRule.greaterThan10LessThan250(password), showError)

        updatePasswordComplexityState(viewBinding.passwordUpperLowerCaseCharacters, upperLowerCaseState)
        updatePasswordComplexityState(viewBinding.passwordNumberSymbol, numberSymbolState)
        updatePasswordComplexityState(viewBinding.passwordMoreCharacters, moreCharactersState)
    }

    private fun showHidePasswordComplexityStates(show: Boolean) {
        // The scroll target is the top of the password field, so showing the panel first scrolls
        // it into view.
        visiblePasswordComplexityHeight?.let { fullHeight ->
            val scrollTarget = viewBinding.password.top
            // A partly hidden email field is treated as a sign that the soft keyboard is open.
            val keyboardVisible = !viewBinding.email.isFullyVisible
            if (show) {
                viewBinding.scrollView.smoothScrollTo(0, scrollTarget, animDuration.toInt())
            }
            // when showing with the email field fully visible, expand only after the scroll duration
            val delaySection = if (show && !keyboardVisible) animDuration else 0L

            // Hiding, or showing while the keyboard is treated as open, starts immediately.
            // Showing with the email field fully visible waits 300 ms, the length of the smooth
            // scroll.
            Ui.post(delaySection) {
                val targetView = viewBinding.passwordComplexity
                // Example: with a measured height of 240, showing animates 1 to 240 and hiding
                // animates 240 to 1, each over 300 ms.
                val (from, to) = if (show) hiddenPasswordComplexityHeight to fullHeight else fullHeight to hiddenPasswordComplexityHeight
                val heightAnimator = ValueAnimator.ofInt(from, to).setDuration(animDuration)

                // The height is written back on every frame, since the new layoutParams value must
                // be reassigned for the layout to update.
                heightAnimator.addUpdateListener {
                    val value = it.animatedValue as Int
                    val lParams = targetView.layoutParams as ConstraintLayout.LayoutParams
                    lParams.height = value
                    targetView.layoutParams = lParams
                }

                val animatorSet = AnimatorSet().apply {
                    interpolator = AccelerateDecelerateInterpolator()
                    play(heightAnimator)
                }
                animatorSet.start()
            }
        }
    }

    private fun initPasswordComplexityField() {
        // After layout the panel has its natural size; recording it and then collapsing to the
        // hidden height keeps the panel closed at first while leaving the target size for later
        // expansion.
        viewBinding.passwordComplexity.onGlobalLaidOut {
            visiblePasswordComplexityHeight = viewBinding.passwordComplexity.measuredHeight
            val lParams = viewBinding.passwordComplexity.layoutParams as ConstraintLayout.LayoutParams
            lParams.height = hiddenPasswordComplexityHeight
            viewBinding.passwordComplexity.layoutParams = lParams

        }
        viewBinding.password.onData( TextFieldData(
            id= R.id.password_field,
            validator = {it.setValidator(EditTextValidator.SIGNUP_PASSWORD_COMPLEXITY)}
        ))

        viewBinding.password.addTextChangedListener(object : TextWatcher {
            // Runs when the watcher is created, so the indicators show the empty-password state
            // before any text is typed.
            init {
                updatePasswordComplexityStates("", false)
            }

            override fun afterTextChanged(s: Editable?) { }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.toString()?.let { updatePasswordComplexityStates(it, false) }
            }
        })
        // Show and hide password complexity container
        viewBinding.password.focusChanges()
            .takeUntil(lifecycle().filterFirst { it == ControllerEvent.DESTROY_VIEW })
            .distinctUntilChanged()
            .debounceDefaultUi()
            .skip(1)
            .subscribe { focused -> showHidePasswordComplexityStates(focused) }
    }

    /**
     * Returns the error texts of name, email and password in that order, skipping fields with no
     * error; the list is empty when no field has an error.
     */
    fun getValidationErrorMessages(): List<CharSequence> {
        with(viewBinding) {
            val fields = listOf(name, email, password)

            return fields
                .mapNotNull {
                    it.contentData().errorText
                }
        }
    }

    override fun viewModel(): ViewModel {
        return object : ViewModel, PageResultViewModel<Any> by SimplePageResultViewModel() {

            /**
             * Loading overlay, error banner and validation helper are built once per view model
             * and used by both the command streams and the renderers below.
             */
            private val loading = SimpleLoadingViewModel(activity!!)

            private val banner = AutoBannerViewModel(viewBinding)

            private val validation = SimpleValidationViewModel2(viewBinding.root)

            /**
             * Shared so the ChangePasswordText stream and the submit stream reuse one text
             * subscription instead of each subscribing separately.
             */
            private val passwordChanges: Observable<String> = viewBinding.password.textChanges().share()

            /**
             * Merges every user and system input into one Command stream consumed by the
             * presenter; the order of sources here does not set any priority between them.
             */
            override val commands: Observable<Command> = Observable.mergeArray(
                lifecycle()
                    .filter { it == ControllerEvent.ATTACH }
                    .map { Command.TrackScreen },
                viewBinding.name.textChanges()
                    .doOnNext { validation.resetValidationAfterError(viewBinding.name) }
                    .map(Command::ChangeNameText),
                viewBinding.email.textChanges()
                    .doOnNext { validation.resetValidationAfterError(viewBinding.email) }
                    .map(Command::ChangeEmailText),
                passwordChanges
                    .doOnNext { validation.resetValidationAfterError(viewBinding.password) }
                    .map(Command::ChangePasswordText),
                // SignUp process
                Observable.merge(
                    viewBinding.action.clicks(),
                    viewBinding.password.editorActionEvents().filter { it.actionId == EditorInfo.IME_ACTION_SEND || it.keyEvent?.keyCode == KeyEvent.KEYCODE_ENTER }
                )
                    .withLatestFrom(passwordChanges.startWith(""), toPair())
                    .map { p -> updatePasswordComplexityStates(p.second,true)
                        // Validation runs after the indicators are recolored, so a failed submit
                        // shows both the field errors and the length indicator's error state.
                        if (validation.validateInputs())
                            // A null input marks a sign-up without a social provider; the Google
                            // and Apple buttons below pass a SocialLoginInput instead.
                            Command.TriggerSignUp(null)
                        else
                            Command.TrackValidationErrorMessages(getValidationErrorMessages())
                    },
                viewBinding.socialButtons.google.clicks().map { Command.TriggerSignUp(SocialLoginInput(type = SocialLoginType.GOOGLE)) },
                viewBinding.socialButtons.apple.clicks().map { Command.TriggerSignUp(SocialLoginInput(type = SocialLoginType.APPLE)) },
                // Open Tos page
                viewBinding.tos.clicks().map { Command.ShowTos },
                viewBinding.policy.clicks().map { Command.ShowPrivacy },
                banner.events().filter { it == AutoBannerViewModel.Event.DISMISSED }.map { Command.HideSignUpError },
                // 2872 is the request code of the sign-up process page
                pageResults.filterSuccess<Any>(2872)
                    .filterPresent()
                    .ofType<SignUpProcessPage.Result.Failed>()
                    .map { Command.PageResultSignUpError(it.error) },
                socialLoginHelper.loginResult().map(Command::ProcessSocialLoginResult)
            )

            /**
             * Rendering depends only on the state: loading toggles the overlay, and a null
             * errorMessage hides the banner.
             */
            override val renderViewState: Consumer<ViewState> = RxUi.ui { viewState ->
                if (viewState.loading)
                    loading.showLoading()
                else
                    loading.hideLoading()

                if (viewState.errorMessage != null) {
                    banner.showBanner2(
                        viewState.errorMessage,
                        com.evmemex.jobs.R.attr.alertSupportColor,
                        R.drawable.ic_close_black_24dp
                    )
                } else {
                    banner.hideBanner()
                }
            }

            /**
             * The when has no else branch, so any effect not listed here is ignored.
             */
            override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui {
                when {
                    it is ViewEffect.ExecuteDeepLink -> {
                        DeepLink(it.url).executeAction()
                    }
                    it is ViewEffect.NavigateToSignUpProcess -> {
                        Bus.Navigation.send(
                            Bus.Navigation.Event.GoTo(
                                SignUpProcessPage.Controller.create(it.credential),
                                2872
                            )
                        )
                    }
                    it is ViewEffect.ExecuteSocialLogin -> {
                        // Any Throwable raised while starting the social login is logged and shown
                        // as a generic error banner instead of propagating out of the renderer.
                        try {
                            logForDatadogDashboard("social_signup_helper_started with ${it.provider.type.tag}")
                            socialLoginHelper.login(it.provider.connection, it.sessionId.value)
                        } catch (e: Throwable) {
                            Timber.e(e)
                            logForDatadogDashboard("social_signup_helper_failed with ${it.provider.type.tag}")
                            banner.showBanner2(
                                StringInfo(R.string.generic_error),
                                com.evmemex.jobs.R.attr.alertSupportColor,
                                R.drawable.ic_close_black_24dp
                            )
                        }
                    }
                    it == ViewEffect.NavigateToMain -> {
                        startMain()
                    }
                    it is ViewEffect.NavigateToCompanySelector -> {
                        // Navigation happens only when the effect carries
                        // SocialLoginHelper.SocialLoginData; any other data type leaves controller
                        // null and nothing is sent.
                        val controller = if(it.data is SocialLoginHelper.SocialLoginData)
                            CompanySelectorPage.Controller.create(
                                it.data.email,
                                it.data.accessToken,
                                it.data.refreshToken,
                                it.data.accounts)
                        else
                            null
                        if (controller != null) Bus.Navigation.send(Bus.Navigation.Event.GoTo(controller))
                    }
                    it == ViewEffect.NoEffect -> { /* nothing */ }
                }
            }
        }
    }

    companion object {
        /**
         * Stores the provider under the same key the presenter reads when it is built, so the
         * value reaches SignUpPagePresenter through the controller's args.
         */
        fun create(socialProvider: String): SignUpPageController {
            val bundle = Bundle()
            bundle.putString("arg_for_social_provider", socialProvider)
            return SignUpPageController(bundle)
        }
    }
}
