/*
 * Builds the deferred sign-up page view model from its controller, delegating loading, activity
 * starting, social login, banner and validation behaviour to helpers made from that controller.
 * The init block turns widgets of the normal sign-up binding into the page's input and action
 * Observables, assigning each one once. Setting up email also subscribes a focus consumer as a
 * side effect, and renderEvent hands events to a single RenderEventFunction through RxUi.ui.
 */
package com.evmemex.page.deferredsignup

import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.app.databinding.PageNormalSignupBinding
import com.evmemex.auth.SocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginInput
import com.evmemex.rx.RxUi
import com.evmemex.rx.filterNotTrue
import com.evmemex.rx.filterTrue
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingObject
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.SimpleValidationViewModel
import com.evmemex.uipattern.ValidationViewModel
import com.evmemex.validation.rule.Rule
import com.evmemex.widget.distinctTextChangesUi
import com.evmemex.widget.rx.clicks
import com.evmemex.widget.rx.editorActionEvents
import com.evmemex.widget.rx.focusChanges
import io.reactivex.Observable

/**
 * controller.activity!! runs during construction, so building this before the controller has an
 * activity throws.
 */
class ControllerViewModel(private val controller: DeferredSignUpPage.Controller)
    : LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
        StartActivityViewModel by SimpleStartActivityViewModel(controller),
        SocialLoginHelperViewModel by controller.socialHelperViewModel, DeferredSignUpPage.ViewModel,
        BannerViewModel by AutoBannerViewModel(controller.dataBinding),
        ValidationViewModel by SimpleValidationViewModel(controller.dataBinding, onValidationChanges = controller.onValidationChanges) {

    fun generateTrackingInfo() = Rule.TrackingInfo(TrackingObject.Wrapper(TrackingObject.Onboarding(true, null, true)), ScreenName.ONBOARDING_LANDING)

    override val email: Observable<String>
    override val password: Observable<String>
    override val socialAction: Observable<SocialLoginInput>
    override val signupEmailAction: Observable<Any>
    override val loginEmailAction: Observable<Unit>
    override val termsOfService: Observable<Unit>
    override val privacyPolicy: Observable<Unit>
    override val renderEvent: Consumer<DeferredSignUpPage.Event>

    init {
        // Throws ClassCastException if the controller holds any other binding layout.
        val dataBinding = controller.dataBinding as PageNormalSignupBinding

        // The let subscribes EmailFocusConsumer to focus changes passed through filterNotTrue,
        // then returns the field so its text changes can still be chained.
        email = dataBinding.email
                .let { controller.bindToController(it.focusChanges().filterNotTrue()).subscribe(EmailFocusConsumer(this)); it }
                .distinctTextChangesUi()

        password = dataBinding.password
                .distinctTextChangesUi()

        socialAction = Observable.merge(
                dataBinding.googleSignIn.root.clicks().map(GoogleSocialAction),
                dataBinding.fbSignIn.root.clicks().map(FacebookSocialAction)
        )

        // A primary-button click mapped to true and a matching password editor action both count
        // as a sign-up attempt, and EmailSignupPredicate then gates them.
        signupEmailAction = Observable.merge(
                dataBinding.primaryAction.clicks().map(PrimaryActionMapper(this)).filterTrue(),
                dataBinding.password.editorActionEvents().filter(EditorActionDonePredicate)
        )
                .filter(EmailSignupPredicate(this))

        loginEmailAction = dataBinding
                .secondaryAction.clicks()

        // Terms and privacy use buttonPrimary and buttonSecondary, which are separate from the
        // primaryAction and secondaryAction widgets above.
        termsOfService = dataBinding.buttonPrimary.clicks()

        privacyPolicy = dataBinding.buttonSecondary.clicks()

        val renderer = RenderEventFunction(this)
        renderEvent = RxUi.ui { renderer(it) }
    }
}
