/*
 * Runs the onboarding carousel for users with older account data, then routes them into the
 * migration flow. The Controller owns the horizontal pager, page indicator and buttons, and
 * exposes them through ViewModel as click and scroll streams plus UI consumers. Presenter binds
 * those streams: it renders the four CarouselPages entries, tracks swipes and taps, advances
 * pages, and on skip or the last-page button picks a migratable account. It then syncs settings,
 * fetches migration data and navigates onward. Controller.currentPageIndex, written by the
 * indicator update, is read back by the Presenter to name the tracked screen.
 */
package com.evmemex.page

import android.accounts.Account
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.core.view.forEachIndexed
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.birbit.android.jobqueue.JobManager
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.Session
import com.evmemex.StartActivityViewModel
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemCarouselItemBinding
import com.evmemex.app.databinding.PageCarouselBinding
import com.evmemex.auth.AccountManagerHelper
import com.evmemex.auth.accountName
import com.evmemex.auth.clearV1MigrationData
import com.evmemex.auth.v1MigrationData
import com.evmemex.auth.isLimitedAccess
import com.evmemex.auth.needsMigration
import com.evmemex.auth.switchedDuringOnboarding
import com.evmemex.auth.trackingTemplateType
import com.evmemex.auth.v1AuthToken
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.di.LazyInjector
import com.evmemex.job.BackupV1DatabaseJob
import com.evmemex.network.ApiManager
import com.evmemex.onboarding.OnboardingExistingPreface
import com.evmemex.onboarding.OnboardingExistingTemplateEditor
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.takeSecond
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.RxRecyclerScroll
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.SmoothScrollLinearLayoutManager
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleErrorViewModel
import com.evmemex.uipattern.SimpleLoadingViewModel
import com.evmemex.uipattern.SimpleStartActivityViewModel
import com.evmemex.uipattern.showItemDialog
import com.evmemex.widget.rx.clicks
import com.evmemex.invoice2goplus.R
import com.evmemex.activity.startMain
import com.evmemex.bindColor
import com.evmemex.bindDimenPixelSize
import com.evmemex.bindDrawable
import com.evmemex.bindViewHolders
import com.evmemex.wrapAndSetTintCompat

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

object V1MigrationPage {
    interface ViewModel : AdapterViewModel<CarouselPage, ListItemCarouselItemBinding>, ErrorViewModel, LoadingViewModel, StartActivityViewModel {
        fun skipToHome()
        fun showItemDialog(accountsList: List<Account>): Observable<Account>
        val renderPages: Consumer<List<CarouselPage>>
        val updateIndicator: Consumer<Int>
        val itemChanged : Observable<Int>
        val itemSwiped : Observable<TrackingAction.Swiped.SwipeDirection>
        val primaryAction: Observable<Unit>
        val skipClicks: Observable<Unit>
        val showPrimaryButtonAtExistingCarousel: Consumer<Boolean>
        val nextPageClicks: Observable<Unit>
        val nextCarouselPage: Consumer<Int>
    }

    /**
     * Hosts the carousel layout and builds the ViewModel whose streams come from the pager scroll
     * listener and the button bindings.
     */
    class Controller : BaseDataBindingController<ViewModel, PageCarouselBinding>() {
        override val layoutId = R.layout.page_carousel
        /**
         * Adapter rows, activity launching, loading and error display are delegated to shared
         * helpers; only carousel-specific members are implemented here.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
                AdapterViewModel<CarouselPage, ListItemCarouselItemBinding> by SimpleAdapterViewModel(
                        adapter,
                        {
                            // Copies the page's image, title and description into each row
                            // binding.
                            drawableRes = it.item.drawableRes
                            title = it.item.title
                            description = it.item.description
                        }
                ),
                StartActivityViewModel by SimpleStartActivityViewModel(this@Controller),
                LoadingViewModel by SimpleLoadingViewModel(activity!!),
                ErrorViewModel by SimpleErrorViewModel.INSTANCE
        {
            // Leaves the carousel for the main screen; used once a version 2 account has had its
            // old data erased.
            override fun skipToHome() {
                this@Controller.startMain()
            }

            // Shows a picker listing each account by its display name and emits the account the
            // user chooses.
            override fun showItemDialog(accountsList: List<Account>): Observable<Account> {
                return activity!!.showItemDialog(
                        titleRes = R.string.onboarding_existing_company_picker,
                        items = accountsList,
                        itemsName =  { account -> AccountManagerHelper.getDisplayAccountName(account.accountName) }
                )
            }

            // Adjacent repeats of the same position are dropped, so indicator and last-page checks
            // run only when the page really changes.
            override val itemChanged: Observable<Int> = recyclerScroll.itemPositionChanged().distinctUntilChanged()
            override val itemSwiped: Observable<TrackingAction.Swiped.SwipeDirection> = recyclerScroll.itemSwiped()
            override val primaryAction: Observable<Unit> = dataBinding.primaryActionExisting.clicks()
            override val skipClicks: Observable<Unit> = dataBinding.skip.clicks()
            override val nextPageClicks: Observable<Unit> = dataBinding.next.clicks()
            // Rebuilds the indicator with one unselected dot per page. removeAllViews first keeps
            // a second render from stacking extra dots; for four pages it leaves exactly four
            // ImageViews sized indicatorSize with indicatorMargin on both sides.
            override val renderPages: Consumer<List<CarouselPage>> = RxUi.ui {
                adapter.updateData(it)
                val size = indicatorSize
                val params = LinearLayout.LayoutParams(size, size)
                params.setMargins(indicatorMargin, 0, indicatorMargin, 0)
                dataBinding.indicator.removeAllViews()
                for (i in it.indices) {
                    val indicatorView = ImageView(activity!!)
                    indicatorView.setImageDrawable(indicatorUnselectedColoredDrawable)
                    dataBinding.indicator.addView(indicatorView, params)
                }
            }
            // Besides highlighting the dot at the new position, stores it in currentPageIndex,
            // which the Presenter's screen name provider reads when tracking.
            override val updateIndicator: Consumer<Int> = RxUi.ui {
                currentPageIndex = it
                dataBinding.indicator.forEachIndexed { i, view ->
                    (view as ImageView).setImageDrawable(
                            if (i == it) indicatorSelectedColoredDrawable
                            else indicatorUnselectedColoredDrawable
                    )
                }
            }

            // The primary button and the indicator are never shown together; true shows the button
            // and hides the dots.
            override val showPrimaryButtonAtExistingCarousel: Consumer<Boolean> = RxUi.ui {
                dataBinding.primaryActionExisting.visibility = if (it) View.VISIBLE else View.GONE
                dataBinding.indicatorContainer.visibility = if (!it) View.VISIBLE else View.GONE
            }

            // Smooth-scrolls the pager; PagerSnapHelper then settles it on the target page.
            override val nextCarouselPage: Consumer<Int> = RxUi.ui {
                dataBinding.content.smoothScrollToPosition(it)
            }

        }

        /**
         * The lambda reads currentPageIndex at the moment each tracking event is built, not when
         * the Presenter is created.
         */
        override val presenter = Presenter { currentPageIndex }

        /**
         * A horizontal layout manager plus PagerSnapHelper makes the list behave as a
         * one-page-at-a-time pager. Registering recyclerScroll is what feeds itemChanged and
         * itemSwiped; without it no position or swipe events reach the Presenter.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            adapter.attach(this, dataBinding.content, SmoothScrollLinearLayoutManager(activity!!, RecyclerView.HORIZONTAL, false))
            PagerSnapHelper().attachToRecyclerView(dataBinding.content)

            dataBinding.content.addOnScrollListener(recyclerScroll)
        }


        /**
         * Both indicator drawables come from the same oval resource; only their tint differs.
         */
        private val indicatorSize: Int by bindDimenPixelSize(R.dimen.default_margin_half)
        internal val indicatorMargin: Int by bindDimenPixelSize(R.dimen.carousel_indicator_margin)
        private val indicatorSelectedDrawable: Drawable by bindDrawable(R.drawable.oval)
        private val indicatorUnselectedDrawable: Drawable by bindDrawable(R.drawable.oval)
        private val indicatorSelectedColor: Int by bindColor(R.color.colorPrimary)
        private val indicatorUnselectedColor: Int by bindColor(R.color.colorTextSecondary)
        /**
         * mutate() detaches each drawable's state before tinting, so tinting one oval does not
         * recolour the other. The lazy blocks tint each only once, on first use.
         */
        internal val indicatorSelectedColoredDrawable: Drawable by lazy {
            indicatorSelectedDrawable.mutate().wrapAndSetTintCompat(indicatorSelectedColor)
        }
        internal val indicatorUnselectedColoredDrawable: Drawable by lazy {
            indicatorUnselectedDrawable.mutate().wrapAndSetTintCompat(indicatorUnselectedColor)
        }

        /**
         * Index of the page whose dot is highlighted. It starts at 0 and is updated only by
         * updateIndicator.
         */
        var currentPageIndex = 0

        val adapter = RxDataAdapter<CarouselPage, ListItemCarouselItemBinding>(R.layout.list_item_carousel_item)

        override fun handleBack(): Boolean = true

        /**
         * Scroll listener that turns pager motion into position-change and swipe streams.
         */
        val recyclerScroll = RxRecyclerScroll()
    }

    /**
     * Declaration order is the page order: positions 0–3 map to FIRST–FOURTH. Tracking looks up
     * screen names by indexing values() with a pager position.
     */
    enum class CarouselPages(
            override val drawableRes: Int,
            override val title: CharSequence,
            override val description: CharSequence,
            val screenName: ScreenName
    ): CarouselPage {
        FIRST(
                drawableRes = R.drawable.ic_carousel_exist_1,
                title = StringInfo(R.string.carousel_existing_page_first_title),
                description = StringInfo(R.string.carousel_existing_page_first_desc),
                screenName = ScreenName.ONBOARDING_EXISTING_WELCOME_CAROUSEL_SCREEN_1
        ),
        SECOND(
                drawableRes = R.drawable.ic_carousel_exist_2,
                title = StringInfo(R.string.carousel_existing_page_second_title),
                description = StringInfo(R.string.carousel_existing_page_second_desc),
                screenName = ScreenName.ONBOARDING_EXISTING_WELCOME_CAROUSEL_SCREEN_2
        ),
        THIRD(
                drawableRes = R.drawable.ic_carousel_exist_3,
                title = StringInfo(R.string.carousel_existing_page_third_title),
                description = StringInfo(R.string.carousel_existing_page_third_desc),
                screenName = ScreenName.ONBOARDING_EXISTING_WELCOME_CAROUSEL_SCREEN_3
        ),
        FOURTH(
                drawableRes = R.drawable.ic_carousel_exist_4,
                title = StringInfo(R.string.carousel_existing_page_fourth_title),
                description = StringInfo(R.string.carousel_existing_page_fourth_desc),
                screenName = ScreenName.ONBOARDING_EXISTING_WELCOME_CAROUSEL_SCREEN_4
        )
    }

    /**
     * Content of one carousel slide; CarouselPages supplies the concrete pages.
     */
    interface CarouselPage {
        val drawableRes: Int
        val title: CharSequence
        val description: CharSequence
    }

    /**
     * The screen name is resolved by indexing CarouselPages with the current page index, so that
     * index must stay within 0 until the page count.
     */
    class Presenter(selectedIndexFunc: () -> Int): com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.Onboarding> by SimpleTrackingPresenter(
            screenNameProvider = {
                CarouselPages.values()[selectedIndexFunc()].screenName
            }
    ){
        // Both services are resolved lazily from the injector on first use.
        private val apiManager by LazyInjector.instance<ApiManager>()
        private val jobManager by LazyInjector.instance<JobManager>()
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // publish() holds the single page list back until connect() further down. Both
            // renderPages and the tracking setup subscribe first, so each receives it.
            val pages = CarouselPages.values().map { it as CarouselPage }
            val pagesObservable = Observable.just(pages)
                    .publish()
            subs += pagesObservable.bind(viewModel.renderPages)

            subs += pagesObservable.observeOn(Schedulers.io())
                    .subscribe {
                        // Runs on the io scheduler because blockingGet waits on the stored
                        // migration data. An absent value becomes null and is passed as is to the
                        // template-type and limited-access helpers.
                        val migrationData = Session.currentAccount.v1MigrationData.blockingGet().toNullable()

                        provideTrackable(TrackingObject.Onboarding(
                                isNewUser = false,
                                trackingTemplateType = migrationData.trackingTemplateType(),
                                isMigratingFromDesktop = !migrationData.isLimitedAccess()
                        ))
                    }

            //handle swiping
            subs += viewModel.itemSwiped
                    .onNextTrack { TrackingAction.Swiped(it) }
                    .subscribe()
            //update our indicator to tell the user the current page
            val pageItemChanged = viewModel.itemChanged.publish()
            // pageItemChanged is published so the indicator, the last-page check and the button
            // handlers share one subscription to the scroll positions. It stays silent until
            // connect() below.
            subs += pageItemChanged.bind(viewModel.updateIndicator)

            // share() lets the primary button clicks be consumed by the account-selection merge
            // without subscribing to the view twice.
            val primaryClicks = viewModel.primaryAction.share()

            // With four pages only position 3 maps to true, which swaps the dots for the primary
            // button.
            val isLastPage = pageItemChanged.map { it == pages.size - 1 }
            subs += isLastPage.bind(viewModel.showPrimaryButtonAtExistingCarousel)


            // A next click takes the latest position to tag its tracking event with that page's
            // screen name. It is then paired with the latest itemChanged value and advanced by
            // one. At position 2 the pager scrolls to 3; at 3, 3 + 1 is not below 4, so the click
            // is dropped. Clicks before any position has been emitted produce nothing.
            val nextPage = viewModel.nextPageClicks.withLatestFrom(pageItemChanged, takeSecond())
                    .onNextTrack {
                        TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_NEXT)
                                .apply {
                                    screenName = CarouselPages.values()[it].screenName
                                }
                    }
                    .withLatestFrom(viewModel.itemChanged, toPair())
                    .share()
                    .filter { (_, itemChanged) ->
                        itemChanged + 1 < pages.size
                    }
                    .map { (_, itemChanged) ->
                        itemChanged + 1
                    }

            subs += nextPage.bind(viewModel.nextCarouselPage)

            // Skip clicks, tracked with the current page's screen name, and primary clicks,
            // tracked with the last page's, both lead to account selection. On io, the first list
            // of accounts is read and kept only where needsMigration resolves true. switchMap
            // drops an unfinished lookup when a newer click arrives. share() lets the two filters
            // below reuse one lookup.
            val accountSelection = Observable.merge(
                    viewModel.skipClicks.withLatestFrom(pageItemChanged, takeSecond())
                            .onNextTrack {
                                TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_SKIP)
                                        .apply {
                                            screenName = CarouselPages.values()[it].screenName
                                        }
                            },
                    primaryClicks
                            .onNextTrack {
                                TrackingAction.ButtonTapped(InputIdentifier.Button.ONBOARDING_NEXT)
                                        .apply {
                                            screenName = CarouselPages.values().last().screenName
                                        }
                            }
                    )
                    .observeOn(Schedulers.io())
                    .switchMap {
                        //fetch a list of migratable accounts
                        AccountManagerHelper.accounts()
                                .take(1)
                                .map {
                                    it.filter {
                                        it.needsMigration().blockingGet()
                                    }
                                }

                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .share()

            // Exactly one migratable account continues straight to the data fetch. An empty list
            // matches neither this nor the multi-account branch, so the click leads nowhere.
            val singleAccount = accountSelection
                    .filter { it.size == 1 }
                    .map { }

            // With several accounts the user picks one from the dialog. A picked account with a
            // null or blank v1 token continues without a login. Otherwise it is flagged as
            // switched during onboarding and logged in, and the login result is reduced to Unit so
            // both paths merge below.
            val chooseAccount = accountSelection
                    .filter { it.size > 1 }
                    .switchMap { accounts ->
                        viewModel.showItemDialog(accounts)
                    }
                    .switchMap { account ->
                        val v1AuthToken = account.v1AuthToken
                        when {
                            v1AuthToken.isNullOrBlank() -> Observable.just(Unit)
                            else -> {
                                //login with default pass

                                account.switchedDuringOnboarding = true
                                apiManager.login(
                                        user = account,
                                        password = "fakepass"
                                ).toObservable().map { Unit }
                            }
                        }
                    }

            //fetch account data
            subs += Observable.merge(
                            singleAccount,
                            chooseAccount
                    )
                    .doOnNext { viewModel.showLoading() }
                    .observeOn(
                            Schedulers.io()
                    )
                    .switchMap {
                        // force sync-settings
                        apiManager.syncSettings()
                    }
                    .switchMap {
                        // Settings are synced first and the migration data fetched only after
                        // that, so the routing below sees settings for the chosen account. The
                        // loading indicator was shown before the hop to io.
                        apiManager.getAccountMigrationData().toObservable()
                    }
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext { viewModel.hideLoading() }
                    .doOnError {
                        // On failure the loading state is cleared and the error shown. retry()
                        // then resubscribes the whole chain, so later skip or primary clicks still
                        // start a new attempt.
                        viewModel.hideLoading()
                        viewModel.errorUi.accept(it)
                    }
                    .retry()
                    .subscribe {  migrationData ->
                        val accountVersion = migrationData?.accountVersion
                        // A null migration data value counts as no custom templates and no limited
                        // access.
                        val customTemplateEnabled = migrationData?.customTemplateEnabled ?: false
                        val shouldSelectTemplateOnNext = migrationData?.isLimitedAccess() ?: false
                        // The backup job is queued whenever the data asks for the database,
                        // regardless of which route is taken below.
                        if (migrationData?.dhcRequireDatabase == true) {
                            jobManager.addJobInBackground(BackupV1DatabaseJob())
                        }
                        when {
                            // Cases are checked in order, so an account version of 2 wins over
                            // customTemplateEnabled. Its old token and migration data are erased
                            // before going home.
                            accountVersion == 2 -> {
                                //erase v1 data
                                with(Session.currentAccount) {
                                    v1AuthToken = null
                                    clearV1MigrationData()
                                    viewModel.skipToHome()
                                }
                            }
                            // Custom templates lead to the preface screen.
                            // shouldSelectTemplateOnNext passes along whether access is limited.
                            customTemplateEnabled -> {
                                Bus.Navigation.send(
                                        Bus.Navigation.Event.GoTo(OnboardingExistingPreface.Controller.create(shouldSelectTemplateOnNext))
                                )
                            }
                            else -> {
                                // Without custom templates, navigation goes directly to the
                                // template editor's last page, with the same limited-access flag.
                                Bus.Navigation.send(
                                        Bus.Navigation.Event.GoTo(
                                                OnboardingExistingTemplateEditor.Controller
                                                        .createLastPage(shouldSelectTemplateOnNext)
                                        )
                                )
                            }
                        }
                    }

            // Connected only after every subscriber above is attached. Observable.just emits at
            // once on connect, so earlier connection would make renderPages and tracking miss the
            // page list.
            subs += pagesObservable.connect()

            // Connected last for the same reason: the indicator, last-page and button streams must
            // already be subscribed to get each position.
            subs += pageItemChanged.connect()

            // Adds the adapter's view-holder bindings to the same subscriptions so they are
            // disposed together.
            viewModel.bindViewHolders(subs)
        }


    }
}
