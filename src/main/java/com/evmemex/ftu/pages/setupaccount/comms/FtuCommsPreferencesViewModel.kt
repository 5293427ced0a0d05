/*
 * Drives a first-time communication preferences screen by loading onboarding preference items,
 * letting the user toggle email and push options, and saving them. Three private state flows hold
 * the screen state, the items and a push toggle counter, and viewStateFlow combines them once the
 * first load is done. On Android 13 and above, creation and checking a push option both move the
 * screen to RequestNotificationPermissions. The permission result passed back sets the push option
 * and returns the state to Normal. Saving zips two Rx calls whose success raises
 * nextScreenEventFlow.
 */
package com.evmemex.ftu.pages.setupaccount.comms

import android.os.Build
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.SessionDetailsProvider
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.di.getDI
import com.evmemex.ftu.commspreferences.CommsPreferenceItem
import com.evmemex.ftu.commspreferences.CommsPreferencesRepository
import com.evmemex.ftu.commspreferences.SectionType
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

class FtuCommsPreferencesViewModel(
    private val commsPreferencesRepository: CommsPreferencesRepository = CommsPreferencesRepository(),
    private val tracker: FtuCommsPreferencesTracker = FtuCommsPreferencesTracker(),
    private val sessionDetailsProvider: SessionDetailsProvider =
        getDI().instanceFromType(SessionDetailsProvider::class, null) as SessionDetailsProvider
) : ViewModel() {

    enum class ScreenState {
        Normal,
        Error,
        Loading,
        RequestNotificationPermissions
    }

    /**
     * Equality covers all four fields, so a StateFlow drops a new value only when nothing changed.
     */
    class ViewState(
        val commsPreferenceItems: List<CommsPreferenceItem> = listOf(),
        val screenState: ScreenState = ScreenState.Normal,
        val pushToggleCounter: Int = 0,
        private val pushPermissionGranted: Boolean = false
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is ViewState) return false
            if (commsPreferenceItems != other.commsPreferenceItems) return false
            if (screenState != other.screenState) return false
            if (pushToggleCounter != other.pushToggleCounter) return false
            return pushPermissionGranted == other.pushPermissionGranted
        }

        override fun hashCode(): Int {
            var result = commsPreferenceItems.hashCode()
            result = 31 * result + screenState.hashCode()
            result = 31 * result + pushToggleCounter.hashCode()
            result = 31 * result + if (pushPermissionGranted) 1 else 0
            return result
        }

        override fun toString(): String =
            "ViewState(commsPreferenceItems=$commsPreferenceItems, screenState=$screenState, " +
                "pushToggleCounter=$pushToggleCounter, pushPermissionGranted=$pushPermissionGranted)"
    }

    private val subs = CompositeDisposable()
    private val stateFlow = MutableStateFlow(ScreenState.Normal)
    private val commsPreferenceItemsFlow = MutableStateFlow(listOf<CommsPreferenceItem>())
    /**
     * Bumped on each permission request so that a repeated RequestNotificationPermissions state
     * still differs from the previous one and is emitted again.
     */
    private val pushToggleChangeCounter = MutableStateFlow(0)

    // Loads the onboarding items once, then follows items, screen state and push toggle counter together
    val viewStateFlow = flow {
        // Suspends until the repository returns, so subscribers see the ViewState() given to
        // toStateFlow, with an empty list, until then.
        val initialList = commsPreferencesRepository.awaitOnboardingItems()
        // Seeded before combine starts, so the first combined state already carries the loaded
        // items, and later edits go through this same flow.
        commsPreferenceItemsFlow.value = initialList
        combine(
            commsPreferenceItemsFlow,
            stateFlow,
            pushToggleChangeCounter
        ) { items, state, counter ->
            ViewState(
                commsPreferenceItems = items,
                screenState = state,
                pushToggleCounter = counter
            )
        }.collect { this@flow.emit(it) }
    }.toStateFlow(this, ViewState())

    private val _nextScreenEventFlow = MutableStateFlow(false)
    val nextScreenEventFlow: StateFlow<Boolean> = _nextScreenEventFlow.asStateFlow()

    init {
        // On Android 13 and above the permission request starts as soon as the view model is
        // created.
        onRequestNotificationPermission()
    }

    fun updateOption(updatedOption: CommsPreferenceItem.Option, isChecked: Boolean) = viewModelScope.launch {
        tracker.trackToggleTapped(updatedOption.sectionType.typeString, isChecked)
        commsPreferenceItemsFlow.emit(
            commsPreferenceItemsFlow.value.map {
                // Matches by equality with the passed option, so an option that no longer equals a
                // current item changes nothing, and equal duplicates all flip.
                if (it is CommsPreferenceItem.Option && it == updatedOption) {
                    it.copy(isChecked = isChecked)
                } else {
                    it
                }
            }
        )
        // Only switching push on asks for permission; switching it off just updates the list.
        if (updatedOption.sectionType == SectionType.PUSH && isChecked) {
            onRequestNotificationPermission()
        }
    }

    fun submitCommsPreferences() = viewModelScope.launch {
        tracker.trackSaveClicked()
        stateFlow.emit(ScreenState.Loading)
        // Defaults apply when no option of that type exists: with only a checked EMAIL option, the
        // result is emailOptIn true and pushOptIn true. When a type appears twice, the last option
        // wins.
        var emailOptIn = false
        var pushOptIn = true
        viewStateFlow.value.commsPreferenceItems
            .filterIsInstance<CommsPreferenceItem.Option>()
            .forEach {
                when (it.sectionType) {
                    SectionType.EMAIL -> {
                        emailOptIn = it.isChecked
                    }
                    SectionType.PUSH -> {
                        pushOptIn = it.isChecked
                    }
                    else -> Unit
                }
            }

        // Kept in subs so onCleared disposes a save still in flight.
        subs += savePreferences(emailOptIn, pushOptIn)
    }

    private fun savePreferences(
        emailOptIn: Boolean,
        pushOptIn: Boolean
    ): Disposable {
        // zip emits only after both saves emit. Success calls onPreferencesSaved and leaves the
        // state at Loading, while an error from either save is turned into the Error state.
        return Observables.zip(
            commsPreferencesRepository.saveGlobalEmailPreference(
                sessionDetailsProvider.userId,
                sessionDetailsProvider.userName,
                emailOptIn
            ),
            commsPreferencesRepository.savePushPreference(
                pushOptIn
            )
        )
            .map { onPreferencesSaved() }
            .onErrorReturn { onError() }
            .subscribe()
    }

    private fun onRequestNotificationPermission() = viewModelScope.launch {
        // Below API 33 there is no notification permission step, so the state and counter stay as
        // they are.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return@launch
        }
        stateFlow.emit(ScreenState.RequestNotificationPermissions)
        // The counter is read from the combined state, so a counter at 2 becomes 3.
        val updated = viewStateFlow.value.pushToggleCounter + 1
        pushToggleChangeCounter.emit(updated)
    }

    fun updateToggleOnNotificationPermissionMayBeGranted(granted: Boolean) = viewModelScope.launch {
        commsPreferenceItemsFlow.emit(
            commsPreferenceItemsFlow.value.map {
                // Every push option takes the result, so a refusal unchecks push even right after
                // the user checked it.
                if (it is CommsPreferenceItem.Option && it.sectionType == SectionType.PUSH) {
                    it.copy(isChecked = granted)
                } else {
                    it
                }
            }
        )
        updateToNormal()
    }

    private fun onPreferencesSaved() = viewModelScope.launch {
        _nextScreenEventFlow.emit(true)
    }

    private fun onError() = viewModelScope.launch {
        stateFlow.emit(ScreenState.Error)
    }

    fun updateToNormal() = viewModelScope.launch { stateFlow.emit(ScreenState.Normal) }

    fun onNavigateToNextScreen() = viewModelScope.launch {
        // Resets the event so it fires only once, and moves the screen out of Loading.
        _nextScreenEventFlow.emit(false)
        stateFlow.emit(ScreenState.Normal)
    }

    fun trackScreenView() { tracker.trackScreenView() }
    fun trackPresented() { tracker.trackPresented() }
    /**
     * Passes the counter value from the view state straight to the tracker.
     */
    fun trackNotificationPermissionMayBeLaunched(pushToggledCount: Int) {
        tracker.notificationPermissionMayBeLaunched(pushToggledCount)
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes every pending save subscription when the view model is cleared.
        subs.clear()
    }

    private companion object
}
