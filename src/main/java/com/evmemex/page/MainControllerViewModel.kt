/*
 * Connects the main screen's drawer, account header, sticky footer and content router to the
 * reactive Main.ViewModel contract. Loading, activity starts and navigation are delegated to
 * simple helper implementations. Input streams come from subjects and click listeners that the
 * controller exposes; some are shared, so several filters read one source. Output consumers built
 * with RxUi.ui rebuild the drawer, push sign-up or sign-in controllers, and switch pages.
 * loadMainPage runs at startup: it selects the dashboard, sets the upgrade button, and then runs
 * updateMenu once right away and again on each emission of updateDynamicMenu.
 */
package com.evmemex.page

import android.accounts.Account
import android.graphics.drawable.Drawable
import android.view.View
import com.bluelinelabs.conductor.Controller
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.bindColor
import com.evmemex.bindDrawable
import com.evmemex.controller.NavigationViewModel
import com.evmemex.controller.RouterChangeEvent
import com.evmemex.controller.changes
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.SubscriptionDetails
import com.evmemex.deeplink.DeepLink
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.invoice2goplus.R
import com.evmemex.navigation.SimpleNavigationViewModel
import com.evmemex.rx.RxUi
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.showLocalizedItemsListDialog
import com.evmemex.widget.rx.clicks
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IProfile
import io.reactivex.Observable
import java.util.concurrent.TimeUnit
import kotlin.reflect.KClass

/**
 * Constructing this requires controller.activity to be non-null, because the delegate setup and
 * the dialog methods dereference it with !! and would throw otherwise.
 */
internal class MainControllerViewModel(
    private val controller: Main.Controller
) : LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    StartActivityViewModel by SimpleStartActivityViewModel(controller),
    NavigationViewModel by SimpleNavigationViewModel(controller.contentRouter),
    Main.ViewModel {

    /**
     * share() lets addAccountClicks and accountSwitchClicks filter one upstream subscription
     * instead of each subscribing to the subject, and hide() stops callers from casting the stream
     * back to a Subject.
     */
    private val accountHeaderObservable: Observable<Triple<View, IProfile<*>, Boolean>> =
        controller.accountHeaderSubject.hide().share()

    /**
     * Each clicked drawer item becomes its Long identifier, and changePage compares that
     * identifier with page ids.
     */
    override val pageClicks: Observable<Long> =
        controller.drawerItemSubject.hide()
            .map { item -> item.identifier }

    /**
     * Only header profiles tagged TAG_ADD count; the view and the Boolean in the triple are
     * ignored.
     */
    override val addAccountClicks: Observable<Unit> =
        accountHeaderObservable.filter { (_, profile) ->
            profile.tag == Main.ProfileFactory.TAG_ADD
        }.map { Unit }

    /**
     * The cast in map cannot fail, because the is-check in the filter lets only AccountProfile
     * entries through.
     */
    override val accountSwitchClicks: Observable<Account> =
        accountHeaderObservable.filter { (_, profile) ->
            profile is Main.ProfileFactory.AccountProfile
        }.map { (_, profile) ->
            (profile as Main.ProfileFactory.AccountProfile).account
        }

    override val pageChangeCompleted: Observable<RouterChangeEvent> =
        controller.contentRouter.changes()
            .filter { it.isCompleted }

    val addAccountDrawable: Drawable by bindDrawable(R.drawable.ic_add_circle_outline_black_24dp)

    val addAccountDrawableColor: Int by bindColor(com.mikepenz.materialize.R.color.primary)

    /**
     * The header profile list is rebuilt from the given accounts, leaving out the current session
     * account. For example, with accounts A, B and C where B is current, the header shows A and C.
     * If there is no current session account, currentAccountUuid is null and only accounts whose
     * uuid is null would be dropped.
     */
    override val populateAccounts = RxUi.ui<List<Account>>(bindOnCreateView = true) { accounts ->
        val currentAccountUuid = accountRepository.get().getCurrentSessionAccount()?.uuid
        // Assigning headerViewList replaces the whole header list. Each profile carries that
        // account's unread message count, and toMutableList widens the element type to
        // IDrawerItem.
        controller.drawer.headerViewList = accounts
            .filter { it.uuid != currentAccountUuid }
            .map { account ->
                Main.ProfileFactory.createProfile(
                    account,
                    messageRepository.get().getUnreadMessagesCountByAccount(account.uuid))
            }.toMutableList<IDrawerItem<*>>()
    }

    /**
     * The dialog offers "create" first and "sign in" second, and the trailing block closes the
     * drawer. Each emitted choice is also passed to trackAddCompanyAttempt before it reaches
     * subscribers.
     */
    override fun showAddCompanyDialog(): Observable<Int> =
        controller.activity!!.showLocalizedItemsListDialog(
            R.string.drawer_item_add_account,
            listOf(R.string.drawer_account_create, R.string.drawer_account_sign_in)
        ) {
            toggleDrawerVisibility(false)
        }.doOnNext { controller.activity!!.trackAddCompanyAttempt(it) }

    /**
     * This dialog has no title argument, and the options are listed as like, suggest and report,
     * in that order.
     */
    override fun showFeedbackDialog(): Observable<Int> =
        controller.activity!!.showLocalizedItemsListDialog<Nothing>(
            items = listOf(
                R.string.feedback_dialog_tell_what_you_like,
                R.string.feedback_dialog_suggest_improvement,
                R.string.feedback_dialog_report_problem
            )
        )

    override fun showRateAppDialog(): Observable<Boolean> =
        controller.activity!!.showConfirmationDialog(
            StringInfo(R.string.feedback_rate_app_dialog_title),
            StringInfo(R.string.feedback_rate_app_dialog_msg),
            StringInfo(R.string.feedback_rate_app_dialog_ok),
            StringInfo(R.string.feedback_rate_app_dialog_cancel)
        )

    override fun toggleDrawerVisibility(visible: Boolean) {
        if (visible) {
            controller.drawer.openDrawer()
        } else {
            controller.drawer.closeDrawer()
        }
    }

    /**
     * A click on the page that is already current is ignored and not tracked. When the id is a
     * grouped child, pageRepository stores the parent page id while the navigation repository
     * keeps the clicked child id. For example, clicking child X of grouped page G stores G.id and
     * X. Otherwise both repositories store the clicked id.
     */
    override val changePage = RxUi.ui<Long> { itemId ->
        if (itemId == pageRepository.current()) return@ui
        analytics.trackItemSelected(itemId)

        val navigationPageRepository = getPageRepository(controller)
        if (itemId in Page.values().flatMap { it.groupedPages() }) {
            // first returns the first enum constant that lists the id, so if two pages group the
            // same id, the earlier constant wins.
            val groupedPage = Page.values().first { itemId in it.groupedPages() }
            pageRepository.set(groupedPage.id)
            navigationPageRepository.set(itemId)
        } else {
            pageRepository.set(itemId)
            navigationPageRepository.set(itemId)
        }
    }

    override val changeAccount: Consumer<Account> = RxUi.ui<Account> { account ->
        accountRepository.get().switchToAccount(account.uuid)
    }

    override val topSendFeedbackClicks: Observable<Unit> =
        controller.drawerAccountHeader.sendFeedback.clicks()

    override val signUp = RxUi.ui<Pair<Boolean, DeepLink?>> { (showBackButton, deepLink) ->
        if (controller.router.getControllerWithTag(Welcome.TAG) != null) return@ui
        controller.router.pushController(Welcome(showBackButton, deepLink).withRouterTransaction { but ->
            tagTransaction(but, Welcome.TAG)
        })
    }

    override val signIn = RxUi.ui<Unit> {
        // Unlike signUp, there is no existing-tag check here, so every emission pushes another
        // SignIn controller.
        controller.router.pushController(SignIn(showBackButton = false).withRouterTransaction { but ->
            tagTransaction(but, SignIn.TAG)
        })
    }

    /**
     * The stored page id is resolved to its Page entry. primaryMenuStack is that entry's pages, or
     * only DEFAULT_PAGE_ID when no entry matches. The secondary selection is the navigation
     * repository's current id if it belongs to that stack, otherwise the stack's first entry.
     */
    override val selectCurrentPage = RxUi.ui<KClass<out Controller>> { controllerKClass ->
        val pageId = pageRepository.current()
        val existingPages = Page.values().filter { it.id == pageId }.firstOrNull()

        val navigationPageRepository = getPageRepository(controller)
        val primaryMenuStack = existingPages?.run { this.pages } ?: listOf(Main.DEFAULT_PAGE_ID)
        val secondaryMenuStack = navigationPageRepository.current().takeIf {
            it in primaryMenuStack
        } ?: primaryMenuStack.firstOrNull()

        controller.apply {
            pageId.let {
                dynamicMenuItemActionSubject.onNext(it) // trigger dynamic menu item

                //update menu current selected item
                drawer.setSelectionByIdentifier(it, true)
                // The drawer adapter's list is replaced with the items for primaryMenuStack.
                drawerMenuAdapter.setNewList(getDrawerItems(primaryMenuStack))
            }

            // If a controller of the requested class already exists, it replaces the content
            // router's top controller. Otherwise the only action taken here is storing
            // secondaryMenuStack in the navigation repository.
            getControllerWithTag(controller, controllerKClass)
                ?.run { contentRouter.replaceTopController(this.withRouterTransaction()) }
                ?: navigationPageRepository.set(secondaryMenuStack)
        }
    }

    override val loadMainPage = RxUi.ui<Unit> {
        selectCurrentPage.accept(EvmeMex.Dashboard::class)
        addUpgradeButton.accept(Billing.getSubscriptionDetails())

        // skip(1) drops the first visibility value, and startWith(Unit) makes updateMenu(true) and
        // the locale update run once immediately. The subscription is added to untilDestroy.
        updateDynamicMenu(featureRepository.get().visibleForMainDrawer.skip(1)).startWith(Unit)
            .doOnNext { updateMenu(true) }
            .subscribe { accountRepository.get().updateLocaleForCurrentUser() }
            .addTo(untilDestroy)
    }

    override val addUpgradeButton = RxUi.ui<SubscriptionDetails> { subscriptionDetails ->
        updateStickyButton(subscriptionDetails)
    }

    /**
     * Shared so both filters below use one click listener; each click counts as upgrade with a
     * valid session and as sign-in with an invalid one.
     */
    private val drawerStickyFooterClicks = controller.drawerStickyFooter.buttonPrimary.clicks()
        .share()

    /**
     * Session validity is checked when each click arrives, not when the stream is subscribed.
     */
    override val upgradeClicks: Observable<Unit> =
        drawerStickyFooterClicks.filter { getSession().isValid }

    override val signInClicks: Observable<Unit> =
        drawerStickyFooterClicks.filter { !getSession().isValid }

    override val toggleDynamicMenu: Consumer<Main.DynamicMenuVisibility> =
        RxUi.ui<Main.DynamicMenuVisibility> { (how) ->
            when (how) {
                FeatureSet.MAIN_DRAWER_ITEMS.CLIENTS_INVOICES -> {
                    insertIntoDrawerMenu(
                        controller,
                        R.id.drawer_item_clients,
                        Item.PrimaryDrawerItem(), R.id.drawer_item_invoices).run {
                        select(selectedDrawerItemId, false)
                    }
                }
                else -> {
                    removeFromDrawerMenu(controller, R.id.drawer_item_clients, R.id.drawer_item_invoices)
                    controller.drawer.setSelection(Page.GroupedPage.MORE.id, false)
                }
            }
        }

    override val toggleTopSendFeedbackVisibility: Consumer<Boolean> =
        RxUi.ui<Boolean> { isVisible ->
            controller.drawerAccountHeader.sendFeedback.run {
                visibility = if (isVisible) View.VISIBLE else View.GONE
            }
        }

    override val drawerOpened: Observable<Unit> =
        controller.drawerListener
            .opened()
            .throttleFirst(500, TimeUnit.MILLISECONDS)

    override val updateUpgradeButtonState: Observable<Unit> =
        controller.updateUpgradeButtonStateSubject.hide()
}
