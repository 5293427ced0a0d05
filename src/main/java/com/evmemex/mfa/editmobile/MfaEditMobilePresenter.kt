/*
 * Runs the screen for adding a phone number for multi-factor sign-in, turning view commands into
 * state changes and navigation effects. `workflow` routes each command type through its own
 * branch: the two start-up commands load the country list and check the subscriber feature flag,
 * while `Command.Next` validates the entered number and asks `auth0Workflow` to associate it.
 * Commands that a branch emits go through `reducer`, which folds them into `ViewState`.
 * `ViewEffect` values such as `NavigateToVerify` and `NavigateBack` are emitted without changing
 * state. `PresenterResult` is implemented by delegating to a `ResultHandler` instance.
 */
package com.evmemex.mfa.editmobile

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.UserDao
import com.evmemex.datastore.model.feature.payload.MfaForSubscribersPayload
import com.evmemex.datastore.model.feature.payload.isFeatureEnabled
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.di.getDI
import com.evmemex.mfa.Auth0Agent
import com.evmemex.mfa.Auth0Workflow
import com.evmemex.mfa.CountryProvider
import com.evmemex.mfa.DefaultCountryProvider
import com.evmemex.mfa.Method
import com.evmemex.mfa.verify.MfaVerifyResult
import com.evmemex.rx.RxSchedulers
import com.evmemex.rx.filterTrue
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.rxkotlin.flatMapIterable
import io.reactivex.rxkotlin.ofType

/**
 * Each default argument pulls its collaborator from the DI container, so tests can pass fakes for
 * any of them, including the tracker and the two feature booleans.
 */
class MfaEditMobilePresenter(
    private val schedulers: RxSchedulers = getDI().instance(),
    private val auth0Workflow: Auth0Workflow = Auth0Agent(
        schedulers = getDI().instance(),
        apiManager = getDI().instance(),
        authTokenProvider = getDI().instance()
    ),
    private val trackingObject: TrackingObject = TrackingObject.Settings(),
    tracker: TrackingPresenter<in TrackingObject> = SimpleTrackingPresenter(ScreenName.MFA_ADD_PHONE_NUMBER),
    private val countryProvider: CountryProvider = DefaultCountryProvider(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val userDao: UserDao = getDI().instance(),
    private val enforceMfaCopy: Boolean = false,
    private val modifyNumberEnabled: Boolean = true
) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
    ViewState(),
    initialCommands = listOf(Command.InitCountry, Command.InitMfaForSubscribers)
), PresenterResult<MfaVerifyResult> by ResultHandler() {

    /**
     * The constructor parameter is `in`-projected so callers may pass a tracker typed for a
     * supertype; this property re-types it as `TrackingPresenter<TrackingObject>` so the branches
     * below can call it directly.
     */
    private val tracker = tracker as TrackingPresenter<TrackingObject>

    override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>): Observable<Any> {
        // Registers the trackable object each time the workflow is built, before any branch calls
        // `trackAction` or `trackScreen`.
        tracker.provideTrackable(trackingObject)
        // `publish` gives every `ofType` branch the same single upstream subscription, so each
        // command reaches every branch once without resubscribing to the source.
        return command.publish { shared ->
            Observable.mergeArray(
                shared.ofType<Command.InitCountry>().switchMapSingle { initializeCountry() },
                shared.ofType<Command.InitMfaForSubscribers>().switchMap { initializeMfaForSubscribers() },
                shared.ofType<Command.Next>().takeLatestFrom(viewState)
                    .switchMap { state ->
                        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NEXT))

                        // `Next` is paired with the latest state, so the number and country are
                        // whatever the reducer held when the button was tapped; `switchMap` drops
                        // an earlier association that is still pending when `Next` arrives again.
                        val selectedCountry = state.selectedCountry
                        if (selectedCountry != null) {
                            // Builds the number from the typed digits and the selected country's
                            // `a2` code, and that result is both validated and sent to
                            // `associate`.
                            val number = auth0Workflow.auth0PhoneNumber(
                                number = state.mobileNumber,
                                countryCode = selectedCountry.a2
                            )

                            // A validation error never reaches the network; it becomes a
                            // `ShowError`, which the reducer turns into `isLoading = false` plus
                            // the message.
                            when (val validation = countryProvider.validateCountry(number)) {
                                is CountryProvider.ValidationResult.Error ->
                                    Observable.just<Command>(Command.ShowError(errorMessage = validation.text))

                                is CountryProvider.ValidationResult.Success ->
                                    auth0Workflow.associate(mobileNumber = number)
                                        .flatMapObservable { result ->
                                            handleAuth0Response(
                                                result = result,
                                                mobileNumber = number,
                                                method = state.selectedMethod
                                            )
                                        }
                            }
                        } else {
                            // With no country selected, `Next` produces no command at all.
                            Observable.empty<Command>()
                        }
                    },
                shared.ofType<Command.Verify>().map {
                    // Copies the four fields of `Verify` unchanged into the navigation effect, so
                    // the verify screen gets the same token and `oobCode` that
                    // `handleAuth0Response` received.
                    ViewEffect.NavigateToVerify(
                        mobileNumber = it.mobileNumber,
                        method = it.method,
                        mfaToken = it.mfaToken,
                        oobCode = it.oobCode
                    )
                },
                shared.ofType<Command.TrackScreen>().switchMap {
                    // Tracking is a side effect only; returning empty means nothing reaches the
                    // reducer.
                    tracker.trackScreen()
                    Observable.empty<Command>()
                },
                shared.ofType<Command.TrackBack>().map {
                    // Records the back tap before emitting the effect, so the event is logged even
                    // though the screen then navigates away.
                    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.BACK))
                    ViewEffect.NavigateBack
                },
                shared.ofType<Command.TrackSelectCountry>().switchMap {
                    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SELECT_COUNTRY))
                    Observable.empty<Command>()
                },
                shared.ofType<Command.ShowPhoneNumberConfirmedDialog>().map {
                    ViewEffect.ShowPhoneNumberConfirmedDialog
                }
            )
        }
    }

    /**
     * reformatNumber is true only right after ChangeSelectedCountry. Any other edit to
     * country list, number or method resets it, so it marks just the latest change.
     */
    override fun reducer(viewState: ViewState, command: Command) = with(viewState) {
        // `Next` only sets `isLoading`; it is cleared by `ShowError` or `HideLoading`. Command
        // types without a branch here, such as `Verify` or the tracking commands, fall to `else`
        // and leave the state unchanged.
        when (command) {
            is Command.UpdateCountries -> copy(
                countries = command.countries,
                selectedCountry = command.default,
                reformatNumber = false
            )
            is Command.ChangeSelectedCountry -> copy(
                selectedCountry = command.country,
                reformatNumber = true
            )
            is Command.ChangeMobileNumber -> copy(
                mobileNumber = command.number,
                reformatNumber = false
            )
            is Command.ChangeMethod -> copy(
                selectedMethod = command.method,
                reformatNumber = false
            )
            is Command.Next -> copy(isLoading = true)

            is Command.ShowError -> copy(isLoading = false, errorMessage = command.errorMessage)
            is Command.HideError -> copy(errorMessage = null)
            is Command.HideLoading -> copy(isLoading = false)
            is Command.UpdateTextForEnforceMfa -> copy(enforceMfaCopy = true)

            else -> this
        }
    }

    /**
     * `fromCallable` defers both provider calls until subscription, and any exception they throw
     * is delivered as an error of the `Single`; no scheduler is applied here.
     */
    private fun initializeCountry(): Single<Command> {
        return Single.fromCallable<Command> {
            val allCountries = countryProvider.getVisibleCountries()
            val defaultCountry = countryProvider.getDefaultCountry()
            Command.UpdateCountries(
                countries = allCountries,
                default = defaultCountry
            )
        }
    }

    /**
     * `take(1)` on both reads uses a single snapshot of the feature and of the user, and
     * `filterTrue` ends the chain silently when the payload is not enabled. The work runs on io
     * and is delivered on ui. Example: with `enforceMfaCopy` true, a confirmed number and
     * `modifyNumberEnabled` false, this emits `UpdateTextForEnforceMfa`, then
     * `ShowPhoneNumberConfirmedDialog`; with both flags off it emits nothing.
     */
    private fun initializeMfaForSubscribers(): Observable<Command> {
        return featureDao.getFeatureWithPayload(Feature.Name.MfaForSubscribers).async()
            .take(1)
            .map {
                it.result.hasWriteAccessWithPayload<MfaForSubscribersPayload> { payload ->
                    payload.isFeatureEnabled()
                }
            }
            .filterTrue()
            .switchMap {
                // A new list is made on every `switchMap` call, so commands from an earlier
                // emission never leak into a later one.
                val result = mutableListOf<Command>()
                if (enforceMfaCopy) result += Command.UpdateTextForEnforceMfa
                // `flatMapIterable` turns the collected list into separate commands in insertion
                // order, and an empty list emits none.
                userDao.getOrCreate().async().take(1).map {
                    if (it.result.phoneNumberConfirmed && !modifyNumberEnabled) {
                        result += Command.ShowPhoneNumberConfirmedDialog
                    }
                    result
                }.flatMapIterable()
            }
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
    }

    private fun handleAuth0Response(
        result: Auth0Workflow.AssociateResult,
        mobileNumber: String,
        method: Method
    ): Observable<Command> = when (result) {
        is Auth0Workflow.AssociateResult.Success -> {
            // `HideLoading` comes before `Verify`, so loading is cleared before the navigation
            // effect fires.
            Observable.just(
                Command.HideLoading,
                Command.Verify(
                    mobileNumber = mobileNumber,
                    method = method,
                    mfaToken = result.mfaToken,
                    oobCode = result.oobCode
                )
            )
        }
        is Auth0Workflow.AssociateResult.Failed -> {
            // A null server message falls back to `ShowError()` with its default arguments, so a
            // failure still clears loading.
            Observable.just(
                result.errorMessage?.let { Command.ShowError(errorMessage = it) }
                    ?: Command.ShowError()
            )
        }
    }

    // Receiver for the dependency lookups in the constructor defaults
    private companion object
}
