/*
 * Turns the sign-up page's widgets into the streams that NormalSignUpPage.ViewModel exposes: email
 * and password text, Google and Facebook clicks, sign-up, login, terms and privacy taps. Loading,
 * activity starts, social login, banners and validation are delegated to helper objects built from
 * the controller, so this class only wires views to streams. The email field is checked when it
 * loses focus. A sign-up event is emitted only after validateInputs returns true. Both checks
 * share the tracking info from generateTrackingInfo.
 */
package com.evmemex.page

import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.transition.TransitionManager
import com.evmemex.LoadingViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.Ui
import com.evmemex.auth.SocialLoginHelperViewModel
import com.evmemex.auth.SocialLoginInput
import com.evmemex.auth.SocialLoginType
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
import com.evmemex.widget.showKeyboard
import io.reactivex.Observable

/**
 * The controller must already have an activity when this is built, because controller.activity is
 * forced with !! and would throw on null.
 */
class NormalSignUpPageControllerViewModel(private val controller: NormalSignUpPage.Controller) :
        LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
        StartActivityViewModel by SimpleStartActivityViewModel(controller),
        SocialLoginHelperViewModel by controller.socialHelperViewModel,
        NormalSignUpPage.ViewModel,
        BannerViewModel by AutoBannerViewModel(controller.dataBinding),
        ValidationViewModel by SimpleValidationViewModel(controller.dataBinding, onAnyValidation = controller.onValidationChanges) {

    init {
        with(controller) {
            // Only focus changes that are not true, meaning the field lost focus, lead to a check
            // of the email field alone.
            bindToController(controller.dataBinding.email
                            .focusChanges()
                            .filterNotTrue())
                    .subscribe {
                        this@NormalSignUpPageControllerViewModel.validateInputs(arrayOf<View>(controller.dataBinding.email),
                                trackingInfo = generateTrackingInfo())
                    }
        }
    }

    override val email = controller.dataBinding.email.distinctTextChangesUi()

    override val password: Observable<String> = controller.dataBinding.password.distinctTextChangesUi()

    override val socialAction = Observable.merge(
            controller.dataBinding.googleSignIn
                    .root
                    .clicks()
                    .map {
                        SocialLoginInput(SocialLoginType.GOOGLE)
                    },
            controller.dataBinding
                    .fbSignIn
                    .root
                    .clicks()
                    .map {
                        SocialLoginInput(SocialLoginType.FACEBOOK)
                    }
    )

    /**
     * Two triggers feed sign-up: a primary-button tap while the form is shown, and the send action
     * from the password keyboard; each must pass validation first and is then reduced to Unit.
     */
    override val signupEmailAction = Observable.merge(
            controller.dataBinding.primaryAction
                    .clicks()
                    .map {
                        // the first tap reveals the credentials form, a tap with it shown signs up
                        when (controller.dataBinding.credentials.visibility) {
                            View.VISIBLE -> true
                            // A hidden form is revealed instead of signing up, and false drops
                            // this tap; any other visibility, such as INVISIBLE, also yields false
                            // without revealing anything.
                            View.GONE -> {
                                // The transition must begin before the visibility change so that
                                // the change is animated.
                                TransitionManager.beginDelayedTransition(controller.dataBinding.coordinatorLayout)
                                controller.dataBinding.credentials.visibility = View.VISIBLE
                                controller.dataBinding.email.apply {
                                    requestFocus()
                                    showKeyboard()
                                    // scroll to the bottom after a delay
                                    Ui.post(controller.scrollDelayDuration.toLong()) {
                                        // The scroll target is content height minus the secondary
                                        // action's bottom; with content 1200 and bottom 900, the
                                        // view scrolls to y 300.
                                        controller.dataBinding.scrollView.smoothScrollTo(0,
                                                controller.dataBinding.content.height - controller.dataBinding.secondaryAction.bottom)
                                    }
                                }
                                false
                            }
                            else -> false
                        }
                    }
                    .filterTrue(),
            controller.dataBinding.password
                    .editorActionEvents()
                    .filter { it.actionId == EditorInfo.IME_ACTION_SEND })
            .filter { validateInputs(trackingInfo = generateTrackingInfo()) }
            .map { Unit }

    /**
     * Login taps are passed on directly, with no validation.
     */
    override val loginEmailAction = controller.dataBinding.secondaryAction
            .clicks()

    override val termsOfService = controller.dataBinding.buttonPrimary
            .clicks()
    override val privacyPolicy = controller.dataBinding
            .buttonSecondary
            .clicks()

    /**
     * Each call builds a new TrackingInfo for the onboarding landing screen.
     */
    fun generateTrackingInfo(): Rule.TrackingInfo {
        return Rule.TrackingInfo(
                TrackingObject.Wrapper(TrackingObject.Onboarding(true, null, true)),
                ScreenName.ONBOARDING_LANDING
        )

    }

}
