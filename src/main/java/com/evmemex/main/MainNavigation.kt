/*
 * Builds the main screen, where a bottom navigation menu switches the content shown in a child
 * router. Each menu selection becomes a ShowContent command. The presenter turns it into a
 * Navigation effect and, separately, tracks the tap. The view model renders that effect by
 * building the chosen section's controller and sending a GoTo event on the navigation bus tagged
 * MAIN_NAV_PAGE_CHANGE_TAG. When a transaction with that tag reaches
 * handleChildControllerTransaction, it swaps the content router's stack. A change listener on the
 * content router keeps the checked menu item in step with whichever controller ends up shown.
 */
package com.evmemex.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.bluelinelabs.conductor.ControllerChangeHandler
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.evmemex.UiPresenter
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.PageMainNavigationBinding
import com.evmemex.client.ClientList
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.controller.NavigationViewModel
import com.evmemex.controller.clearBackstackToTagAndPushController
import com.evmemex.controller.getTopController
import com.evmemex.document.DocumentList
import com.evmemex.home.Home
import com.evmemex.invoice2goplus.R
import com.evmemex.navigation.SimpleNavigationViewModel
import com.evmemex.page.disableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.rx.itemSelectionChanged
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

class MainNavigation {
    sealed class Command : com.evmemex.Command {
        data class ShowContent(val navItem: NavItem) : com.evmemex.main.MainNavigation.Command()
    }

    /**
     * Carries no data, so the screen has no state to render and the reducer has nothing to change.
     */
    class ViewState() : com.evmemex.ViewState

    sealed class ViewEffect : com.evmemex.ViewEffect {
        data class Navigation(
            val selectedNavItem: com.evmemex.main.MainNavigation.NavItem
        ) : com.evmemex.main.MainNavigation.ViewEffect()
    }

    interface ViewModel : UiViewModel<Command, ViewState, ViewEffect>, NavigationViewModel

    class Presenter(
        private val navTracker: TrackingPresenter<TrackingObject.Navigation> = SimpleTrackingPresenter(ScreenName.HOME, false)
    ) : UiPresenter<
        Command,
        ViewState,
        ViewEffect,
        ViewModel>(
        initialState = ViewState()
    ) {

        /**
         * The trackable is provided before any command is handled. publish shares the one command
         * stream between the navigation and tracking branches, so both see every ShowContent while
         * the upstream is subscribed only once.
         */
        override fun workflow(command: Observable<Command>, viewState: Observable<ViewState>): Observable<Any> {
            navTracker.provideTrackable(
                TrackingObject.Navigation(variantKey = InputIdentifier.VariantKey.IA_NAVIGATION)
            )
            return command.publish { shared ->
                Observable.merge(
                    shared.ofType<Command.ShowContent>().triggerNavigation(),
                    shared.ofType<Command.ShowContent>().trackNavItem(),
                )
            }
        }

        /**
         * ViewState has no fields, so every command leaves the state exactly as it was.
         */
        override fun reducer(viewState: ViewState, command: Command): ViewState = viewState

        private fun Observable<Command.ShowContent>.triggerNavigation(): Observable<ViewEffect> =
            map { ViewEffect.Navigation(it.navItem) }

        /**
         * The first ShowContent is never tracked. After that, consecutive commands for the same
         * item count once. For example, Clients, Clients, Home, Clients produces taps for Home and
         * Clients only, because the first Clients is skipped and the repeat is dropped.
         */
        private fun Observable<Command.ShowContent>.trackNavItem(): Observable<Any> = skip(1)
            .distinctUntilChanged { a, b -> a.navItem.id == b.navItem.id }
            .switchMap {
                val tracking = TrackingAction.ButtonTapped(it.navItem.inputIdentifier)
                navTracker.trackAction(tracking)
                Observable.empty<Unit>()
            }
    }

    /**
     * title and icon are resource ids for the menu entry, and inputIdentifier names the button
     * reported when the item is tapped.
     */
    enum class NavItem(val title: Int, val icon: Int, val inputIdentifier: InputIdentifier.Button) {
        HOME(
            R.string.main_nav_item_home,
            com.evmemex.jobs.R.drawable.ic_nav_home,
            InputIdentifier.Button.HOME
        ),
        CLIENTS(
            R.string.main_nav_item_clients,
            com.evmemex.jobs.R.drawable.ic_nav_clients,
            InputIdentifier.Button.CLIENT_LIST
        ),
        INVOICES(
            R.string.main_nav_item_invoices,
            com.evmemex.jobs.R.drawable.ic_nav_invoices,
            InputIdentifier.Button.INVOICE_LIST
        ),
        ESTIMATES(
            R.string.main_nav_item_Estimates,
            com.evmemex.jobs.R.drawable.ic_nav_estimates,
            InputIdentifier.Button.ESTIMATE_LIST
        ),
        MORE(
            R.string.main_nav_item_more,
            com.evmemex.jobs.R.drawable.ic_nav_more,
            InputIdentifier.Button.MORE
        );

        // The title resource also serves as the menu item id
        val id = title

        /**
         * A new controller instance is built on every call, including calls in navigate whose
         * result is then discarded.
         */
        fun createController(): BaseController<*> = when (this) {
            HOME -> Home.Controller.create()
            CLIENTS -> ClientList.Controller.create(null, true)
            INVOICES -> DocumentList.Controller.createForInvoices()
            ESTIMATES -> DocumentList.Controller.createForEstimates()
            MORE -> MoreNavigation.Controller.create()
        }

        companion object {
            /**
             * Keyed by id, which is the title resource, so titles must be unique across items, or
             * associateBy keeps only the last one. fromId throws IllegalStateException for any id
             * not in this map.
             */
            val map = values().associateBy { it.id }
            fun fromId(id: Int) = map[id] ?: error("Invalid nav menu id $id")
        }
    }

    class Controller(bundle: Bundle? = null) :
        BaseViewBindingController<ViewModel, PageMainNavigationBinding>(bundle) {
        companion object {
            const val MAIN_NAV_PAGE_CHANGE_TAG = "main_nav_page"
            const val MAIN_NAV_HOME_TAG = "main_nav_home_controller"
            fun create() = Controller()
        }

        override val presenter = Presenter()

        private val controllerChanged = object : ControllerChangeHandler.ControllerChangeListener {
            override fun onChangeStarted(
                to: com.bluelinelabs.conductor.Controller?,
                from: com.bluelinelabs.conductor.Controller?,
                isPush: Boolean,
                container: ViewGroup,
                handler: ControllerChangeHandler
            ) = Unit

            override fun onChangeCompleted(
                to: com.bluelinelabs.conductor.Controller?,
                from: com.bluelinelabs.conductor.Controller?,
                isPush: Boolean,
                container: ViewGroup,
                handler: ControllerChangeHandler
            ) {
                // Only a BaseController with a non-null mainNavId moves the menu check; any other
                // destination leaves the current selection as it is.
                val controller = to as? BaseController<*> ?: return
                val mainNavId = controller.mainNavId ?: return
                viewBinding.navigation.menu.findItem(mainNavId)?.isChecked = true
            }
        }

        /**
         * Resolved once on first use and tied to the inflated container, so it must not be read
         * before the view binding exists.
         */
        internal val contentRouter by lazy {
            getChildRouter(viewBinding.mainNavigationContainer, null)
        }

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup) =
            PageMainNavigationBinding.inflate(inflater, container, false)

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            val menu = viewBinding.navigation.menu
            // The menu is cleared first so that a recreated view does not end up with duplicate
            // items.
            menu.clear()
            NavItem.values().forEach { navItem ->
                menu.add(Menu.NONE, navItem.id, Menu.NONE, navItem.title).setIcon(navItem.icon)
            }
            // A router restored with its stack already keeps its content; Home is set as the
            // tagged root only when the router is empty.
            if (!contentRouter.hasRootController()) {
                contentRouter.setRoot(
                    RouterTransaction.with(NavItem.HOME.createController())
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler())
                        .tag(MAIN_NAV_HOME_TAG)
                )
            }
            // Registered on every view creation and removed in onDestroyView, so each view
            // lifetime holds exactly one registration.
            contentRouter.addChangeListener(controllerChanged)
        }

        override fun onDestroyView(view: View) {
            super.onDestroyView(view)
            contentRouter.removeChangeListener(controllerChanged)
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            disableToolbarBack()
        }

        /**
         * Navigation calls are delegated to SimpleNavigationViewModel, which works on
         * contentRouter.
         */
        override fun viewModel(): ViewModel = object : ViewModel, NavigationViewModel by SimpleNavigationViewModel(
            contentRouter
        ) {
            // Each selected menu item is mapped back through its id, so an id that no NavItem owns
            // makes fromId throw inside the stream.
            override val commands: Observable<Command> = viewBinding.navigation.itemSelectionChanged()
                .map { Command.ShowContent(NavItem.fromId(it.itemId)) }

            override val renderViewState = RxUi.ui<ViewState> { }

            override val renderViewEffect = RxUi.ui<ViewEffect> {
                when (it) {
                    is ViewEffect.Navigation -> navigate(it.selectedNavItem)
                }
            }

            private fun navigate(navItem: NavItem) {
                val topController = contentRouter.getTopController()
                val controllerToNavigate = navItem.createController()
                // If the top controller already belongs to the same section, no event is sent and
                // the new controller is dropped. For example, tapping Invoices while the invoice
                // list is on top does nothing.
                if (topController?.mainNavId != controllerToNavigate.mainNavId) {
                    val event = Bus.Navigation.Event.GoTo(controllerToNavigate, tag = MAIN_NAV_PAGE_CHANGE_TAG)
                    Bus.Navigation.send(event)
                }
            }
        }

        override fun handleChildControllerTransaction(
            routerTransaction: RouterTransaction,
            traverseChildren: Boolean
        ): Boolean {
            // Only transactions carrying the main-nav tag are handled here; every other
            // transaction falls through to the default handling.
            if (routerTransaction.tag() == MAIN_NAV_PAGE_CHANGE_TAG) {
                val transactionController = routerTransaction.controller
                if (transactionController is Home.Controller) {
                    // Choosing Home replaces the whole stack with a fresh tagged root. Re-applying
                    // MAIN_NAV_HOME_TAG lets later section changes find the home entry again.
                    contentRouter.setRoot(
                        RouterTransaction.with(transactionController)
                            .pushChangeHandler(FadeChangeHandler())
                            .popChangeHandler(FadeChangeHandler())
                            .tag(MAIN_NAV_HOME_TAG)
                    )
                } else {
                    // Any other section clears the back stack down to the home-tagged entry and
                    // then pushes the new section with fade transitions.
                    contentRouter.clearBackstackToTagAndPushController(
                        MAIN_NAV_HOME_TAG,
                        RouterTransaction.with(transactionController)
                            .pushChangeHandler(FadeChangeHandler())
                            .popChangeHandler(FadeChangeHandler())
                    )
                }
                // Returning true marks the transaction as consumed, so it is not passed to the
                // default handling as well.
                return true
            }
            return super.handleChildControllerTransaction(routerTransaction, traverseChildren)
        }
    }
}
