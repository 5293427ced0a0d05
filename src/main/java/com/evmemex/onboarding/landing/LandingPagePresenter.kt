/*
 * Drives the onboarding landing screen. A reactive workflow turns user commands into navigation
 * effects, tracking calls and further commands, and a reducer folds those commands into ViewState.
 * The initial GetData command loads carousel and heading content through
 * DefaultLandingPageExperiment. Button taps and screen presentation read the latest state, so
 * their tracking events carry the test variant and the carousel position that swipes keep up to
 * date.
 */
package com.evmemex.onboarding.landing

import com.evmemex.UiPresenter
import com.evmemex.datastore.GlobalPreferences
import com.evmemex.di.getDI
import com.evmemex.onboarding.landing.ccrequiredtriallanding.CcRequiredTrialLandingPageViewModel
import com.evmemex.onboarding.signup.formatCarouselData
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter

import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

class LandingPagePresenter(
    private val globalPref: GlobalPreferences = getDI().instance(),
    private val tracking: TrackingPresenter<in TrackingObject.Onboarding> = SimpleTrackingPresenter(ScreenName.INTRO_SCREEN),
    private val signupCtaTracking: TrackingPresenter<in TrackingObject.SignupCta> = SimpleTrackingPresenter(ScreenName.LANDING),
) : UiPresenter<Command, ViewState, ViewEffect, CcRequiredTrialLandingPageViewModel>(initialState = ViewState(), initialCommands = listOf(Command.GetData)) {


    /**
     * Each branch filters one command type. The button and screen branches emit a ViewEffect after
     * tracking, while the GetData and swipe branches emit further Commands, so the returned stream
     * mixes both kinds.
     */
    override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>): Observable<Any> {
        // Trackables are registered on each workflow call, before any command branch can report an
        // action through these presenters.
        tracking.provideTrackable(TrackingObject.Onboarding(0))
        signupCtaTracking.provideTrackable(TrackingObject.SignupCta())

        // publish shares one subscription to the command stream among all six branches, instead of
        // subscribing once per ofType filter.
        return command.publish { commands ->
            Observable.mergeArray(
                commands
                    .ofType<Command.OpenSignUpPage>()
                    .takeLatestFrom(viewState)
                    .doOnNext { state ->
                        tracking.trackAction(
                            InputIdentifier.Button.CREATE_ACCOUNT
                                .let {
                                    // The carousel position comes from state, so it reflects the
                                    // last swipe the reducer recorded, or the initial ViewState
                                    // value if none happened.
                                    TrackingAction.IntroScreenButtonTappedV2(
                                        identifier = it,
                                        landingPageTestVariant = state.landingPageTestVariantV2,
                                        carouselPosition = state.currentCarouselPosition
                                    )
                                }
                        )
                        // Only the sign-up tap also reports to the sign-up CTA tracker; the login
                        // branch below does not.
                        signupCtaTracking.trackAction(TrackingAction.Tapped())
                    }
                    .map { ViewEffect.NavigateToSignUpPage },
                commands
                    .ofType<Command.OpenLoginPage>()
                    .takeLatestFrom(viewState)
                    .doOnNext { state ->
                        tracking.trackAction(
                            InputIdentifier.Button.LOGIN_BUTTON
                                .let {
                                    TrackingAction.IntroScreenButtonTappedV2(
                                        identifier = it,
                                        landingPageTestVariant = state.landingPageTestVariantV2,
                                        carouselPosition = state.currentCarouselPosition
                                    )
                                }
                        )
                    }
                    .map { ViewEffect.NavigateToLoginPage },
                commands
                    .ofType<Command.TrackScreen>()
                    .takeLatestFrom(viewState)
                    .doOnNext { state ->
                        tracking.trackScreen()
                        // The variant is read from the latest state, so it is the loaded variant
                        // only once ShowData has been reduced.
                        tracking.trackAction(
                            action = TrackingAction.IntroScreenLandingPagePresentedV2(
                                landingPageTestVariant = state.landingPageTestVariantV2
                            )
                        )
                    }
                    .map { ViewEffect.NoEffect },
                commands
                    .ofType<Command.UpdateAdapterData>().map { ViewEffect.AdapterData(it.data) },

                commands
                    .ofType<Command.GetData>()
                    .switchMap { showData() },

                commands
                    .ofType<Command.CarouselSwiped>()
                    .withLatestFrom(viewState, toPair())
                    .map { (swiped, state) ->
                        tracking.trackAction(
                            TrackingAction.IntroScreenCarouselSwipedV2(
                                carouselPosition = swiped.position,
                                landingPageTestVariant = state.landingPageTestVariantV2
                            )
                        )
                        // This emits a command rather than an effect, so the reducer stores the
                        // position. withLatestFrom drops swipes that arrive before viewState first
                        // emits. For example, a swipe to position 2 tracks 2, and later button
                        // taps also report 2.
                        Command.UpdateCurrentCarouselPosition(swiped.position)
                    }
            )
        }
    }

    /**
     * Only ShowData and UpdateCurrentCarouselPosition change state; every other command returns
     * the same state instance.
     */
    override fun reducer(viewState: ViewState, command: Command): ViewState = when (command) {
        is Command.ShowData -> {
            // Stores the result of formatCarouselData rather than the raw carousel data; the other
            // fields are copied as given.
            viewState.copy(
                carouselData = command.carouselData.formatCarouselData(),
                isConBuilderUnderCTA = command.isConBuilderUnderCTA,
                headingFirstLine = command.headingFirstLine,
                headingSecondLine = command.headingSecondLine,
                ctaText = command.ctaText,
                landingPageTestVariantV2 = command.landingPageTestVariantV2
            )
        }
        is Command.UpdateCurrentCarouselPosition -> {
            viewState.copy(
                currentCarouselPosition = command.position
            )
        }
        else -> {
            viewState
        }
    }

    /**
     * GetData reaches this through switchMap, so a repeated GetData drops the earlier fetch's
     * stream and only the newest one feeds commands.
     */
    private fun showData(): Observable<Command> = DefaultLandingPageExperiment.fetchDefaultLandingPageData(globalPref)

    // Receiver for the DI lookup in the default constructor arguments
    private companion object
}
