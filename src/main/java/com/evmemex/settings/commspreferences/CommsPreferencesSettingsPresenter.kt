/*
 * Drives a communication-preferences settings screen: workflow turns view commands into further
 * commands for reducer or into one-off view effects, and reducer rebuilds the item list in the
 * state. Initialize fetches email status, subscription groups and push status together and fills
 * the list. Toggles rewrite one option or a whole section. Submit reads the latest state and saves
 * the email and push choices together before navigating back. ShowLoading and HideLoading commands
 * are emitted around each request, and a failure becomes an error effect that also hides loading.
 */
package com.evmemex.settings.commspreferences

import com.evmemex.Session
import com.evmemex.UiPresenter
import com.evmemex.auth.accountId
import com.evmemex.auth.userId
import com.evmemex.auth.userName
import com.evmemex.ftu.commspreferences.CommsPreferenceItem
import com.evmemex.ftu.commspreferences.CommsPreferencesRepository
import com.evmemex.ftu.commspreferences.CommsPreferencesTracker
import com.evmemex.ftu.commspreferences.SectionType
import com.evmemex.network.request.commspreferences.SubscriptionGroupPayload
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingObject
import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.ofType

/**
 * Starts with an empty, non-loading list and queues Initialize as its first command. The default
 * tracker reports under the communication settings screen.
 */
class CommsPreferencesSettingsPresenter(
    private val commsPreferencesRepository: CommsPreferencesRepository = CommsPreferencesRepository(),
    private val tracker: CommsPreferencesTracker<TrackingObject.CommunicationSettings> = CommsPreferencesTracker(
        TrackingObject.CommunicationSettings(),
        screenName = ScreenName.COMMUNICATION_SETTINGS
    )
) : UiPresenter<Command, ViewState, ViewEffect, CommsPreferencesSettingsViewModel>(
    initialState = ViewState(
        commsPreferenceItems = emptyList(),
        isLoading = false
    ),
    initialCommands = listOf(Command.Initialize)
) {

    /**
     * toggleLoading(false) puts HideLoading ahead of the effect, so each subscription emits
     * HideLoading, then NavigateBack.
     */
    private val navigateBack: Observable<Any> = Observable.just(ViewEffect.NavigateBack)
        .toggleLoading(false)

    /**
     * Emits HideLoading, then the error effect, so the spinner started before the submit request
     * is cleared.
     */
    private val showSubmitError: Observable<Any> = Observable.just(
        ViewEffect.ShowSubmitError
    ).toggleLoading(false)

    /**
     * Fallback for initializePage, so a failed fetch also clears loading.
     */
    private val showInitialFetchError: Observable<Any> = Observable.just(
        ViewEffect.ShowInitialFetchError
    ).toggleLoading(false)

    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> {
        // publish shares one upstream subscription among the five ofType branches, so each command
        // reaches every branch once.
        return command.publish { shared ->
            val onInitialize = shared.ofType<Command.Initialize>()
                .switchMap {
                    // switchMap drops an unfinished load if Initialize arrives again. startWith
                    // makes the reducer set isLoading before any request result.
                    initializePage()
                        .startWith(Command.ShowLoading)
                }

            val itemListener = shared.ofType<Command.UpdateAdapterItem>()
                .map {
                    // Goes straight to the view as an effect and never passes through the reducer.
                    ViewEffect.AdapterItem(it.item)
                }

            val toggleSectionHeader = shared.ofType<Command.ToggleSectionHeaderOption>()
                .map {
                    // Toggle commands are rewritten as Update commands for the reducer. Tracking
                    // happens in updateOption, not here.
                    Command.UpdateSection(it.sectionHeader, it.isChecked)
                }

            val toggleOption = shared.ofType<Command.ToggleOption>()
                .map {
                    Command.UpdateOption(it.option, it.isChecked)
                }

            val onNext = shared.ofType<Command.SubmitCommsPreferences>()
                .takeLatestFrom(viewState)
                .switchMap {
                    // takeLatestFrom supplies the current ViewState, so the saved choices match
                    // what is on screen. switchMap cancels an earlier pending submit.
                    submitCommsPreferences(it)
                        .startWith(Command.ShowLoading)
                }

            // The merged stream mixes Command and ViewEffect objects, which is why it is typed
            // Observable<Any>.
            Observable.mergeArray(onInitialize, itemListener, toggleOption, toggleSectionHeader, onNext)
        }
    }

    override fun reducer(viewState: ViewState, command: Command): ViewState {
        // Initialize, the toggle commands and SubmitCommsPreferences fall to else and leave the
        // state unchanged.
        return when (command) {
            is Command.ShowLoading -> viewState.copy(isLoading = true)
            is Command.HideLoading -> viewState.copy(isLoading = false)
            is Command.PopulateAdapterData -> {
                viewState.copy(
                    commsPreferenceItems = command.data
                )
            }
            is Command.UpdateOption -> {
                updateOption(viewState, command.updatedOption, command.isChecked)
            }
            is Command.UpdateSection -> {
                updateSection(viewState, command.updatedSectionHeader, command.isChecked)
            }
            else -> viewState
        }
    }

    private fun updateOption(
        viewState: ViewState,
        updatedOption: CommsPreferenceItem.Option,
        isChecked: Boolean
    ): ViewState {
        // Sends a tracking event while the state is being reduced, tagged with the option's
        // section type string.
        tracker.toggleTapped(updatedOption.sectionType.typeString, isChecked)

        // Matches by equality, so every item equal to updatedOption gets the new isChecked and all
        // other items are kept.
        var newItems = viewState.commsPreferenceItems.map { item ->
            if (item is CommsPreferenceItem.Option && item == updatedOption) {
                val updOption = item.copy(isChecked = isChecked)
                updOption
            } else {
                item
            }
        }
        return viewState.copy(commsPreferenceItems = newItems)
    }

    private fun updateSection(
        viewState: ViewState,
        updatedSectionHeader: CommsPreferenceItem.SectionHeader,
        isChecked: Boolean
    ): ViewState {
        // Checking or unchecking a header also sets isEnabled on each option whose sectionType
        // equals the header toggle's type. For example, unchecking the email header disables every
        // email option and leaves their isChecked values untouched.
        var newItems = viewState.commsPreferenceItems.map { item ->
            if (item is CommsPreferenceItem.SectionHeader && item == updatedSectionHeader) {
                val sectionToggle = item.sectionToggle?.copy(isChecked = isChecked)
                item.copy(sectionToggle = sectionToggle)
            } else if (
                item is CommsPreferenceItem.Option &&
                updatedSectionHeader.sectionToggle?.sectionType == item.sectionType
            ) {
                item.copy(isEnabled = isChecked)
            } else {
                item
            }
        }
        return viewState.copy(commsPreferenceItems = newItems)
    }

    private fun initializePage(): Observable<Any> {
        // Fires on every Initialize, before the requests start.
        tracker.screenPresented()
        return Session
            .run {
                val userId = currentAccount.userId
                val accountId = currentAccount.accountId
                // zip emits only once all three sources have emitted, pairing their values by
                // position. An error from any of them, or from getSettingsItems, switches the
                // chain to showInitialFetchError.
                Observables
                    .zip(
                        commsPreferencesRepository.getGlobalEmailSubscriptionStatus(userId, accountId),
                        commsPreferencesRepository.getSubscriptionGroups(userId, accountId),
                        commsPreferencesRepository.getPushStatus()
                    )
                    .switchMap { response ->
                        val (status, groups, pushEnabled) = response
                        commsPreferencesRepository.getSettingsItems(status.status, groups.groups, pushEnabled)
                    }
                    .switchMap {
                        // Emits HideLoading first, then PopulateAdapterData with the built items.
                        Observable.just(Command.PopulateAdapterData(it))
                            .toggleLoading(false)
                    }.onErrorResumeNext(showInitialFetchError)
            }
    }

    private fun submitCommsPreferences(viewState: ViewState): Observable<Any> {
        var globalEmailEnabled = false
        tracker.ctaTapped(InputIdentifier.Button.NEXT)
        val emailSubscriptionGroupPayload = arrayListOf<SubscriptionGroupPayload>()
        var pushEnabled = false
        // For example, the items [email header checked, email option g1 checked, email option g2
        // unchecked, push option checked] give global true, payloads [(g1,true),(g2,false)] and
        // push true. With several push options, the last one wins. Values not found stay false.
        // isEnabled is not read, so a disabled email option still sends its isChecked.
        viewState.commsPreferenceItems.forEach { item ->
            if (item is CommsPreferenceItem.SectionHeader &&
                item.sectionToggle?.sectionType == SectionType.EMAIL) {
                globalEmailEnabled = item.sectionToggle?.isChecked == true
            } else if (item is CommsPreferenceItem.Option &&
                       item.sectionType == SectionType.EMAIL) {
                emailSubscriptionGroupPayload.add(SubscriptionGroupPayload(item.groupId, item.isChecked))
            } else if (item is CommsPreferenceItem.Option &&
                       item.sectionType == SectionType.PUSH) {
                    pushEnabled = item.isChecked
            }
        }
        return Session
            .run {
                // All three saves must emit before flatMap turns each zipped result into
                // HideLoading followed by NavigateBack. An error from any save yields
                // showSubmitError instead.
                Observables
                    .zip(
                        commsPreferencesRepository.saveGlobalEmailPreference(
                            currentAccount.userId,
                            currentAccount.userName,
                            globalEmailEnabled
                        ),
                        commsPreferencesRepository.saveEmailSubscriptionGroupsPreference(
                            currentAccount.userId,
                            currentAccount.accountId,
                            emailSubscriptionGroupPayload
                        ),
                        commsPreferencesRepository.savePushPreference(pushEnabled)
                    )
                    .flatMap {
                        navigateBack
                    }
                    .onErrorResumeNext(showSubmitError)

            }
    }

    // Emits the matching loading command ahead of the receiver's items.
    private fun Observable<out Any>.toggleLoading(isLoading: Boolean): Observable<Any> = Observable.concat(
        Observable.just<Any>(if (isLoading) Command.ShowLoading else Command.HideLoading),
        this
    )

    private companion object
}
