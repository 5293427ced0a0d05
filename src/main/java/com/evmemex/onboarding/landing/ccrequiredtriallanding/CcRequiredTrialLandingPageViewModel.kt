/*
 * Maps this page's lifecycle, menu and button events to landing commands, and turns view effects
 * into navigation. All inputs feed one merged command stream. Effects send Bus.Navigation events
 * to the sign-up or login page, and view state is ignored.
 */
package com.evmemex.onboarding.landing.ccrequiredtriallanding

import com.evmemex.Consumer
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.PageLandingCcRequiredTrialBinding
import com.evmemex.controller.ControllerEvent
import com.evmemex.invoice2goplus.R
import com.evmemex.onboarding.landing.Command
import com.evmemex.onboarding.landing.ViewEffect
import com.evmemex.onboarding.landing.ViewState
import com.evmemex.onboarding.login.LoginPageController
import com.evmemex.onboarding.signup.SignUpPageController
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi

import io.reactivex.Observable

class CcRequiredTrialLandingPageViewModel(
    viewBinding: PageLandingCcRequiredTrialBinding,
    controller: CcRequiredTrialLandingPageController
) : UiViewModel<Command, ViewState, ViewEffect> {

    /**
     * Each attach event emits TrackScreen and each view creation emits TrackPresented, so tracking
     * repeats whenever these happen again. The login menu item maps to OpenLoginPage and a
     * call-to-action click maps to OpenSignUpPage.
     */
    override val commands: Observable<Command> = Observable.mergeArray(
        controller.lifecycle().filter { it == ControllerEvent.ATTACH }
            .map { Command.TrackScreen },
        controller.lifecycle().filter { it == ControllerEvent.CREATE_VIEW }
            .map { Command.TrackPresented },
        controller.menuItemClicks(R.id.menu_login)
            .map { Command.OpenLoginPage },
        viewBinding.cta.clicks()
            .map { Command.OpenSignUpPage },
    )

    /**
     * Every ViewState is accepted and dropped, so nothing on this page is drawn from state.
     */
    override val renderViewState: Consumer<ViewState> = RxUi.ui<ViewState> { }

    /**
     * Each navigation effect creates a new controller for the target page. NoEffect and any other
     * effect do nothing.
     */
    override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui<ViewEffect> {
        when (it) {
            is ViewEffect.NoEffect -> {}
            is ViewEffect.NavigateToSignUpPage -> Bus.Navigation.send(Bus.Navigation.Event.GoTo(SignUpPageController()))
            is ViewEffect.NavigateToLoginPage -> Bus.Navigation.send(Bus.Navigation.Event.GoTo(LoginPageController()))
            else -> {}
        }
    }
}
