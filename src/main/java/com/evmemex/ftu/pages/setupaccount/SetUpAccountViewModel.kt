/*
 * Runs a multi-step account set-up flow: it loads enabled features once from the repository,
 * builds the ordered list of child destinations and holds it in a state flow that starts at
 * Loading. UI calls become navigation commands, which are combined with the fetched list to give
 * one navigation event at a time; the UI must call onNavigationEventHandled after acting on each
 * event so the command resets to Idle. Route updates feed the current destination, which is
 * combined with the list to give the view state with progress and toolbar flags. Moving past the
 * last destination saves the account info and emits SetUpAccountCompleted.
 */
package com.evmemex.ftu.pages.setupaccount

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigator.NavigatorEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.di.getDI
import com.evmemex.ftu.data.FtuAccountOnboardingRepository
import com.evmemex.ftu.pages.SetUpAccountTracker
import com.evmemex.tracking.InputIdentifier
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The tracker's screen name, the view state defaults and the first current destination all come
 * from the companion's startDestination.
 */
class SetUpAccountViewModel(
    private val ftuAccountOnboardingRepository: FtuAccountOnboardingRepository = getDI().instance(),
    private val setUpAccountDestinationsProvider: SetUpAccountDestinationsProvider = SetUpAccountDestinationsProvider,
    private val tracker: SetUpAccountTracker = SetUpAccountTracker(screenName = startDestination.screenName)
) : ViewModel() {
    /**
     * The flag defaults copy the start destination, so the toolbar is already right while the
     * destination list is still loading.
     */
    data class ViewState(
        val progress: Float = 0f,
        val hasTitleBar: Boolean = startDestination.hasTitleBar,
        val hasBackAction: Boolean = startDestination.hasBackAction,
        val hasSkipAction: Boolean = startDestination.hasSkipAction,
        val mainOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod? = null
    )

    sealed class NavigationEvent {
        data class Navigate(val navigatorEvent: NavigatorEvent) : NavigationEvent()
        object SetUpAccountCompleted : NavigationEvent()
    }

    /**
     * Idle means no pending event: navigationEventFlow maps it to null, and
     * onNavigationEventHandled sets it after each event is consumed.
     */
    private sealed class NavigationCommand {
        data class Next(val currentChildDestination: SetUpAccountDestination, val skipped: Boolean) : NavigationCommand()
        object Back : NavigationCommand()
        object Idle : NavigationCommand()
    }

    /**
     * Loading and FetchedDestinations share no supertype, which is why childDestinationsFlow is
     * typed Any and read with safe casts.
     */
    private object ChildDestinationsState {
        object Loading

        data class FetchedDestinations(
            val list: List<SetUpAccountDestination>,
            val mainOnlinePaymentMethod: InputIdentifier.OnlinePaymentMethod?
        )
    }

    /**
     * Only PAYMENTS_AS_DEFAULT is ever added, and only when that section is finished without
     * skipping. Nothing removes entries, so for the rest of the view model's life
     * getNavigationEvent jumps over every destination in that section.
     */
    private val completedSections: ArrayList<SetUpAccountDestination.SetUpAccountSection> = arrayListOf()
    /**
     * The state starts at Loading. The derived flows combine with it, so they update when the
     * destinations arrive.
     */
    private val childDestinationsFlow = toStateFlow<Any>(
        flow {
            val enabledFeatures = ftuAccountOnboardingRepository.getEnabledFeatures()
            val list = setUpAccountDestinationsProvider.configureChildDestinationsList(
                startDestination = startDestination,
                isSecureAccountEnabled = enabledFeatures.isSecureAccountEnabled,
                isAddMobileAllowed = enabledFeatures.isAddMobileAllowed,
                isCommsPreferencesEnabled = enabledFeatures.isCommsPreferencesEnabled,
                isLegalCompanyInfoEnabled = enabledFeatures.isLegalCompanyInfoEnabled,
                paymentOptionsData = enabledFeatures.paymentOptionsData
            )
            // The branches are checked in order, so if I2G and Stripe destinations are both in the
            // list, I2G wins.
            val mainOnlinePaymentMethod = when {
                SetUpAccountDestination.FtuI2gCcpExisting in list -> InputIdentifier.OnlinePaymentMethod.I2G
                SetUpAccountDestination.FtuAcceptCcpCard in list -> InputIdentifier.OnlinePaymentMethod.I2G
                SetUpAccountDestination.FtuAcceptStripeCard in list -> InputIdentifier.OnlinePaymentMethod.STRIPE
                else -> null
            }
            // Set before the list is emitted, so later tracking calls can include the payment
            // method.
            tracker.mainOnlinePaymentMethod = mainOnlinePaymentMethod
            emit(ChildDestinationsState.FetchedDestinations(list, mainOnlinePaymentMethod))
        },
        ChildDestinationsState.Loading
    ).also { flow ->
        // Keeps the destinations flow collected for the lifetime of the view model
        viewModelScope.launch {
            flow.collect()
        }
    }

    /**
     * As a StateFlow this drops a value equal to the current one, so a second identical Next, or a
     * second Back, is lost unless Idle was set in between.
     */
    private val navigationCommandFlow = MutableStateFlow<NavigationCommand>(NavigationCommand.Idle)
    private val currentChildDestinationFlow = MutableStateFlow<SetUpAccountDestination>(startDestination)
    /**
     * Stays null while destinations are loading or the command is Idle. A Next command that runs
     * past the end calls markOnboardingCompleted inside this combine, so saving only happens while
     * someone collects this flow.
     */
    val navigationEventFlow: StateFlow<NavigationEvent?> = navigationCommandFlow.combine(childDestinationsFlow) { navigationCommand, childDestinationsState ->
        val childDestinations =
            (childDestinationsState as? ChildDestinationsState.FetchedDestinations)?.list ?: return@combine null
        when (navigationCommand) {
            NavigationCommand.Idle -> null
            NavigationCommand.Back -> NavigationEvent.Navigate(NavigatorEvent.NavigateUp)
            is NavigationCommand.Next -> calculateNavigationOnNext(
                navigationCommand.currentChildDestination,
                childDestinations,
                navigationCommand.skipped
            )
        }
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * The combine only exists to re-run when the list arrives. The fetched list is then read from
     * childDestinationsFlow.value, and nothing is emitted while it is Loading, so subscribers keep
     * the default ViewState.
     */
    val viewState: StateFlow<ViewState> = currentChildDestinationFlow.combine(childDestinationsFlow) { currentChildDestination, _ ->
        currentChildDestination
    }.mapNotNull { currentChildDestination ->
        val fetchedDestinations = (childDestinationsFlow.value as? ChildDestinationsState.FetchedDestinations)
            ?: return@mapNotNull null

        // The progress argument is positional; the rest are named.
        ViewState(calculateProgressPercent(currentChildDestination, fetchedDestinations.list),
            hasTitleBar = currentChildDestination.hasTitleBar,
            hasBackAction = currentChildDestination.hasBackAction,
            hasSkipAction = currentChildDestination.hasSkipAction,
            mainOnlinePaymentMethod = fetchedDestinations.mainOnlinePaymentMethod)
    }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ViewState())

    init {
        tracker.trackOnboardingStarted()
    }

    fun onNext(currentSetUpAccountDestination: SetUpAccountDestination, skipped: Boolean) = viewModelScope.launch {
        navigationCommandFlow.emit(
            NavigationCommand.Next(
                currentChildDestination = currentSetUpAccountDestination,
                skipped = skipped
            )
        )
    }

    /**
     * An unknown route emits no command, but the skip is still tracked, with a null screen name.
     */
    fun onSkip(route: String?) = viewModelScope.launch {
        val destination = SetUpAccountDestination.fromRoute(route)
        if (destination != null) {
            navigationCommandFlow.emit(
                NavigationCommand.Next(
                    currentChildDestination = destination,
                    skipped = true
                )
            )
        }

        tracker.trackSkip(destination?.screenName)
    }

    /**
     * Back is emitted even when the route can't be resolved; the route only feeds the tracking
     * call.
     */
    fun handleBack(route: String?) = viewModelScope.launch {
        val currentChildDestination = SetUpAccountDestination.fromRoute(route)
        navigationCommandFlow.emit(NavigationCommand.Back)
        tracker.trackBack(currentChildDestination?.screenName)
    }

    fun onNavigationEventHandled() = viewModelScope.launch {
        navigationCommandFlow.emit(NavigationCommand.Idle)
    }

    /**
     * Unknown or null routes are ignored, so the view state keeps the last known destination.
     */
    fun onChildDestinationUpdated(route: String?) = viewModelScope.launch {
        val currentChildDestination = SetUpAccountDestination.fromRoute(route)
        if (currentChildDestination != null) {
            currentChildDestinationFlow.emit(currentChildDestination)
        }
    }

    private fun calculateProgressPercent(
        currentChildDestination: SetUpAccountDestination,
        allChildDestinations: List<SetUpAccountDestination>
    ): Float {
        // indexOf returns -1 for a destination that is not in the list, which gives 0 here, an
        // empty subList and 0 progress. Example: five destinations that all count, current at
        // index 2, gives subList(0, 3) with 3 counted, so 3 / (5 + 1) = 0.5.
        val currentChildDestinationIndex = allChildDestinations.indexOf(currentChildDestination) + 1
        // The +1 in the divisor keeps progress below 1 on the last step and avoids dividing by
        // zero when no destination counts.
        return allChildDestinations.subList(0, currentChildDestinationIndex)
            .count { it.shouldCountProgress } / (allChildDestinations.count { it.shouldCountProgress } + 1f)
    }

    private suspend fun calculateNavigationOnNext(
        currentChildDestination: SetUpAccountDestination,
        childDestinations: List<SetUpAccountDestination>,
        skipped: Boolean
    ): NavigationEvent {
        val currentSection = currentChildDestination.section
        // A skipped payments step is not marked done, so the flow can still come back to that
        // section.
        if (currentSection == SetUpAccountDestination.SetUpAccountSection.PAYMENTS_AS_DEFAULT && !skipped) {
            completedSections.add(SetUpAccountDestination.SetUpAccountSection.PAYMENTS_AS_DEFAULT)
        }
        val isAddMobileAppEnabled = childDestinations.contains(SetUpAccountDestination.AddMobile)
        // The if/else is one operand, so this is index + 3 when leaving SecureAccount skipped with
        // AddMobile in the list, and index + 1 otherwise. For example, SecureAccount at index 3
        // leads to index 6, jumping past the next two destinations.
        val nextIndex =
            childDestinations.indexOf(currentChildDestination) +
                    if (currentChildDestination is SetUpAccountDestination.SecureAccount &&
                        isAddMobileAppEnabled && skipped
                    ) {
                        2
                    } else {
                        0
                    } + 1
        // Leaving the last destination, or jumping past it, finishes onboarding instead of
        // navigating.
        if (nextIndex > childDestinations.lastIndex) {
            return markOnboardingCompleted()
        }
        return getNavigationEvent(childDestinations, currentChildDestination, nextIndex, skipped)
    }

    private suspend fun getNavigationEvent(
        childDestinations: List<SetUpAccountDestination>,
        currentChildDestination: SetUpAccountDestination,
        initialNextIndex: Int,
        skipped: Boolean
    ): NavigationEvent {
        // Guards the list lookup below, since the caller passes the raw computed index.
        if (initialNextIndex > childDestinations.lastIndex) {
            return markOnboardingCompleted()
        }
        var next = childDestinations[initialNextIndex]
        // Jumps past a completed section to the destination after that section's last entry. For
        // example, if the payments section holds indices 4 to 6 and is completed, a next index of
        // 5 becomes 7. If the section is last in the list, onboarding completes.
        while (next.section in completedSections) {
            val nextIndex = childDestinations.indexOfLast { it.section == next.section } + 1
            if (nextIndex > childDestinations.lastIndex) {
                return markOnboardingCompleted()
            }
            next = childDestinations[nextIndex]
        }
        return createDirectionsToNextChildDestination(
            allChildDestinations = childDestinations,
            currentChildDestination = currentChildDestination,
            nextChildDestination = next,
            skipped
        )
    }

    private fun createDirectionsToNextChildDestination(
        allChildDestinations: List<SetUpAccountDestination>,
        currentChildDestination: SetUpAccountDestination,
        nextChildDestination: SetUpAccountDestination,
        skipped: Boolean
    ): NavigationEvent.Navigate =
        NavigationEvent.Navigate(
            NavigatorEvent.Directions(nextChildDestination.route) {
                // The branches are checked in order, so ConfirmMobile takes priority over the
                // payments rule.
                when {
                    currentChildDestination is SetUpAccountDestination.ConfirmMobile -> {
                        // Pops the back stack up to and including Welcome, so pressing back after
                        // confirming the mobile number does not return to earlier steps.
                        popUpTo(SetUpAccountDestination.Welcome.route) { inclusive = true }
                        launchSingleTop = true
                    }

                    currentChildDestination.section == SetUpAccountDestination.SetUpAccountSection.PAYMENTS_AS_DEFAULT &&
                            !skipped -> {
                        // Pops from the first payments destination, including it, so the finished
                        // payments steps are removed from the back stack as a whole.
                        val paymentSection =
                            allChildDestinations
                                .first { it.section == SetUpAccountDestination.SetUpAccountSection.PAYMENTS_AS_DEFAULT }
                        popUpTo(paymentSection.route) { inclusive = true }
                        launchSingleTop = true
                    }

                    else -> {
                        // Avoids stacking a second copy of a destination that is already on top.
                        launchSingleTop = true
                    }
                }
            }
        )

    /**
     * Account info is saved before the onboarding data is read for tracking, so the tracked data
     * reflects the save.
     */
    suspend fun markOnboardingCompleted(): NavigationEvent {
        ftuAccountOnboardingRepository.saveAccountInfo()
        val accountOnboardingData = ftuAccountOnboardingRepository.getAccountOnboardingData()
        tracker.trackOnboardingCompleted(accountOnboardingData)
        return NavigationEvent.SetUpAccountCompleted
    }

    private companion object {
        @Deprecated("Use the actual navigation defaultStartDestination")
        val startDestination: SetUpAccountDestination.Welcome = SetUpAccountDestination.Welcome
    }
}
