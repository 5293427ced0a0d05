/*
 * Hosts the app's root page. The controller builds a drawer with an account header around a child
 * router, and the presenter runs start-up once and then wires drawer clicks, account switching,
 * and the add-company and feedback dialogs. The extension functions let nested pages set up
 * toolbar navigation and lock the drawer by walking up to the nearest Main controller. The
 * presenter pushes data into consumers of the ViewModel, which ControllerViewModel implements.
 * ControllerViewModel reads the controller's drawer, its header binding and its content router, so
 * it must be created after onPostCreateView has run. Start-up checks the app version over the
 * current connection, shows the main navigation, fills in the drawer's extra entries and then uses
 * up the intent's deep link or redirect.
 */
package com.evmemex.page

import android.accounts.Account
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.Toast
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.Controller
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.I2GEnvironment
import com.evmemex.LoadingViewModel
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.DrawerAccountHeaderBinding
import com.evmemex.app.databinding.PageMainBinding
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.accountName
import com.evmemex.auth.userName
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.ControllerEvent
import com.evmemex.controller.NavigationPresenter
import com.evmemex.controller.NavigationViewModel
import com.evmemex.controller.RouterChangeEvent
import com.evmemex.controller.changes
import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.AppVersionDao
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.PageCtaDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.SubscriptionDetailsDao
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.dialog.showConfirmationDialog
import com.evmemex.document.edit.EditDocument
import com.evmemex.main.MainNavigation
import com.evmemex.meaningfulMessage
import com.evmemex.navigation.SimpleNavigationViewModel
import com.evmemex.network.RxNetwork
import com.evmemex.preference.I2GPreference
import com.evmemex.rebar.model.ProfileDrawerItemIconLess
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterPresent
import com.evmemex.settings.templateeditor.TemplateEditor
import com.evmemex.settings.templateeditor.TemplateEditorNav
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Tracking
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.RxDrawerListener
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.showLocalizedItemsListDialog
import com.evmemex.widget.rx.clicks
import androidx.appcompat.graphics.drawable.DrawerArrowDrawable
import com.google.android.material.snackbar.Snackbar
import com.mikepenz.materialdrawer.AccountHeaderBuilder
import com.mikepenz.materialdrawer.Drawer
import com.mikepenz.materialdrawer.DrawerBuilder
import com.mikepenz.materialdrawer.model.PrimaryDrawerItem
import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.ofType
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.subjects.PublishSubject
import java.io.Serializable
import kotlin.reflect.KClass
import com.evmemex.invoice2goplus.R as AppR
import com.evmemex.jobs.R

/**
 * Checks only the ancestors and never the receiver itself. It returns the nearest parent that is a
 * Main.Controller, or null once the parent chain runs out.
 */
fun Controller.getMainController(): Main.Controller? {
    return parentController.let { it as? Main.Controller ?: it?.getMainController() }
}

/**
 * The click does not pop anything here; it posts BACK on the navigation bus. The up indicator on
 * the action bar is still set when the toolbar is null, as long as an activity is attached.
 */
fun BaseController<*>.enableToolbarBack(
        toolbar: Toolbar?,
        navigationIcon: Int = R.drawable.ic_arrow_back_black_24dp) {
    toolbar?.setNavigationOnClickListener { Bus.Navigation.send(Bus.Navigation.Event.BACK) }
    baseActivity?.apply {
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setHomeAsUpIndicator(navigationIcon)
    }
}

/**
 * Root pages show the drawer arrow as a hamburger; a click opens the account drawer of Main.
 */
fun BaseController<*>.enableToolbarHamburger(toolbar: Toolbar?) {
    toolbar ?: return
    toolbar.navigationIcon = DrawerArrowDrawable(toolbar.context)
    // Nothing happens on click when no Main ancestor exists, because getMainController then
    // returns null.
    toolbar.setNavigationOnClickListener { getMainController()?.drawer?.openDrawer() }
}

fun BaseController<*>.enableToolbarClose(
        toolbar: Toolbar?
) {
    // Reuses the back behaviour with a close icon, so a click on close also posts BACK.
    enableToolbarBack(toolbar, com.zopim.android.sdk.R.drawable.ic_close_black_24dp)
}

/**
 * Only the action bar's up display is switched off here; no listener on a toolbar is touched.
 */
fun BaseController<*>.disableToolbarBack() {
    baseActivity?.apply {
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
    }
}

fun BaseController<*>.disableDrawer() {
    // Pages shown before or instead of the main content (splash, sunset, canvases) lock the
    // account drawer closed; Main unlocks it again once its content is shown.
    getMainController()?.lockDrawer(true)
}

object Main {

    /**
     * Extras another page puts on the intent that restarts Main, naming the page to open once
     * start-up is done.
     */
    object PendingIntent {
        /**
         * Presenter.handOn reads this key and then removes it once start-up is done.
         */
        const val ARGS_REDIRECTION_TYPE = "arg_redirection_type"

        /**
         * Serializable so that it can travel in a Bundle and be read back with getSerializable.
         * START_TRIAL_CANVAS leads to no navigation in handOn.
         */
        enum class RedirectType : Serializable {
            CREATE_INVOICE, TEMPLATE_EDITOR, START_TRIAL_CANVAS
        }
    }

    /**
     * The drawer's extra entries: the features of the main drawer and the Square Capital offer.
     */
    data class DynamicMenuVisibility(
        val mainDrawerItems: FeatureSet.MAIN_DRAWER_ITEMS,
        val squareCapital: SquareCapital = SquareCapital()
    ) {
        /**
         * With the defaults, no offer is shown. initDrawerItems adds the entry only when
         * prequalified is true and url is non-null.
         */
        data class SquareCapital(
            val url: String? = null,
            val title: String? = null,
            val prequalified: Boolean = false
        )
    }

    /**
     * The Observables are user input coming from the page, and the Consumers are the sinks the
     * presenter binds its streams to. Each dialog function returns an Observable of the user's
     * choice.
     */
    interface ViewModel : NavigationViewModel, LoadingViewModel, StartActivityViewModel {
        val topSendFeedbackClicks: Observable<Unit>
        val addAccountClicks: Observable<Unit>
        val accountSwitchClicks: Observable<Account>
        val pageChangeCompleted: Observable<RouterChangeEvent>
        val changeAccount: com.evmemex.Consumer<Account>
        val populateAccounts: com.evmemex.Consumer<List<Account>>
        val toggleDynamicMenu: com.evmemex.Consumer<DynamicMenuVisibility>
        val toggleTopSendFeedbackVisibility: com.evmemex.Consumer<Boolean>
        val selectCurrentPage: com.evmemex.Consumer<KClass<com.bluelinelabs.conductor.Controller>>
        val showContent: com.evmemex.Consumer<Unit>
        val signUp: com.evmemex.Consumer<Pair<Boolean, DeepLink?>>
        val signIn: com.evmemex.Consumer<Unit>
        fun showAddCompanyDialog(): Observable<Int>
        fun showFeedbackDialog(): Observable<Int>
        fun showRateAppDialog(): Observable<Boolean>
        fun toggleDrawerVisibility(visible: Boolean)
    }

    /**
     * The args bundle is the controller's own. handOn removes keys from it, so a deep link or
     * redirect is used at most once.
     */
    class Presenter(
        private val args: Bundle
    ) : NavigationPresenter<ViewModel>() {

        val jobManager: JobManager by MainPresenterJobManagerInstance(null)(this)
        val tracking: Tracking by MainPresenterTrackingInstance(null)(this)
        val canvasDao: CanvasDao by MainPresenterCanvasDaoInstance(null)(this)
        val featureDao: FeatureDao by MainPresenterFeatureDaoInstance(null)(this)
        val settingsDao: SettingsDao by MainPresenterSettingsDaoInstance(null)(this)
        val appVersionDao: AppVersionDao by MainPresenterAppVersionDaoInstance(null)(this)
        val subscriptionDetailsDao: SubscriptionDetailsDao by MainPresenterSubscriptionDetailsDaoInstance(null)(this)
        val preferenceDao: PreferenceDao by MainPresenterPreferenceDaoInstance(null)(this)
        val rxNetwork: RxNetwork by PresenterRxNetworkInstance(null)(this)
        val pageCtaDao: PageCtaDao by PresenterPageCtaDaoInstance(null)(this)
        val env: I2GEnvironment by PresenterI2GEnvironmentInstance(null)(this)

        /**
         * Start-up runs once per Main page; later binds (after a pause) only rewire the drawer.
         */
        var startupDone = false
            /**
             * Set only inside start-up's main-thread step. A bind that ends before start-up
             * finishes therefore runs start-up again on the next bind.
             */
            private set

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            super.bind(viewModel, subs)

            // Loading events from the bus reach LoadingEventConsumer for as long as this bind's
            // subscriptions live.
            subs += Bus.Loading.asObservable().subscribe(LoadingEventConsumer(viewModel))

            // The first bind runs start-up, which adds the dynamic menu itself after the content
            // is shown. Later binds add only the menu, because settings were already fetched.
            if (!startupDone) {
                // subs is passed in so that the menu subscription start-up adds later is disposed
                // together with this bind. Inside start-up, publish shares one app-version stream
                // among three branches: the sunset branch, the content branch, and the
                // call-to-action branch, which acts only on the first version and only when no
                // forced update applies.
                subs += startup(viewModel, subs)
            } else {
                subs += dynamicMenu(viewModel)
            }

            // Each emitted account list rebuilds the drawer rows.
            subs += AccountManagerHelper.accounts().bind(viewModel.populateAccounts)
            // Picking another account's row makes it the session's active account.
            subs += viewModel.accountSwitchClicks.bind(viewModel.changeAccount)

            // Completed router changes are turned into the top page's class to mark the current
            // page. Changes for which no class is present are dropped by filterPresent.
            subs += viewModel.pageChangeCompleted
                .map(RouterChangeToKClass)
                .filterPresent()
                .bind(viewModel.selectCurrentPage)

            // The add-company dialog: create a new account or sign in to another one.
            val addCompany = viewModel.addAccountClicks
                .switchMap(AddCompanyDialogMapper(viewModel))
                .share()
            // The share() above lets both branches read a single dialog result. Without it, each
            // branch would subscribe on its own and each click would open the dialog twice.
            subs += addCompany.filter(CreateAccountFilter)
                .switchMap(CreateAccountMapper(this))
                .bind(viewModel.signUp)
            // The sign-in branch needs no data, so the choice value is dropped.
            subs += addCompany.filter(LoginToAnotherAccountFilter)
                .map { Unit }
                .bind(viewModel.signIn)

            // Feedback from the drawer header: rate the app, or open a suggestion or problem
            // ticket.
            val feedback = viewModel.topSendFeedbackClicks
                .switchMap(FeedbackDialogMapper(this, viewModel))
                .share()
            // Again shared, so one feedback dialog feeds the ticket, rate-app and no-result
            // branches.
            subs += feedback.filter(SuggestOrReportFilter).subscribe(FeedbackTicketConsumer)
            // When the user confirms the rate-app dialog, the store URL from the environment opens
            // through startActivity. A false answer ends the chain.
            subs += feedback.filter(MainPresenterBindTellWhatYouLikeChoice)
                .switchMap(MainPresenterBindShowRateAppDialog(this, viewModel))
                .filter { it }
                .map { Intent(Intent.ACTION_VIEW, Uri.parse(env.storeUrl)) }
                .bind(viewModel.startActivity)
            subs += feedback.filter(NoResultFilter).subscribe { viewModel.toggleDrawerVisibility(false) }
        }

        /**
         * The drawer's extra entries; settings exist once start-up has fetched them.
         */
        private fun dynamicMenu(viewModel: ViewModel) =
            settingsDao.getSettings().async().takeResults().take(1)
                .switchMap { settings ->
                    featureDao.getFeatureSetStream(FeatureSet.MAIN_DRAWER_ITEMS)
                        .map(DynamicMenuVisibilityMapper)
                        .map(MainPresenterBindMerchantFinancing(settings))
                        .map(SquareCapitalVisibilityMapper)
                }
                .bind(viewModel.toggleDynamicMenu)

        /**
         * Checks the app version (a forced update shows Sunset), runs the start-up presenter,
         * shows the main navigation and the drawer's extra entries, and then hands on the pending
         * deep link or redirection.
         */
        private fun startup(viewModel: ViewModel, subs: CompositeDisposable) =
            rxNetwork.currentConnection().toObservable()
                .switchMap { RetrieveDataOnConnection(this)(it) }
                .publish { appVersion ->
                    Observable.merge(
                        appVersion.filter(ForceUpdateCheckFilter)
                            .doOnNext(SunsetNavigator)
                            .map(IgnoreAppVersion),
                        appVersion.filter(RetrieveDataFilter)
                            .switchMap { StartupAfterVersionCheck(it) }
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                // Set before the content is shown, so any later bind takes the
                                // menu-only branch.
                                startupDone = true
                                // Feeds one Unit into showContent, which unlocks the drawer and
                                // replaces the splash root with the main navigation.
                                viewModel.showContent.apply(Observable.just(Unit))
                                // Added here rather than at bind time, because the settings the
                                // menu needs exist only once start-up has fetched them.
                                subs += dynamicMenu(viewModel)
                                // Runs after showContent has been fed, so GoTo navigations from a
                                // redirect are sent once the main navigation has been set as root.
                                handOn()
                            },
                        appVersion.filter(RetrieveDataFilter)
                            .take(1)
                            .switchMap { version ->
                                pageCtaDao.getForPage(MAIN_PAGE_CTA).async()
                                    .map(MainPresenterBindPageCtaOptional)
                                    .map(MainPresenterBindPairWithAppVersion(version))
                                    .take(1)
                            }
                            .filter { (version, _) -> !ForceUpdateFilter.test(version) }
                            .map { (_, cta) -> cta }
                            .filterPresent()
                            .doOnNext(MainPresenterBindExecuteCtaDeepLink)
                            .map { Unit }
                    )
                }
                .subscribe()

        /**
         * The deep link or redirection that came with the intent is used once.
         */
        private fun handOn() {
            // A present deep-link string goes to DeepLinkConsumer; a missing one is skipped.
            args.getString(ARG_DEEP_LINK)?.let(DeepLinkConsumer::accept)
            // Read before the removes below. The safe cast gives null for a missing or foreign
            // value, which the when below treats like no redirect.
            val redirect = args.getSerializable(PendingIntent.ARGS_REDIRECTION_TYPE) as? PendingIntent.RedirectType
            // Removing both keys keeps them from being handed on again if start-up runs a second
            // time.
            args.remove(ARG_DEEP_LINK)
            args.remove(PendingIntent.ARGS_REDIRECTION_TYPE)
            when (redirect) {
                PendingIntent.RedirectType.CREATE_INVOICE ->
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(EditDocument.Controller.create(null, DocumentType.INVOICE)))
                PendingIntent.RedirectType.TEMPLATE_EDITOR ->
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(TemplateEditor.Controller.create(
                        TemplateEditor.SubPageInfo(TemplateEditorNav.Type.DESIGN, false))))
                // START_TRIAL_CANVAS and a missing redirect both leave navigation as it is.
                PendingIntent.RedirectType.START_TRIAL_CANVAS, null -> Unit
            }
        }

        companion object {
            private const val ARG_DEEP_LINK = "deep_link"
            /**
             * The page key used to look up this page's call to action in pageCtaDao.
             */
            private const val MAIN_PAGE_CTA = "main"
        }
    }

    class Controller(args: Bundle? = null) : BaseDataBindingController<ViewModel, PageMainBinding>(args) {

        override val layoutId = AppR.layout.page_main

        /**
         * The presenter is given this controller's args bundle, which handOn edits.
         */
        override val presenter = Presenter(this.args)

        val trackingTool: TrackingPresenter<TrackingObject.Account> =
            SimpleTrackingPresenter(ScreenName.ACCOUNT_ADD_SWITCH, false)

        /**
         * Pages are shown in this child router; it exists once the view is created.
         */
        val contentRouter by lazy { getChildRouter(contentContainer) }

        /**
         * The pages' container inside the drawer layout: the drawer moves the root's first child into it.
         */
        private lateinit var contentContainer: ViewGroup

        /**
         * Built in onPostCreateView. lockDrawer, initDrawerItems and handleBack check
         * isInitialized before they use it.
         */
        lateinit var drawer: Drawer
            private set

        /**
         * Bound from the header view; ControllerViewModel reads its sendFeedback button.
         */
        lateinit var drawerAccountHeader: DrawerAccountHeaderBinding
            private set

        /**
         * Every drawer click lands here. ControllerViewModel splits these clicks into add-account
         * clicks and account-switch clicks by identifier and tag.
         */
        internal val drawerItemSubject = PublishSubject.create<IDrawerItem<*, *>>()
        internal val drawerListener = RxDrawerListener()

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            // The header is built first because the drawer builder below takes it.
            val accountHeader = AccountHeaderBuilder()
                .withActivity(activity!!)
                .withAccountHeader(AppR.layout.drawer_account_header)
                .build()
            // The !! requires the header layout to be a data-binding layout, since bind returns
            // null otherwise.
            drawerAccountHeader = DataBindingUtil.bind(accountHeader.view)!!

            // contentRouter is created lazily from this container, so the container must be
            // assigned before contentRouter is read for the first time.
            contentContainer = FrameLayout(view.context).apply { id = AppR.id.main_content }
            dataBinding.mainContainer.addView(contentContainer)
            drawer = DrawerBuilder()
                .withActivity(activity!!)
                .withRootView(view as ViewGroup)
                .withAccountHeader(accountHeader)
                .withOnDrawerListener(drawerListener)
                .withOnDrawerItemClickListener(object : Drawer.OnDrawerItemClickListener {
                    // Every clicked item is published before the drawer library acts on the click.
                    override fun onItemClick(view: View?, position: Int, drawerItem: IDrawerItem<*, *>): Boolean {
                        drawerItemSubject.onNext(drawerItem)
                        // Returning false leaves the click unconsumed, so the drawer library goes
                        // on with its own handling.
                        return false
                    }
                })
                .build()

            // Until start-up is done only the splash shows, without the drawer.
            if (!contentRouter.hasRootController()) {
                // The root is set only when the router has none, so a recreated view keeps the
                // pages already in the router.
                contentRouter.setRoot(RouterTransaction.with(Splash.Controller.create()))
            }
        }

        /**
         * Does nothing before the drawer is built.
         */
        fun lockDrawer(locked: Boolean) {
            if (::drawer.isInitialized) {
                // LOCK_MODE_LOCKED_CLOSED keeps the drawer shut and blocks opening it by swipe;
                // unlocking restores both.
                drawer.drawerLayout.setDrawerLockMode(
                    if (locked) DrawerLayout.LOCK_MODE_LOCKED_CLOSED else DrawerLayout.LOCK_MODE_UNLOCKED)
            }
        }

        /**
         * Lists the other accounts, the add-company entry and, when offered, Square Capital.
         */
        fun initDrawerItems(visibility: DynamicMenuVisibility? = null, accounts: List<Account> = this.accounts) {
            // Both parameters fall back to the last stored values. A call with only accounts keeps
            // the last visibility, and a null visibility keeps the previous one.
            this.accounts = accounts
            visibility?.let { dynamicMenuVisibility = it }
            val current = com.evmemex.Session.currentAccount
            // The current account is left out. For example, with accounts A and B and A active,
            // the rows are B, then Add account, then Square Capital if it is offered.
            val items = accounts.filter { it != current }.map { account ->
                ProfileDrawerItemIconLess()
                    .withName(account.accountName)
                    .withEmail(account.userName)
                    .withTag(account) as IDrawerItem<*, *>
            } + PrimaryDrawerItem()
                .withIdentifier(ADD_ACCOUNT_ID)
                .withName(AppR.string.drawer_item_add_account)
                .withSelectable(false) +
                listOfNotNull(dynamicMenuVisibility?.squareCapital?.takeIf { it.prequalified && it.url != null }?.let {
                    // Added only when the offer is prequalified and has a URL. A null title gives
                    // an empty name, and the URL travels as the tag that accountSwitchClicks
                    // opens.
                    PrimaryDrawerItem()
                        .withIdentifier(SQUARE_CAPITAL_ID)
                        .withName(it.title.orEmpty())
                        .withTag(it.url)
                        .withSelectable(false)
                })
            // Before the drawer exists, the values are only stored, and the next call with
            // defaults applies them.
            @Suppress("UNCHECKED_CAST")
            if (::drawer.isInitialized) drawer.setItems(items as List<IDrawerItem<*, *>>)
        }

        private var accounts: List<Account> = emptyList()
        private var dynamicMenuVisibility: DynamicMenuVisibility? = null

        /**
         * ControllerViewModel reads the drawer, the header and the content router as soon as it is
         * constructed, so this must not be called before onPostCreateView.
         */
        override fun viewModel(): ViewModel = ControllerViewModel(this)

        /**
         * At most one snackbar is tracked; showing a new one dismisses the previous one first.
         */
        private var currentSnackbar: Snackbar? = null

        override fun onAttach(view: View) {
            // bindToController ends this subscription on DETACH, so notifications are shown only
            // while the page is attached.
            super.onAttach(view)
            // Messages from the pages (a link that can't be opened, a failed log-out) show over
            // the Main page while it is attached.
            Bus.Notification.asObservable()
                .bindToController(ControllerEvent.DETACH)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe {
                    when (it) {
                        is Bus.Notification.Event.Snackbar -> {
                            currentSnackbar?.dismiss()
                            // Attached to the page's coordinator when one exists, otherwise to the
                            // whole view. The text falls back to the error's message when none is
                            // given.
                            currentSnackbar = Snackbar.make(view.findViewById(R.id.coordinator) ?: view,
                                it.text ?: it.error?.meaningfulMessage ?: "", it.duration).apply {
                                val action = it.action
                                // The action is added only when both its name and its callback are
                                // set.
                                if (it.actionName != null && action != null) setAction(it.actionName) { v -> action(v) }
                                // The tag is stored on the snackbar view so that a later
                                // DismissSnackbar event can target this exact snackbar.
                                it.tag?.let { tag -> this.view.setTag(R.id.snackbar_tag, tag) }
                                show()
                            }
                        }
                        is Bus.Notification.Event.DismissSnackbar ->
                            if (currentSnackbar?.view?.getTag(R.id.snackbar_tag) == it.tag) {
                                currentSnackbar?.dismiss()
                                currentSnackbar = null
                            }
                        is Bus.Notification.Event.Toast -> Toast.makeText(view.context, it.text, it.duration).show()
                        is Bus.Notification.Event.ConfirmationDialog ->
                            showConfirmationDialog(activity!!, it.title, it.message, it.cta).subscribe()
                    }
                }
        }

        override fun handleBack(): Boolean {
            // An open drawer takes the back press and closes; only a closed drawer lets back reach
            // the pages.
            if (::drawer.isInitialized && drawer.isDrawerOpen) {
                drawer.closeDrawer()
                return true
            }
            return super.handleBack()
        }

        companion object {
            /**
             * ControllerViewModel matches these identifiers to tell the add-account and Square
             * Capital clicks apart from the account rows.
             */
            const val ADD_ACCOUNT_ID = 1L
            const val SQUARE_CAPITAL_ID = 2L
        }
    }
}

/**
 * The Main page's view model, over its controller's drawer and content router.
 */
class ControllerViewModel(val controller: Main.Controller) :
    LoadingViewModel by SimpleLoadingViewModel(controller.activity!!),
    StartActivityViewModel by SimpleStartActivityViewModel(controller),
    NavigationViewModel by SimpleNavigationViewModel(controller.contentRouter),
    Main.ViewModel {

    override val topSendFeedbackClicks: Observable<Unit> =
        controller.drawerAccountHeader.sendFeedback.clicks()

    /**
     * hide() exposes the subject only as an Observable, so subscribers cannot push items into it.
     */
    override val addAccountClicks: Observable<Unit> = controller.drawerItemSubject.hide()
        .filter { it.identifier == Main.Controller.ADD_ACCOUNT_ID }
        .map { Unit }

    /**
     * Only account rows get through. The add-account row has no tag, so it maps to Unit, and
     * Square Capital's tag is a String; ofType drops both. The Square Capital offer opens only
     * while this stream is subscribed.
     */
    override val accountSwitchClicks: Observable<Account> = controller.drawerItemSubject.hide()
        .doOnNext { item ->
            // The Square Capital entry opens its offer.
            if (item.identifier == Main.Controller.SQUARE_CAPITAL_ID) (item.tag as? String)?.let(DeepLinkConsumer::accept)
        }
        .map { it.tag ?: Unit }
        .ofType<Account>()

    /**
     * Only Completed changes get through, so the page is selected once its transition has ended.
     */
    override val pageChangeCompleted: Observable<RouterChangeEvent> =
        controller.contentRouter.changes().filter { it is RouterChangeEvent.Completed }

    /**
     * The drawer is closed before the session switches to the chosen account.
     */
    override val changeAccount = RxUi.ui<Account> { account ->
        toggleDrawerVisibility(false)
        com.evmemex.Session.setActiveAccount(account)
    }

    /**
     * Forced onto the main thread because the drawer rows are views, and the account list can
     * arrive from another thread.
     */
    override val populateAccounts = RxUi.ui<List<Account>>(forceMainThread = true) { accounts ->
        controller.initDrawerItems(accounts = accounts)
    }

    override val toggleDynamicMenu = RxUi.ui<Main.DynamicMenuVisibility>(forceMainThread = true) {
        ToggleDynamicMenu(this)(it)
    }

    override val toggleTopSendFeedbackVisibility = RxUi.ui<Boolean> {
        ToggleTopSendFeedbackVisibility(this)(it)
    }

    override val selectCurrentPage = RxUi.ui<KClass<Controller>> {
        SelectCurrentPage(this)(it)
    }

    /**
     * Unlocks the drawer that the splash had locked, then replaces the splash root with the main
     * navigation.
     */
    override val showContent = RxUi.ui<Unit>(forceMainThread = true) {
        controller.lockDrawer(false)
        controller.contentRouter.setRoot(RouterTransaction.with(MainNavigation.Controller.create()))
    }

    override val signUp = RxUi.ui<Pair<Boolean, DeepLink?>> { SignUp(this)(it) }

    override val signIn = RxUi.ui<Unit> { SignIn(this)(it) }

    /**
     * Offers the create and sign-in entries. The presenter's CreateAccountFilter and
     * LoginToAnotherAccountFilter sort the emitted Int.
     */
    override fun showAddCompanyDialog(): Observable<Int> =
        controller.activity!!.showLocalizedItemsListDialog(
            AppR.string.drawer_item_add_account,
            listOf(AppR.string.drawer_account_create, AppR.string.drawer_account_sign_in),
            additionalNegativeAction = ShowAddCompanyDialogCancel(this)
        ).doOnNext(ShowAddCompanyDialogResult(this))

    override fun showFeedbackDialog(): Observable<Int> =
        controller.activity!!.showLocalizedItemsListDialog(
            data = listOf(
                AppR.string.feedback_dialog_tell_what_you_like,
                AppR.string.feedback_dialog_suggest_improvement,
                AppR.string.feedback_dialog_report_problem
            )
        )

    /**
     * Emits the user's answer; the presenter opens the store only on true.
     */
    override fun showRateAppDialog(): Observable<Boolean> =
        showConfirmationDialog(
            controller.activity!!,
            StringInfo(AppR.string.feedback_rate_app_dialog_title),
            StringInfo(AppR.string.feedback_rate_app_dialog_msg),
            StringInfo(AppR.string.feedback_rate_app_dialog_ok),
            StringInfo(AppR.string.feedback_rate_app_dialog_cancel)
        )

    override fun toggleDrawerVisibility(visible: Boolean) {
        if (visible) controller.drawer.openDrawer() else controller.drawer.closeDrawer()
    }
}
