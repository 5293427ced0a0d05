/*
 * Builds the template editor's tabbed screen, which shows a bottom tab bar of design or options
 * subpages inside a child router and offers a "next" menu action. The Presenter emits a Boolean
 * paired with the Type, and the Controller uses it to build the tabs once. Tab selections then
 * flow back through changePage, get tracked, are wrapped in a GoTo and are rendered by replacing
 * the subpage router's root. navBarStateBundle holds the selected tab position: it is written on
 * each selection, saved and restored with the view state, and it picks the initially selected tab.
 * Instances should come from create, since the Type and the show-next flag are read from the
 * arguments.
 */
package com.evmemex.settings.templateeditor

import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.FadeChangeHandler
import com.google.android.material.tabs.TabLayout
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageTemplateEditorNavBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseController
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.changehandler.I2GHorizontalChangeHandler
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.controller.getTopController
import com.evmemex.controller.removeControllerFromBackStack
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.takeSingleResult
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.feature.payload.PaymentsAsDefaultPayload
import com.evmemex.datastore.model.feature.payload.isExperiment4
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.parsePayload
import com.evmemex.di.getDI
import com.evmemex.document.edit.EditDocument
import com.evmemex.ftu.data.FtuPaymentOptionsHelper
import com.evmemex.ftu.pages.OnboardingRoutes
import com.evmemex.getDrawableCompat
import com.evmemex.invoice2goplus.R
import com.evmemex.jobs.R as JobsR
import com.evmemex.navigation.toRouterTransaction
import com.evmemex.rx.Bus
import com.evmemex.rx.Bus.Navigation.Event.GoTo
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.settings.InvoiceFooter
import com.evmemex.settings.InvoiceHeader
import com.evmemex.settings.templateeditor.carousel.CarouselController
import com.evmemex.tracking.InputIdentifier
import com.evmemex.utils.mapUnit
import com.evmemex.widget.rx.TabLayoutSelectionEvent
import com.evmemex.widget.rx.selectionEvents
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object TemplateEditorNav {
    /**
     * titleResId sets the toolbar title, and shouldSkipBackstack is copied onto the parent
     * TemplateEditor.Controller when next is clicked.
     */
    enum class Type(val titleResId: Int, val shouldSkipBackstack: Boolean) {
        FTU_DESIGN(R.string.get_started_invoicing_toolbar_title, false),
        DESIGN(R.string.template_editor_design_title, true),
        OPTIONS(R.string.template_editor_options_title, true)
    }

    /**
     * The DAO defaults are resolved from the DI container, and the tracker is built for the same
     * navigation type.
     */
    class Presenter(
        private val navigationItemType: Type,
        private val featureDao: FeatureDao = getDI(TemplateEditorNav).instance(),
        private val settingsDao: SettingsDao = getDI(TemplateEditorNav).instance(),
        private val templateEditorNavTracker: TemplateEditorNavTracker = TemplateEditorNavTracker(navigationItemType)
    ) : com.evmemex.Presenter<ViewModel> {
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable): Unit = with(viewModel) {

            // No tabs exist until this emits; any later emission is ignored by the view, because
            // it only builds tabs while the tab bar is empty.
            subs += featureDao.getFeatureWithPayload(Feature.Name.TemplateExperiments)
                .async()
                .takeResults()
                .map { it.hasWriteAccessWithPayload { payload: String -> payload.isExperiment4() } }
                .map { it to navigationItemType } bind showTabsWithTemplateExperiments

            // controller() builds a fresh controller for every selection, and renderPage decides
            // whether that instance actually replaces the current page.
            subs += changePage
                    .doOnNext { templateEditorNavTracker.trackTabTapped(it.tabIdentifier) }
                    .map { Bus.Navigation.Event.GoTo(it.controller()) } bind renderPage

            // For any type other than FTU_DESIGN this is empty, so the chain below emits nothing;
            // singleOrError then fails and falls back to NotApplicable.
            val ftuDesignType = Observable.just(navigationItemType).filter { it == Type.FTU_DESIGN }
            val payloadVariant = ftuDesignType.switchMapSingle {
                featureDao.getFeatureWithPayload(Feature.Name.PAYMENTS_AS_DEFAULT_ONBOARDING)
                    .async()
                    .takeSingleResult()
                    .map {
                        // A null payload falls back to the CONTROL variant.
                        val payload = it.parsePayload<PaymentsAsDefaultPayload>()
                        payload?.variant ?: PaymentsAsDefaultPayload.Variant.CONTROL
                    }
            }
            // Errors from the payload lookup also become CONTROL, so the feature and settings
            // lookups still run.
            val paymentsAsDefaultPayload = payloadVariant.onErrorReturn { PaymentsAsDefaultPayload.Variant.CONTROL }
            val variantWithFeatures = paymentsAsDefaultPayload.switchMapSingle { variant ->
                featureDao.getByFeatureSet(FeatureSet.ONBOARDING_PAYMENT_OPTIONS)
                    .async()
                    .takeSingleResult()
                    .map { variant to it }
            }
            // Both errors and an empty chain turn into NotApplicable, so a next click still
            // navigates. The Single is cold, so every subscription repeats all three lookups.
            val ftuPaymentOptionsData = variantWithFeatures.switchMapSingle { (variant, features) ->
                settingsDao.getSettings().async().takeSingleResult().map {
                    FtuPaymentOptionsHelper.getFtuPaymentsAsDefaultData(
                        it,
                        features,
                        variant
                    )
                }
            }.singleOrError().onErrorReturn { FtuPaymentOptionsHelper.FtuPaymentOptionsData.NotApplicable }

            // switchMapSingle drops a lookup that is still running if next is clicked again, so
            // only the latest click navigates.
            subs += nextClicked
                    .filter { navigationItemType == Type.FTU_DESIGN }
                    .switchMapSingle { ftuPaymentOptionsData }
                    .subscribe { data ->
                        templateEditorNavTracker.trackNext()
                        OnboardingRoutes.getGetStartedInvoicingController(
                            data
                        ).let {
                            // RESULT_SHOW_INVOICING travels with the GoTo so the destination's
                            // result can be told apart.
                            Bus.Navigation.send(GoTo(it, I2GHorizontalChangeHandler(), RESULT_SHOW_INVOICING))
                        }
                    }

            // This filter is the exact complement of the one above, so each click is handled by
            // exactly one subscription.
            subs += nextClicked
                    .filter { navigationItemType != Type.FTU_DESIGN }
                    .subscribe {
                        templateEditorNavTracker.trackNext()
                        Bus.Navigation.send(GoTo(
                            EditDocument.Controller.create(null), I2GVerticalChangeHandler()
                        ))
                    }
        }
    }

    /**
     * The Presenter reads the Observables and pushes into the Consumers; the Controller supplies
     * the implementation.
     */
    interface ViewModel : com.evmemex.ViewModel {
        val changePage: Observable<NavigationItem>
        val nextClicked: Observable<Unit>
        val renderPage: Consumer<GoTo>
        val setupBottomNav: Observable<Unit>
        val showTabsWithTemplateExperiments: Consumer<Pair<Boolean, Type>>
    }

    /**
     * Each tab stores its NavigationItem as its tag, and changePage casts the tag back to this
     * type.
     */
    interface NavigationItem {
        val controller: () -> BaseController<*>
        @get:DrawableRes
        val icon: Int
        @get:StringRes
        val title: Int
        val tabIdentifier: InputIdentifier.Tab
    }

    /**
     * The declaration order sets the tab order and the saved positions, and under the experiment
     * only the first three entries are shown.
     */
    enum class Design(
        @StringRes
        override val title: Int,
        @DrawableRes
        override val icon: Int,
        override val tabIdentifier: InputIdentifier.Tab,
        override val controller: () -> BaseController<*>
    ) : NavigationItem {
        TEMPLATE(R.string.menu_template_editor_navigation_design_template, JobsR.drawable.ic_edit_template, InputIdentifier.Tab.TEMPLATE_TEMPLATE, { CarouselController() }),
        LOGO(R.string.menu_template_editor_navigation_design_logo, JobsR.drawable.ic_logo_edit, InputIdentifier.Tab.TEMPLATE_LOGO, { LogoSetup.Controller() }),
        COLOR(R.string.menu_template_editor_navigation_design_color, JobsR.drawable.ic_edit_colour, InputIdentifier.Tab.TEMPLATE_COLOR, { ColourSelection.Controller() }),
        BANNER(R.string.menu_template_editor_navigation_design_banner, JobsR.drawable.ic_edit_banner, InputIdentifier.Tab.TEMPLATE_BANNER, { BannerSelection.Controller() }),
        WATERMARK(R.string.menu_template_editor_navigation_design_watermark, JobsR.drawable.ic_edit_watermark, InputIdentifier.Tab.TEMPLATE_WATERMARK, { WatermarkSelection.Controller() })
    }

    enum class Options(
        @StringRes
        override val title: Int,
        @DrawableRes
        override val icon: Int,
        override val tabIdentifier: InputIdentifier.Tab,
        override val controller: () -> BaseController<*>
    ) : NavigationItem {
        HEADER(R.string.menu_template_editor_navigation_options_header, JobsR.drawable.ic_edit_header, InputIdentifier.Tab.TEMPLATE_HEADER, { InvoiceHeader.Controller() }),
        TABLE(R.string.menu_template_editor_navigation_options_table, JobsR.drawable.ic_edit_table, InputIdentifier.Tab.TEMPLATE_TABLE, { TableSettings.Controller() }),
        FOOTER(R.string.menu_template_editor_navigation_options_footer, JobsR.drawable.ic_edit_footer, InputIdentifier.Tab.TEMPLATE_FOOTER, { InvoiceFooter.Controller() }),
        GENERAL(R.string.menu_template_editor_navigation_options_general, JobsR.drawable.ic_edit_labels, InputIdentifier.Tab.TEMPLATE_GENERAL, { DocumentLabels.Controller() })
    }

    class Controller(bundle: Bundle) : BaseDataBindingController<ViewModel, PageTemplateEditorNavBinding>(bundle), TemplateEditor.OuterSubpage {
        /**
         * The cast fails if the arguments lack a Type, which create always puts in.
         */
        private val type: Type = args.getSerializable(EXTRA_TYPE) as Type

        override val layoutId: Int = R.layout.page_template_editor_nav
        override val toolbarTitle: String by bindString(type.titleResId)
        override val menuResId: Int? = R.menu.template_editor_design
        override val presenter = Presenter(type)

        private val navBarStateBundle: Bundle = Bundle()
        private lateinit var subpageRouter: Router

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // renderPage and handleChildControllerTransaction both use this lateinit router, so
            // neither may run before this assignment.
            subpageRouter = getChildRouter(dataBinding.subpageContainer)
            menuHelper.setVisible(R.id.menu_next, args.getBoolean(EXTRA_SHOW_NEXT))
            viewModel().setupBottomNav.subscribe()
        }

        override fun viewModel() = object : ViewModel {
            // Only Selected events pass. The position is stored before mapping to the item, and
            // distinctUntilChanged stops the same item from re-rendering.
            override val changePage: Observable<NavigationItem> = dataBinding.bottomNav.selectionEvents()
                .filter { it is TabLayoutSelectionEvent.Selected }
                .doOnNext {
                    navBarStateBundle.putInt(
                        STATE_NAV_BAR_SELECTED_ITEM_POSITION,
                        it.tab.position
                    )
                }.map { it.tab.tag as NavigationItem }
                .distinctUntilChanged()

            override val nextClicked: Observable<Unit> = menuItemClicks(R.id.menu_next)
                    .doOnNext { (parentController as? TemplateEditor.Controller)?.apply {
                        this.shouldSkipBackstack = this@Controller.type.shouldSkipBackstack

                        router.backstack
                            .find { it.tag() == EXTRA_SHOW_FTU_PROMPT }?.controller
                            ?.let { router.removeControllerFromBackStack(it) }

                    } }
                .mapUnit()

            override val renderPage: Consumer<GoTo> = RxUi.ui {
                // The root is replaced only when the router is empty or the top controller has a
                // different class. For example, choosing LOGO while LogoSetup.Controller is
                // already showing does nothing and keeps that page. The size check short-circuits
                // before the top controller is read.
                if (subpageRouter.backstackSize == 0 || subpageRouter.getTopController()!!::class != it.controller::class) {
                    subpageRouter.setRoot(
                        it.toRouterTransaction()
                        .pushChangeHandler(FadeChangeHandler())
                        .popChangeHandler(FadeChangeHandler()))
                }
            }

            override val setupBottomNav = Observable.just(Unit)

            override val showTabsWithTemplateExperiments = RxUi.ui<Pair<Boolean, Type>> { (shouldShowTabs, type) ->
                if (dataBinding.bottomNav.tabCount == 0) {
                    val navigationItems =
                        when {
                            type == Type.OPTIONS -> Options.values()
                            // The template experiment only shows the first three design tabs
                            shouldShowTabs && (type == Type.DESIGN || type == Type.FTU_DESIGN) -> Design.values()
                                .copyOfRange(0, 3)

                            else -> Design.values()
                        }

                    // A position saved for a longer list falls back to 0. For example, a saved 4
                    // (WATERMARK) against the three experiment tabs, whose indices are 0..2,
                    // selects tab 0.
                    val selectedPosition = navBarStateBundle.getInt(STATE_NAV_BAR_SELECTED_ITEM_POSITION, 0)
                        .takeIf { it in navigationItems.indices } ?: 0
                    navigationItems.forEachIndexed { index: Int, navigationItem: NavigationItem ->
                        val tab = dataBinding.bottomNav.newTab()
                        tab.setText(navigationItem.title)
                        tab.icon = view?.context?.getDrawableCompat(navigationItem.icon)
                        tab.tag = navigationItem
                        // Adding a tab as selected fires a selection event, which reaches
                        // changePage and renders that subpage.
                        dataBinding.bottomNav.addTab(
                            tab,
                            index == selectedPosition
                        )
                    }
                    // Four options tabs give MODE_FIXED, five design tabs give MODE_SCROLLABLE,
                    // and three experiment tabs give MODE_FIXED.
                    dataBinding.bottomNav.tabMode =
                        if (navigationItems.size <= 4) TabLayout.MODE_FIXED else TabLayout.MODE_SCROLLABLE
                }
            }
        }

        /**
         * InnerSubpage transactions replace the subpage root inside this screen, and everything
         * else goes to the default handling.
         */
        override fun handleChildControllerTransaction(routerTransaction: RouterTransaction, traverseChildren: Boolean): Boolean = when (routerTransaction.controller) {
            is TemplateEditor.InnerSubpage -> {
                subpageRouter.setRoot(routerTransaction)
                true
            }
            else -> super.handleChildControllerTransaction(routerTransaction, traverseChildren)
        }

        /**
         * The whole nav bar bundle is nested under one key.
         */
        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            outState.putBundle(STATE_NAV_BAR, navBarStateBundle)
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            // The copy lets showTabsWithTemplateExperiments pick the restored position. If the
            // tabs already exist, the saved index is selected directly, while getTabAt returns
            // null when they don't.
            savedViewState.getBundle(STATE_NAV_BAR)?.let { navBarStateBundle.putAll(it) }
            (savedViewState.getBundle(STATE_NAV_BAR)?.getInt(STATE_NAV_BAR_SELECTED_ITEM_POSITION)
                ?: -1)
                .takeIf { it > -1 }
                ?.let { dataBinding.bottomNav.getTabAt(it)?.select() }
        }

        companion object {
            /**
             * showNextMenu controls whether the next menu item is visible.
             */
            fun create(type: Type, showNextMenu: Boolean = false) = Controller(
                Bundle().apply {
                    putSerializable(EXTRA_TYPE, type)
                    putBoolean(EXTRA_SHOW_NEXT, showNextMenu)
                }
            )
        }
    }

    private const val EXTRA_TYPE = "type"
    private const val EXTRA_SHOW_NEXT = "show_next"
    /**
     * A backstack tag that nextClicked looks for and removes from the parent router.
     */
    const val EXTRA_SHOW_FTU_PROMPT = "ftu_invoice_prompt"
    const val RESULT_SHOW_INVOICING = 4291
    private const val STATE_NAV_BAR = "state_nav_bar"
    /**
     * The key is prefixed with STATE_NAV_BAR, giving "state_nav_bar.selected_item_position".
     */
    private const val STATE_NAV_BAR_SELECTED_ITEM_POSITION = "$STATE_NAV_BAR.selected_item_position"
}
