package com.evmemex.ftu.pages.invoicing

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.evmemex.compose.navigator.NavigatorEvent
import com.evmemex.compose.utils.toStateFlow
import com.evmemex.ftu.data.FtuPaymentOptionsHelper
import com.evmemex.ftu.pages.GetStartedInvoicingCompleteDestination
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.GetStartedInvoicingComplete
import com.evmemex.ftu.pages.invoicing.GetStartedInvoicingDestination.GetStartedInvoicingSection
import com.evmemex.rx.Bus
import com.evmemex.tracking.InputIdentifier.OnlinePaymentMethod
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * @fullName com.evmemex.ftu.pages.invoicing.GetStartedInvoicingViewModel
 * */
class GetStartedInvoicingViewModel(
    paymentOptionsData: FtuPaymentOptionsHelper.FtuPaymentOptionsData,
    destinationsProvider: GetStartedInvoicingDestinationsProvider = GetStartedInvoicingDestinationsProvider,
    private val tracker: GetStartedInvoicingTracker = GetStartedInvoicingTracker(
        startDestination.screenName
    )
) : ViewModel() {

    /**
     * Computed once at construction, so later changes to the payment options do not alter this
     * flow's destinations.
     */
    private val destinations: List<GetStartedInvoicingDestination> =
        destinationsProvider.destinationsList(paymentOptionsData)

    /** Sections that have been completed; their destinations are passed over on further navigation. */
    private val completedSections: MutableList<GetStartedInvoicingSection> = mutableListOf()

    /**
     * Equals the share the first step shows before any destination is known. It counts every
     * destination, including those not marked shouldCountProgress. For example, four destinations
     * give 1 / 5 = 0.2.
     */
    private val startingProgress: Float = 1f / (destinations.size + 1f)

    // ------ Events

    /**
     * Emits the [ChildDestinationsState] holding the child destinations together with
     * their [mainOnlinePaymentMethod][OnlinePaymentMethod].
     * */
    private val childDestinationsFlow: StateFlow<ChildDestinationsState>

    /** Handles navigation commands that cause further navigation action. */
    private val navigationCommandFlow: MutableStateFlow<NavigationCommand>

    /** Emits [GetStartedInvoicingDestination] on navigation actions. */
    private val currentChildDestinationFlow: MutableStateFlow<GetStartedInvoicingDestination>

    // ------- State (Output)

    /** Handles navigation events that cause navigation action on the UI layer. */
    val navigationEventFlow: StateFlow<NavigationEvent?>

    /** Represents data needed for UI rendering. */
    val viewState: StateFlow<ViewState>

    init {
        childDestinationsFlow = toStateFlow(
            flow<ChildDestinationsState> {
                // The order sets priority. If I2G and Stripe destinations are both present, I2G is
                // chosen.
                val mainOnlinePaymentMethod = when {
                    destinations.contains(GetStartedInvoicingDestination.FtuI2gCcpExisting) -> {
                        OnlinePaymentMethod.I2G
                    }
                    destinations.contains(GetStartedInvoicingDestination.FtuAcceptCcpCard) -> {
                        OnlinePaymentMethod.I2G
                    }
                    destinations.contains(GetStartedInvoicingDestination.FtuAcceptStripeCard) -> {
                        OnlinePaymentMethod.STRIPE
                    }
                    else -> null
                }
                // The tracker receives the method before the fetched state is emitted, so tracking
                // sees it from the first non-Loading value.
                tracker.mainOnlinePaymentMethod = mainOnlinePaymentMethod
                emit(
                    ChildDestinationsState.FetchedDestinations(
                        list = destinations,
                        mainOnlinePaymentMethod = mainOnlinePaymentMethod
                    )
                )
            },
            ChildDestinationsState.Loading
        ).also { flow ->
            // start collecting right away, so the fetched value is present without any subscriber
            viewModelScope.launch { flow.collect() }
        }

        // A MutableStateFlow drops a value equal to the current one. Without resetting to Idle, a
        // repeated identical Next would produce no new event.
        navigationCommandFlow = MutableStateFlow(NavigationCommand.Idle)

        currentChildDestinationFlow = MutableStateFlow(startDestination)

        // This reads the current childDestinationsFlow value instead of combining flows. A command
        // that arrives while still Loading maps to null and is not re-evaluated when the
        // destinations arrive.
        navigationEventFlow = navigationCommandFlow.map { navigationCommand ->
            val fetchedDestinations =
                childDestinationsFlow.value as? ChildDestinationsState.FetchedDestinations

            if (fetchedDestinations != null) {
                val childDestinations = fetchedDestinations.list
                when (navigationCommand) {
                    NavigationCommand.Back -> {
                        val navigatorEvent = NavigatorEvent.NavigateUp
                        NavigationEvent.Navigate(navigatorEvent = navigatorEvent)
                    }
                    is NavigationCommand.Next -> calculateNavigationOnNext(
                        currentChildDestination = navigationCommand.currentChildDestination,
                        childDestinations = childDestinations,
                        skipped = navigationCommand.skipped
                    )
                    is NavigationCommand.Complete -> NavigationEvent.Complete(
                        completeDestination = navigationCommand.completeDestination
                    )
                    NavigationCommand.Idle -> null
                }
            } else {
                null
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null
        )


        // mapNotNull drops states while destinations are Loading, so the last emitted ViewState,
        // initially the starting progress, stays visible.
        viewState = currentChildDestinationFlow.mapNotNull { childDestination ->
            val fetchedDestinations =
                childDestinationsFlow.value as? ChildDestinationsState.FetchedDestinations

            if (fetchedDestinations != null) {
                ViewState(
                    progress = calculateProgressPercent(
                        currentChildDestination = childDestination,
                        allChildDestinations = fetchedDestinations.list
                    ),
                    hasTitleBar = childDestination.hasTitleBar,
                    hasBackAction = childDestination.hasBackAction,
                    hasSkipAction = childDestination.hasSkipAction,
                    mainOnlinePaymentMethod = fetchedDestinations.mainOnlinePaymentMethod
                )
            } else {
                null
            }
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = ViewState(progress = startingProgress)
        )
    }

    /**
     * Signalizes about `complete` command that is initiated on the FTU completion.
     *
     * @param destination one of Final FTU destinations, that should be completed.
     * */
    fun onComplete(destination: GetStartedInvoicingCompleteDestination): Job =
        viewModelScope.launch {
            navigationCommandFlow.emit(
                NavigationCommand.Complete(completeDestination = destination)
            )
        }

    /**
     * Signalizes about `next` command that is initiated via UI's _Continue_ and _Skip_ buttons.
     *
     * @param currentDestination the destination the command is sent from.
     * @param skipped signalizes about `skip` initiated the `next` command.
     * */
    fun onNext(
        currentDestination: GetStartedInvoicingDestination,
        skipped: Boolean
    ): Job =
        viewModelScope.launch {
            navigationCommandFlow.emit(
                NavigationCommand.Next(
                    currentChildDestination = currentDestination,
                    skipped = skipped
                )
            )
        }

    /**
     * Signalizes about `skip` command that is initiated via UI's _Skip_ button.
     *
     * @param route equals to [GetStartedInvoicingDestination.route] of the current child destination.
     * */
    fun onSkip(route: String?): Job =
        viewModelScope.launch {
            // For an unknown route, no navigation is emitted, but the skip is still tracked with a
            // null screen name.
            val currentDestination = GetStartedInvoicingDestination.fromRoute(route = route)
            if (currentDestination != null) {
                navigationCommandFlow.emit(
                    NavigationCommand.Next(currentChildDestination = currentDestination, skipped = true)
                )
            }
            tracker.trackSkip(screenName = currentDestination?.screenName)
        }

    /**
     * Signalizes about `back` command and tracks it.
     *
     * @param route equals to [GetStartedInvoicingDestination.route] of the current child destination.
     * */
    fun handleBack(route: String?): Job =
        viewModelScope.launch {
            val currentDestination = GetStartedInvoicingDestination.fromRoute(route = route)
            // Back is emitted whether or not the route resolves. Only the tracked screen name
            // depends on it.
            navigationCommandFlow.emit(NavigationCommand.Back)
            tracker.trackBack(screenName = currentDestination?.screenName)
        }

    fun onNavigationEventHandled(): Job =
        viewModelScope.launch {
            // Resetting to Idle turns the event into null and lets the next command, even an equal
            // one, be emitted again.
            navigationCommandFlow.emit(NavigationCommand.Idle)
        }

    /**
     * Updates current [childDestination][GetStartedInvoicingDestination] state.
     *
     * @param route equals to [GetStartedInvoicingDestination.route] of the current child destination,
     * or [null].
     * */
    fun onChildDestinationUpdated(route: String?): Job =
        viewModelScope.launch {
            val currentDestination =
                GetStartedInvoicingDestination.fromRoute(route = route)

            // A null or unknown route keeps the previous destination, so progress and the action
            // flags do not change.
            if (currentDestination != null) {
                currentChildDestinationFlow.emit(currentDestination)
            }
        }

    fun controllerBack() {
        // This goes through Bus rather than navigationCommandFlow, so it produces no
        // NavigationEvent and is not tracked.
        Bus.Navigation.send(Bus.Navigation.Event.BACK)
    }

    /**
     * Depicts a sum of __"steps"__ which we already accomplished by a particular child destination
     * (i.e. assume that we already have accomplished child destinations __"before"__ a current one).
     * */
    private fun calculateProgressPercent(
        currentChildDestination: GetStartedInvoicingDestination,
        allChildDestinations: List<GetStartedInvoicingDestination>
    ): Float {
        // This counts progress-counting destinations up to and including the current one, plus
        // one. For example, with three counted destinations and the second one current, the result
        // is (2 + 1) / (3 + 1) = 0.75, and the last one gives 1.0. If the current destination is
        // not in the list, indexOf returns -1, the sublist is empty, and the count is just 1.
        val amountOfCompletedChildDestinations =
            allChildDestinations
                .subList(
                    fromIndex = 0,    // we need previous child destinations,
                    toIndex = allChildDestinations.indexOf(currentChildDestination) + 1
                    // as well as a current one
                )
                .filter { it.shouldCountProgress }
                .count() + 1f    // as UI value should not equal to "0"

        // The extra one keeps the divisor at 1 or more, so a list with no counted destinations
        // never divides by zero.
        val amountOfAllChildDestinations =
            allChildDestinations.filter{ it.shouldCountProgress }.count() + 1f    // as UI value should not equal to "0"
        return amountOfCompletedChildDestinations / amountOfAllChildDestinations
    }

    /**
     * Handles transition to a next [destination][GetStartedInvoicingDestination] with an account for a possible
     * [skip][GetStartedInvoicingDestination.hasSkipAction] operation.
     *
     * @return a [NavigationEvent.Navigate] which depicts:
     * - the route of the next child destination,
     * - a [NavOptions] (which is used to handle [skip] functionality correctly).
     *
     * @param currentChildDestination itself (i.e. from a `route` [String] param of the [NavDestination]).
     * @param childDestinations reflect a calculated set of possible [GetStartedInvoicingDestination]
     * which we have to visit.
     * @param skipped depicts either child destination should be explicitly __"skipped"__.
     * */
    private fun calculateNavigationOnNext(
        currentChildDestination: GetStartedInvoicingDestination,
        childDestinations: List<GetStartedInvoicingDestination>,
        skipped: Boolean
    ): NavigationEvent {
        // we need to count a completed setup steps for further navigation handling
        if (currentChildDestination.section == GetStartedInvoicingSection.PAYMENTS_AS_DEFAULT) {
            // Only a completed, non-skipped payments step marks the section as done. A skipped one
            // stays reachable on later navigation.
            if (!skipped) {
                completedSections.add(GetStartedInvoicingSection.PAYMENTS_AS_DEFAULT)
            }
        }

        // skipping a tax step skips the rest of the tax section
        val isSkippedFromTheTaxStep =
            currentChildDestination.section == GetStartedInvoicingSection.TAX
                && skipped

        // When a tax step is skipped, the next position starts after the last TAX destination
        // rather than after the current one. A destination missing from the list gives -1, so
        // navigation restarts at index 0.
        val indexOfCurrentDestination =
            if (isSkippedFromTheTaxStep) {
                childDestinations
                    .indexOfLast {
                        it.section == GetStartedInvoicingSection.TAX
                    }
            } else {
                childDestinations.indexOf(element = currentChildDestination)
            }

        return createDirectionsToNextChildDestination(
            childDestinations = childDestinations,
            currentChildDestination = currentChildDestination,
            nextChildDestination = getFirstNonCompletedDestination(
                childDestinations = childDestinations,
                nextDestinationPosition = indexOfCurrentDestination + 1
            ),
            skipped = skipped
        )
    }

    /**
     * An out-of-range position resolves to GetStartedInvoicingComplete. A destination whose
     * section is completed is passed over by resuming right after the last entry of that section,
     * so each pass moves past one whole completed section.
     */
    private fun getFirstNonCompletedDestination(
        childDestinations: List<GetStartedInvoicingDestination>,
        nextDestinationPosition: Int
    ): GetStartedInvoicingDestination {
        var position = nextDestinationPosition
        while (true) {
            val nextChildDestination = when {
                ((position >= 0)
                    && (position <= childDestinations.lastIndex)) -> {
                    childDestinations[position]
                }
                else -> GetStartedInvoicingComplete
            }
            if (completedSections.contains(element = nextChildDestination.section).not()) {
                return nextChildDestination
            }
            // continue right after the last destination of the completed section
            position = childDestinations
                .indexOfLast {
                    it.section == nextChildDestination.section
                } + 1
        }
    }

    private fun createDirectionsToNextChildDestination(
        childDestinations: List<GetStartedInvoicingDestination>,
        currentChildDestination: GetStartedInvoicingDestination,
        nextChildDestination: GetStartedInvoicingDestination,
        skipped: Boolean
    ): NavigationEvent.Navigate {
        return NavigationEvent.Navigate(
            navigatorEvent = NavigatorEvent.Directions(destination = nextChildDestination.route) {
                when {
                    // means: "the next destination is the 'complete' one"
                    nextChildDestination == GetStartedInvoicingComplete -> {
                        // Popping the start destination inclusively clears the whole setup back
                        // stack before the complete route is shown.
                        popUpTo(startDestination.route) {
                            // for FTU setup, we need to clean it all
                            inclusive = true
                        }
                    }
                    // means: "user completed a 'payments as default' step without skipping it"
                    (currentChildDestination.section == GetStartedInvoicingSection.PAYMENTS_AS_DEFAULT
                        && skipped.not()) -> {
                        // first() throws NoSuchElementException when the list holds no
                        // PAYMENTS_AS_DEFAULT destination.
                        val paySubSetupBeginning =
                            childDestinations.first {
                                (it.section == GetStartedInvoicingSection.PAYMENTS_AS_DEFAULT)
                            }
                        // Popping inclusively to the first payments destination removes all
                        // earlier payment-method screens from the back stack.
                        popUpTo(
                            paySubSetupBeginning.route
                        ) {
                            // we have to reset previous payment methods setup
                            inclusive = true
                        }
                        this.launchSingleTop = true
                    }
                    else -> {
                        // Single-top prevents a second copy of the next destination when it is
                        // already on top.
                        this.launchSingleTop = true
                    }
                }
            }
        )
    }

    /** Commands that are mapped to [NavigationEvent]s. */
    sealed class NavigationCommand {

        object Idle : NavigationCommand()

        data class Complete(
            val completeDestination: GetStartedInvoicingCompleteDestination
        ) : NavigationCommand()

        data class Next(
            val currentChildDestination: GetStartedInvoicingDestination,
            val skipped: Boolean
        ) : NavigationCommand()

        object Back : NavigationCommand()
    }

    /** Represents a [navigation][NavigatorEvent] events. */
    sealed class NavigationEvent {

        data class Navigate(val navigatorEvent: NavigatorEvent) : NavigationEvent()

        data class Complete(val completeDestination: GetStartedInvoicingCompleteDestination) : NavigationEvent()
    }

    sealed interface ChildDestinationsState {

        object Loading : ChildDestinationsState

        data class FetchedDestinations(
            val list: List<GetStartedInvoicingDestination>,
            val mainOnlinePaymentMethod: OnlinePaymentMethod?
        ) : ChildDestinationsState
    }

    companion object {
        /** The start destination of the child navigation. */
        val startDestination = GetStartedInvoicingDestinationsProvider.startDestination
    }

    /**
     * A class representing __"View"__ data which may __"rerender"__ UI updates after their publication.
     *
     * @property progress
     * For the progress bar rendering purposes.
     *
     * @property hasTitleBar
     * For the __"Title bar"__ rendering purposes.
     *
     * @property hasBackAction
     * For the __"Back button"__ rendering purposes.
     *
     * @property hasSkipAction
     * For the __"Skip button"__ rendering purposes.
     *
     * @property mainOnlinePaymentMethod
     * The main online payment method offered by the child destinations.
     * */
    data class ViewState(
        val progress: Float = 0f,
        val hasTitleBar: Boolean = startDestination.hasTitleBar,
        val hasBackAction: Boolean = startDestination.hasBackAction,
        val hasSkipAction: Boolean = startDestination.hasSkipAction,
        val mainOnlinePaymentMethod: OnlinePaymentMethod? = null
    )
}
