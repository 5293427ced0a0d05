/*
 * Drives a first-time setup screen where the user switches multi-factor authentication on or off.
 * On creation, the init block reads a stored preference and repository settings into three private
 * state flows. These flows are combined into a single ViewState that the screen observes.
 * Switching MFA off raises an add-number dialog. Saving, or accepting the dialog, sets the
 * next-event flag, stores the preference as true and writes the MFA setting;
 * onNavigateToNextScreen resets that flag to false.
 */
package com.evmemex.ftu.pages.setupaccount.secureaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.PreferenceKey
import com.evmemex.di.getDI
import com.evmemex.ftu.data.FtuAccountOnboardingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch

class SecureAccountViewModel(
    private val ftuAccountOnboardingRepository: FtuAccountOnboardingRepository = getDI().instance(),
    private val prefDao: PreferenceDao = getDI().instance(),
    private val tracker: SecureAccountTracker = SecureAccountTracker(),
) : ViewModel() {

    data class ViewState(
            val mfaEnabled: Boolean = true,
            val displayAddNumberDialog: Boolean = false,
            val shouldRemindAddNumber: Boolean = true,
    )

    private val mfaStateFlow = MutableStateFlow(true)
    private val addNumberRemindFlow = MutableStateFlow(true)
    private val displayDialogFlow = MutableStateFlow(false)
    private val _nextEventFlow = MutableStateFlow(false)
    private val nextEventFlow = _nextEventFlow.asStateFlow()


    /**
     * The dialog shows only when both inputs are true: with remind=false and dialog=true it stays
     * hidden. The initial value matches the flow defaults, so the toggle reads as on until init
     * finishes.
     */
    private val viewStateFlow = toStateFlow(
            combine(
                    mfaStateFlow,
                    addNumberRemindFlow,
                    displayDialogFlow
            ) { mfaEnabled, shouldRemindAddNumber, shouldDisplayDialog ->
                ViewState(
                        mfaEnabled = mfaEnabled,
                        shouldRemindAddNumber = shouldRemindAddNumber,
                        displayAddNumberDialog = shouldRemindAddNumber && shouldDisplayDialog
                )
            },
            ViewState(
                    mfaEnabled = true,
                    shouldRemindAddNumber = true,
                    displayAddNumberDialog = false
            )
    )

    fun getNextEventFlow(): StateFlow<Boolean> {
        return nextEventFlow
    }

    fun getViewStateFlow(): StateFlow<ViewState> {
        return viewStateFlow
    }

    init {
        viewModelScope.launch {
            val hasSeenMfaScreen =
                    prefDao.getFirst(HAS_SETUP_MFA_DURING_ONBOARDING).await() as Boolean
            val isEnabled = ftuAccountOnboardingRepository.getMFASetting()
            val shouldRemindAddNumber =
                    ftuAccountOnboardingRepository.shouldRemindMfaSubscriberAddNumber()
            // MFA stays switched off only if it was already set up during onboarding and is disabled
            val shouldDisplayNumberButton = hasSeenMfaScreen && isEnabled.not()
            // With hasSeen=true and isEnabled=false this emits false; every other combination
            // emits true.
            mfaStateFlow.emit(shouldDisplayNumberButton.not())
            addNumberRemindFlow.emit(shouldRemindAddNumber)
        }
    }


    fun onChangeMFACheck(enabled: Boolean) {
        // Passing the current value returns early, so it neither tracks a tap nor reopens the
        // dialog.
        if (enabled == mfaStateFlow.value) {
            return
        }

        viewModelScope.launch {
            mfaStateFlow.emit(enabled)
            tracker.trackToggleTapped(isChecked = enabled)


            // Turning MFA on only records the tap; only turning it off raises the dialog flag.
            if (enabled) {
                return@launch
            }

            displayDialogFlow.emit(true)

        }
    }

    fun onSaveMFASetting() {
        viewModelScope.launch {
            // The next-event flag is raised before the preference and repository writes finish, so
            // an observer can react before they are saved.
            _nextEventFlow.emit(true)
            prefDao.put(HAS_SETUP_MFA_DURING_ONBOARDING, true).await()
            // Read after the await, so any toggle made during the write is the value saved.
            val isEnabled = mfaStateFlow.value
            ftuAccountOnboardingRepository.updateMFASetting(isEnabled)
            tracker.trackNextClicked()
        }
    }

    fun onNavigateToNextScreen() {
        viewModelScope.launch {
            _nextEventFlow.emit(false)
        }
    }

    fun onAddPhoneNumber() {
        tracker.trackDialogAddNumber()
        viewModelScope.launch {
            displayDialogFlow.emit(false)
            // Accepting the dialog forces MFA back on, so the value read and saved below is the
            // re-enabled one.
            mfaStateFlow.emit(true)
            _nextEventFlow.emit(true)

            prefDao.put(HAS_SETUP_MFA_DURING_ONBOARDING, true).await()
            val isEnabled = mfaStateFlow.value
            ftuAccountOnboardingRepository.updateMFASetting(isEnabled)
        }
    }

    fun onDismissDialog() {
        tracker.trackDialogDismiss()
        viewModelScope.launch {
            // Dismissing only hides the dialog; mfaStateFlow keeps whatever the toggle last set.
            displayDialogFlow.emit(false)
        }
    }

    fun trackScreenView() {
        tracker.trackScreenView()
    }

    fun trackPresented() {
        tracker.trackPresented()
    }

    fun trackAddNumberDialogPresented() {
        tracker.trackDialogPresented()
    }

    companion object {
        /**
         * The default is false, so without a stored value init treats MFA as never set up and
         * shows the toggle on.
         */
        object HAS_SETUP_MFA_DURING_ONBOARDING : PreferenceKey<Boolean> {
            override val key: String
                get() = "has_setup_mfa_during_onboarding"
            override val type: Class<Boolean>
                get() = Boolean::class.java
            override val defaultProvider: () -> Boolean
                get() = { false }
        }
    }
}
