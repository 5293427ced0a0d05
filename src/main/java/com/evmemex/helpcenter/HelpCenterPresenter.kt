/*
 * Presents the help-center screen and turns user commands into view effects, with one state
 * update. On start, OpenHelpCenter fetches the help-center response and stores it in preferences,
 * then emits BuildInitialViewState. That command combines the stored response with the help-center
 * feature set into UpdateHelpCenterViewState, which the reducer copies into ViewState. The tap
 * branches either read that state (phone, chat) or map straight to an effect, and each tap branch
 * records a tracking action first.
 */
package com.evmemex.helpcenter

import com.evmemex.I2GEnvironment
import com.evmemex.UiPresenter
import com.evmemex.datastore.filterHasResults
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.feature.payload.VariantPayload
import com.evmemex.datastore.model.feature.payload.isAdaEnable
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.isGoogleSubscription
import com.evmemex.deeplink.generated.chatSupport
import com.evmemex.deeplink.generated.chatbot
import com.evmemex.deeplink.generated.emailSupport
import com.evmemex.deeplink.generated.inAppCancellation
import com.evmemex.di.getDI
import com.evmemex.helpcenter.HelpCenterContract.Command
import com.evmemex.helpcenter.HelpCenterContract.ViewEffect
import com.evmemex.helpcenter.HelpCenterContract.ViewState
import com.evmemex.network.RxNetwork
import com.evmemex.network.response.HelpCenterResponse
import com.evmemex.network.services.NappyService
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onCompleteEmitSingle
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.feedback.FeedbackForm

import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

/**
 * The list holding OpenHelpCenter and an empty default ViewState are handed to the base class;
 * forEmailVerification has no default, so callers must supply it.
 */
internal class HelpCenterPresenter(
    private val settingsDao: SettingsDao = getDI().instance(),
    private val network: RxNetwork = getDI().instance(),
    internal val environment: I2GEnvironment = getDI().instance(),
    private val featureDao: FeatureDao = getDI().instance(),
    private val preferenceDao: PreferenceDao = getDI().instance(),
    private val subscriptionDetailsDao: SubscriptionDetailsDao = getDI().instance(),
    private val apiService: NappyService = getDI().instance(),
    private val forEmailVerification: Boolean
) : UiPresenter<Command, ViewState, ViewEffect, View>(
    ViewState(),
    listOf(Command.OpenHelpCenter)
) {
    /**
     * The screen name for every tracked action depends on forEmailVerification, so the same
     * presenter reports under the email-verification lock help screen or the normal help screen.
     */
    internal val tracker: TrackingPresenter<TrackingObject.Help> = SimpleTrackingPresenter(
        if(forEmailVerification) ScreenName.EMAIL_VERIFICATION_LOCK_HELP else ScreenName.HELP
    )

    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> {
        // Runs once per workflow call, before any command is handled, so the trackable is set
        // before the first trackAction.
        tracker.provideTrackable(TrackingObject.Help())
        // publish shares one subscription to the command stream among all the ofType branches
        // below; switchMap branches drop any in-flight work when the same command arrives again.
        return command.publish { cmd ->
            Observable.mergeArray<Any>(
                cmd.ofType<Command.OpenHelpCenter>()
                    .switchMap { saveHelpCenterResponseToPreferences() },
                cmd.ofType<Command.BuildInitialViewState>()
                    .switchMap { buildInitialViewState() },
                cmd.ofType<Command.UpdateState>()
                    .map { ViewEffect.ShowAdapterData(it.data) },
                cmd.ofType<Command.OpenPhoneCall>()
                    .takeLatestFrom(viewState)
                    .switchMap { vs ->
                        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.PHONE_SUPPORT))
                        // With no phone support in the state nothing is emitted, though the tap is
                        // still tracked.
                        if (vs.phoneSupport != null) Observable.just<ViewEffect>(ViewEffect.OpenDeviceDialer(vs.phoneSupport.number)) else Observable.empty()
                    },
                cmd.ofType<Command.OpenChat>()
                    .takeLatestFrom(viewState)
                    .switchMapSingle { vs ->
                        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CHAT))
                        (prepareChatActivity(vs.isChatBotEnabled))
                    },
                cmd.ofType<Command.OpenEmail>()
                    .map {
                        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.EMAIL_US))
                        // Emails need no state or async work, so the tap maps directly to the
                        // effect.
                        ViewEffect.CreateNewEmailTicket
                    },
                cmd.ofType<Command.OpenFAQ>()
                    .map {
                        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.FAQS))
                        // The FAQ URL comes from the environment, not from ViewState.supportUrl,
                        // so it is available even before the initial state is built.
                        ViewEffect.OpenFAQ(environment.supportUrl)
                    },
                cmd.ofType<Command.GetEmailTicketPageResult>()
                    .map { ViewEffect.ShowEmailTicketSentDialog },
                cmd.ofType<Command.EditEmail>()
                    .map {
                        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CHANGE_EMAIL))
                        // Only opens the account settings; changing the address happens there.
                        ViewEffect.OpenAccountDetailsSetting
                    },
                cmd.ofType<Command.CancelSubscription>()
                    .switchMapSingle {
                        tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.CANCEL_SUBSCRIPTION))
                        // The effect depends on the subscription type, so this branch waits on a
                        // Single rather than mapping directly.
                        cancelSubscription()
                    },
                cmd.ofType<Command.GetFeedbackFormResult>()
                    .map {
                        // skipToMessage is true for every feedback result except
                        // FEEDBACK_SUBMITTED; a submitted form leads to the offers page with
                        // skipToMessage false.
                        ViewEffect.OpenCancellationWithOffersPage(it.result != FeedbackForm.FeedbackFormResult.FEEDBACK_SUBMITTED)
                    },
                cmd.ofType<Command.LogOut>().map {
                    tracker.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SIGN_OUT))
                    // Only emits the effect; signing out is left to whoever handles LogUserOut.
                    ViewEffect.LogUserOut
                }
            )
        }
    }

    /**
     * The preference write comes before BuildInitialViewState is emitted, so the build step reads
     * the freshly stored response.
     */
    private fun saveHelpCenterResponseToPreferences(): Observable<Command> {
        // A failed request is stored as an empty response so the initial state still gets built
        return apiService.helpCenter()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .onErrorReturn { HelpCenterResponse.EMPTY }
            .flatMapObservable { response ->
                preferenceDao.put(I2GPreference.HELP_CENTER, response)
                    .async()
                    .onCompleteEmit(Command.BuildInitialViewState)
            }
    }

    /**
     * The returned stream keeps emitting: each change to the feature set or the stored response
     * yields a new UpdateHelpCenterViewState.
     */
    private fun buildInitialViewState(): Observable<Command> {
        // Only preference reads that have results pass, unwrapped to the stored response.
        val helpCenterFeatureAccessStream = preferenceDao.get(I2GPreference.HELP_CENTER)
            .async()
            .filterHasResults()
            .takeResults()

        // combineLatest produces nothing until both streams have emitted once, which is why
        // OpenHelpCenter stores a response, even EMPTY on failure.
        return Observables.combineLatest(
                featureDao.getFeatureSetStream(FeatureSet.HELP_CENTER),
                helpCenterFeatureAccessStream
            )
            .map { (featureSet, helpCenterResponse) ->
                Command.UpdateHelpCenterViewState(
                    phoneSupport = helpCenterResponse.phoneSupport,
                    forEmailVerification = forEmailVerification,
                    isEmailSupported = featureSet.emailSupport?.hasWriteAccess ?: false,
                    isChatSupported = featureSet.chatSupport?.hasWriteAccess ?: false,
                    isChatBotEnabled = featureSet.chatbot.hasWriteAccessWithPayload { payload: VariantPayload -> payload.isAdaEnable() },
                    hasInAppCancellation = featureSet.inAppCancellation.hasWriteAccess,
                    supportUrl = environment.supportUrl
                )
            }
    }

    /**
     * Chooses between the Ada chatbot and live chat using the state flag computed from the chatbot
     * feature payload.
     */
    private fun prepareChatActivity(isChatBotEnabled: Boolean): Single<ViewEffect> {
        return if (isChatBotEnabled) {
            // The metadata map from ZendeskHelper is wrapped unchanged into the chatbot effect.
            ZendeskHelper.generateAdaMetaFields().flatMap { map -> Single.just<ViewEffect>(ViewEffect.OpenChatBotActivity(map)) }
        } else {
            // Live chat is opened only after the chat init step, which uses settings, subscription
            // details and network, finishes.
            ZendeskHelper
                .initChat(settingsDao, subscriptionDetailsDao, network)
                .onCompleteEmitSingle(ViewEffect.OpenLiveChatActivity)
        }
    }

    /**
     * getOrCreate means a subscription-details record is always available here, so the branch
     * never waits on a missing row.
     */
    private fun cancelSubscription(): Single<ViewEffect> {
        return subscriptionDetailsDao.getOrCreate()
            .async()
            .takeSingleResult()
            .map<ViewEffect> {
                // Google subscriptions first get the feedback form, whose outcome returns as
                // GetFeedbackFormResult; all others go straight to the offers page without
                // skipping to the message.
                if (it.isGoogleSubscription())
                    ViewEffect.ShowCancellationFeedbackForm
                else
                    ViewEffect.OpenCancellationWithOffersPage(skipToMessage = false)
            }
    }

    override fun onPostBind(viewModel: View, subs: CompositeDisposable) {
        // Adding to subs ties the view's result connection to the binding, so it is disposed
        // together with the other subscriptions.
        subs += viewModel.connectResults()
    }

    /**
     * Only UpdateHelpCenterViewState changes state; every other command is handled in workflow as
     * an effect.
     */
    override fun reducer(viewState: ViewState, command: Command): ViewState {
        if (command is Command.UpdateHelpCenterViewState) {
            // All seven fields are replaced wholesale, so a later update with a false flag, such
            // as email support losing access, hides that option again.
            return viewState.copy(
                phoneSupport = command.phoneSupport,
                forEmailVerification = command.forEmailVerification,
                isEmailSupported = command.isEmailSupported,
                isChatSupported = command.isChatSupported,
                isChatBotEnabled = command.isChatBotEnabled,
                hasInAppCancellation = command.hasInAppCancellation,
                supportUrl = command.supportUrl
            )
        }

        // Unhandled commands leave the state identical, which avoids emitting a changed state for
        // taps.
        return viewState
    }

    private companion object
}
