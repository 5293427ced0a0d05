/*
 * Builds the home screen: a contract of view events and render inputs, the quick actions it shows,
 * a presenter that wires them together, and a controller that hosts the views. Presenter.bind
 * links each view-model observable and data source to a view-model consumer, navigation event or
 * tracking call, and adds the subscriptions it creates to subs. The adoption-card stream is shared
 * between card rendering and the Today sheet peek height. Action clicks are shared between
 * navigation and tracking. The controller builds the adapters, the Today bottom sheet and its
 * child router in onPostCreateView, and saves and restores the sheet state through its view-state
 * bundle.
 */
package com.evmemex.page

import android.animation.FloatEvaluator
import android.os.Bundle
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.LinearLayoutManager
import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.Session
import com.evmemex.StringInfo
import com.evmemex.app.databinding.ListItemHomeActionBinding
import com.evmemex.app.databinding.ListItemHomeCardBinding
import com.evmemex.app.databinding.PageHomeBinding
import com.evmemex.auth.accountName
import com.evmemex.auth.isDemo
import com.evmemex.behavior.TodaySheetBehavior
import com.evmemex.bindViewHolders
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.controller.topController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.takeResults
import com.evmemex.datastore.model.BannerDao
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.FeatureAdoption
import com.evmemex.datastore.model.FeatureAdoptionDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.NotificationDao
import com.evmemex.datastore.model.PreferenceDao
import com.evmemex.datastore.model.getFeatureSetStream
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.network.RxNetwork
import com.evmemex.preference.I2GPreference
import com.evmemex.rx.Bus
import com.evmemex.rx.None
import com.evmemex.rx.bind
import com.evmemex.rx.filterSome
import com.evmemex.rx.filterTrue
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.onTerminateEmitUnit
import com.evmemex.rx.toPair
import com.evmemex.search.GlobalSearchPage
import com.evmemex.today.Today
import com.evmemex.trackedtime.TrackedTimeBus
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.FeatureAdoptionCardAdapter
import com.evmemex.uipattern.filterByFeature
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.utils.RxBottomSheetCallback
import com.evmemex.widget.RxDataAdapter
import com.evmemex.widget.StackView
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object Home {

    /**
     * 메인 뷰 모델
     */
    interface ViewModel : AdapterViewModel<Action, ListItemHomeActionBinding>, ErrorViewModel,
            PageResultViewModel<Any>, BannerViewModel {

        /**
         * Observables are view events that the presenter subscribes to, and Consumers are inputs
         * that the presenter pushes render data into.
         */
        val actionClick: Observable<Action>
        val todayMinimizeClicks: Observable<Unit>
        /**
         * Gets a Unit only for minimize clicks that pass the TODAY feature filter in
         * Presenter.bind.
         */
        val flipTodayState: Consumer<Unit>
        val todayInteracted: Observable<Unit>
        val searchClick: Observable<Unit>

        /**
         * Gets the filtered card stack paired with the stored HOME_SCREEN_SHOULD_SHOW_AFFORDANCE
         * value.
         */
        val renderFeatureAdoptionCards: Consumer<Pair<List<FeatureAdoption>, Boolean>>
        val adoptionCardSwiped: Observable<FeatureAdoption>
        val adoptionCardDismissed: Observable<FeatureAdoption>
        val adoptionCardActioned: Observable<FeatureAdoption>
        val adoptionCardSecondaryActioned: Observable<FeatureAdoption>
        val adoptionCardShown: Observable<FeatureAdoption>
        val affordanceSwiped: Observable<Unit>

        /**
         * Gets the peek height chosen from todayLayoutMeasured, which depends on whether any
         * adoption card is present.
         */
        val updateTodaySheetPeek: Consumer<Int>
        /**
         * Only the first and third values are read in this file: first when the card stack is
         * empty, third when it has cards.
         */
        val todayLayoutMeasured: Observable<Triple<Int, Int, Int>>

        val renderNotificationCount: Consumer<Int>
        val renderActions: Consumer<List<Action>>
        val renderMenuActions: Consumer<Boolean>

        val notificationClick: Observable<Unit>
        val signupClick: Observable<Any>
    }

    /**
     * 액션 타입 정의(텍스트라벨, 버블, Action id, 신규여부)
     */
    class Action(val type: ActionType, val state: ActionState) {

        /**
         * Built once from type.titleRes when the Action is created, so it always matches the type.
         */
        val title: CharSequence = StringInfo(type.titleRes)

        /**
         * Each entry ties a label, a bubble drawable and a feature name together; isNew defaults
         * to false and is set only on APPOINTMENT.
         */
        enum class ActionType(
                @StringRes val titleRes: Int,
                @DrawableRes val bubbleDrawableRes: Int,
                val featureName: Feature.Name<*>,
                val isNew: Boolean = false
        ) {
            INVOICE(
                    R.string.home_screen_fab_invoice,
                    R.drawable.home_action_invoice,
                    Feature.Name.INVOICES
            ),
            ESTIMATE(
                    R.string.home_screen_fab_estimate,
                    R.drawable.home_action_estimate,
                    Feature.Name.ESTIMATE
            ),
            EXPENSE(
                    R.string.home_screen_fab_expense,
                    R.drawable.home_action_expense,
                    Feature.Name.EXPENSES
            ),
            CLIENT(
                    R.string.home_screen_fab_client,
                    R.drawable.home_action_client,
                    Feature.Name.CLIENT_LISTING
            ),
            APPOINTMENT(
                    R.string.home_screen_fab_appointment,
                    R.drawable.home_action_appointment,
                    Feature.Name.APPOINTMENTS,
                    isNew = true
            ),
            TRACKED_TIME(
                    R.string.home_screen_fab_tracked_time,
                    R.drawable.home_action_tracked_time,
                    Feature.Name.TRACKED_TIME
            )
        }

        enum class ActionState {
            NORMAL, NEW, UPGRADE, TRIAL
        }

        /**
         * Equality uses only type and state; title is left out because it is derived from type.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Action) return false
            if (type != other.type) return false
            if (state != other.state) return false
            return true
        }

        /**
         * Uses the usual 31-multiplier combination of the same two fields that equals compares, so
         * equal Actions hash alike.
         */
        override fun hashCode(): Int {
            var result = type.hashCode()
            result = 31 * result + state.hashCode()
            return result
        }

        override fun toString(): String {
            return "Action(type=$type, state=$state)"
        }
    }

    /**
     * 홈 페이지 Presenter
     */
    class Presenter : com.evmemex.Presenter<ViewModel>,
            TrackingPresenter<TrackingObject.Home> by SimpleTrackingPresenter<TrackingObject.Home>(
                    screenName = ScreenName.HOME
            ) {
        /**
         * Each dependency is resolved through the LazyInjector property delegate rather than
         * passed in.
         */
        private val apiManager: ApiManager by LazyInjector.instance()
        private val notificationDao: NotificationDao by LazyInjector.instance()
        private val bannerDao: BannerDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val canvasDao: CanvasDao by LazyInjector.instance()
        private val preferenceDao: PreferenceDao by LazyInjector.instance()
        private val featureAdoptionDao: FeatureAdoptionDao by LazyInjector.instance()
        private val rxNetwork: RxNetwork by LazyInjector.instance()

        /**
         * A separate tracker for the card stack, whose trackable is replaced with the most
         * recently seen card on each stack emission.
         */
        private val cardTrackingPresenter = SimpleTrackingPresenter<TrackingObject.AdoptionCards>(
                screenName = ScreenName.HOME
        )
        /**
         * Tracks the sign-up button under a SignUp trackable, kept apart from the Home trackable
         * set on this presenter.
         */
        private val signUpPresenter = SimpleTrackingPresenter<TrackingObject>(screenName = ScreenName.HOME)

        /**
         * Wires every stream for one bind of the view model, and the caller disposes the whole
         * screen by disposing subs.
         */
        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // Trackables are provided before any subscription so that trackAction calls made by
            // later events already have them.
            provideTrackable(TrackingObject.Home())
            signUpPresenter.provideTrackable(TrackingObject.SignUp())

            // startWith(None) gives withLatestFrom in the action-click chain a value at once;
            // without it, clicks before the first TrackedTimeBus event would be dropped.
            val ttServiceData = TrackedTimeBus.serviceDataEvents()
                    .map { it.second }
                    .startWith(None)

            val featureSetStream = featureDao.getFeatureSetStream(FeatureSet.HOME).share()

            // Only minimize clicks flip the sheet; interactions are filtered out below
            val todayToggle = Observable.merge(
                    viewModel.todayMinimizeClicks.map { true },
                    viewModel.todayInteracted.map { false }
            )

            // Minimize clicks map to true and interactions to false. Both go through
            // filterByFeature for TODAY, and only then does filterTrue drop the false values.
            subs += todayToggle
                    .filterByFeature(
                            Feature.Name.TODAY,
                            featureDao, canvasDao,
                            Feature.Toggle.NO_ACCESS
                    )
                    .filterTrue()
                    .map { Unit }
                    .bind(viewModel.flipTodayState)

            // startWith(Unit) loads local cards at once. When the network request completes, or
            // fails through onErrorReturnItem, another Unit reloads them, and switchMap cancels
            // the older query. A null featureId is sent as "" in the query and compared the same
            // way.
            val adoptionCardStream = apiManager.getFeatureAdoption()
                    .onCompleteEmitUnit()
                    .onErrorReturnItem(Unit)
                    .startWith(Unit)
                    .switchMap { featureAdoptionDao.getNewCards().async().takeResults() }
                    .switchMap { cards ->
                        featureDao.allByFeatureKeys(cards.map { it.featureId ?: "" })
                                .async()
                                .takeResults()
                                .map { features ->
                                    val featureKeys = features.map { it.key }
                                    // Keeps only cards whose feature is returned by the DAO. For
                                    // example, cards with featureIds a, b and c plus the feature
                                    // key a leave just the card with a.
                                    cards.filter { featureKeys.contains(it.featureId ?: "") }
                                }
                    }
                    // Check affordance state and merge into result
                    .switchMap { stack ->
                        preferenceDao.get(I2GPreference.HOME_SCREEN_SHOULD_SHOW_AFFORDANCE)
                                .async()
                                .takeResults()
                                .map { Pair(stack, it) }
                    }
                    .share()

            // Renders each stack emission, after first picking its tracking target.
            subs += adoptionCardStream
                    .doOnNext {
                        val stack = it.first
                        // The card with the largest lastSeenTimeStamp wins. For an empty stack
                        // maxBy returns null and the previous card trackable stays in place.
                        val mostRecentCard = stack.maxBy { it.lastSeenTimeStamp }
                        if (mostRecentCard != null) {
                            cardTrackingPresenter.provideTrackable(
                                    TrackingObject.AdoptionCards(mostRecentCard.type)
                            )
                        }
                    }
                    .bind(viewModel.renderFeatureAdoptionCards)

            // The dismissal is tracked before the card is marked dismissed, both remotely and
            // locally.
            subs += viewModel.adoptionCardDismissed
                    .doOnNext {
                        cardTrackingPresenter.trackAction(TrackingAction.Dismissed())
                    }
                    .subscribe {
                        dismissFeatureAdoption(it._id)
                    }

            // Stamps the current time on the shown card. This feeds the maxBy choice of tracking
            // target on later stack emissions.
            subs += viewModel.adoptionCardShown.subscribe {
                featureAdoptionDao.mutate(it._id) {
                    it.lastSeenTimeStampMutable = System.currentTimeMillis()
                }.asyncSubscribe()
            }

            subs += viewModel.adoptionCardSwiped.subscribe {
                cardTrackingPresenter.trackAction(TrackingAction.Swiped())
            }

            // The CTA is tracked first. The card is dismissed only when dismissOnAction is set,
            // but its actionUrl deep link runs either way.
            subs += viewModel.adoptionCardActioned
                    .doOnNext {
                        cardTrackingPresenter.trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.CTA)
                        )
                    }
                    .subscribe {
                        if (it.dismissOnAction) {
                            dismissFeatureAdoption(it._id)
                        }
                        DeepLink(it.actionUrl).executeAction()
                    }

            // The second button snoozes the card instead of dismissing it.
            subs += viewModel.adoptionCardSecondaryActioned
                    .doOnNext {
                        cardTrackingPresenter.trackAction(
                                TrackingAction.ButtonTapped(InputIdentifier.Button.CTA_2)
                        )
                    }
                    .subscribe {
                        snoozeFeatureAdoption(it._id)
                    }

            // Stores false for the flag that adoptionCardStream pairs with each card stack.
            subs += viewModel.affordanceSwiped
                    .subscribe {
                        preferenceDao.put(
                                I2GPreference.HOME_SCREEN_SHOULD_SHOW_AFFORDANCE,
                                false
                        ).asyncSubscribe()
                    }

            // combineLatest emits only after both the layout has been measured and the card stream
            // has emitted. For example, dimensions (400, 520, 650) give 650 with cards and 400
            // without.
            subs += Observable.combineLatest(
                    viewModel.todayLayoutMeasured,
                    adoptionCardStream.map { it.first.isNotEmpty() },
                    toPair()
            )
                    .map { (dimens, adoption) ->
                        if (adoption) {
                            dimens.third
                        } else {
                            dimens.first
                        }
                    }
                    .bind(viewModel.updateTodaySheetPeek)

            // Every feature-set emission rebuilds the whole action list.
            subs += featureSetStream
                    .map { it.toHomeActionList() }
                    .bind(viewModel.renderActions)

            // Maps each action to the controller to open and the button to track
            val actionOtherClick = viewModel.actionClick
                    .share()
                    .withLatestFrom(ttServiceData, toPair())
                    .map { (action, serviceData) ->
                        when (action.type) {
                            // The when is used as an expression over every ActionType, so adding a
                            // new type fails to compile until a branch is added here.
                            Action.ActionType.INVOICE ->
                                InvoiceEditor.Companion.create() to InputIdentifier.Button.ADD_NEW_INVOICE
                            Action.ActionType.ESTIMATE ->
                                EstimateEditor.Companion.create() to InputIdentifier.Button.ADD_NEW_ESTIMATE
                            Action.ActionType.EXPENSE ->
                                ExpenseEditor.Companion.create() to InputIdentifier.Button.ADD_NEW_EXPENSE
                            Action.ActionType.CLIENT ->
                                ClientEditor.create() to InputIdentifier.Button.ADD_NEW_CLIENT
                            Action.ActionType.APPOINTMENT ->
                                AppointmentEditor.Controller.Companion.create() to
                                        InputIdentifier.Button.ADD_NEW_APPOINTMENT
                            // serviceData is the latest TrackedTimeBus value, or None if the bus
                            // has not emitted since bind.
                            Action.ActionType.TRACKED_TIME ->
                                SetupNewTrackedTime.Controller.Companion.create(serviceData) to
                                        InputIdentifier.Button.ADD_NEW_TRACKED_TIME
                        }
                    }.share()

            // Because actionOtherClick is shared, both subscribers get the same pair from one map
            // call, so each click creates only one controller.
            subs += actionOtherClick.subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(it.first))
            }

            subs += actionOtherClick.subscribe {
                trackAction(TrackingAction.ButtonTapped(it.second))
            }

            // The tap is tracked before navigating to the notifications page.
            subs += viewModel.notificationClick.subscribe {
                trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.NOTIFICATIONS))
                Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(NotificationsPage.Controller())
                )
            }

            // startWith(Unit) shows the locally stored new-notification count before the request
            // finishes. The count is queried again when the request stream emits, and switchMap
            // drops the older query.
            subs += apiManager.getNotifications()
                    .onTerminateEmitUnit(viewModel.errorUi)
                    .startWith(Unit)
                    .switchMap { notificationDao.countNew().async().takeResults() }
                    .subscribeOn(AndroidSchedulers.mainThread())
                    .bind(viewModel.renderNotificationCount)

            // Maps the top-level banner to Display or Hide. switchMap follows the view model's
            // banner stream for the latest state, and filterSome keeps only present values, each
            // run as a deep link.
            subs += bannerDao.getTopLevelBanner().async()
                    .map {
                        if (it != null) {
                            BannerViewModel.State.Display(it)
                        } else {
                            BannerViewModel.State.Hide
                        }
                    }
                    .switchMap {
                        viewModel.bannerState(it)
                    }
                    .filterSome()
                    .subscribe {
                        DeepLink(it).executeAction()
                    }

            // switchMap drops a pending connection check when the user clicks again, so only the
            // latest click navigates.
            subs += viewModel.searchClick.switchMap {
                rxNetwork.currentConnection()
                        .toObservable()
            }.subscribe {
                    // Offline is the inverse of the current connection value. For example, false
                    // from currentConnection is recorded as Offline = true.
                    trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.SEARCH_BAR),
                            extraDataMapping = { b ->
                                b["Offline"] = !it
                            })
                    Bus.Navigation.send(
                        Bus.Navigation.Event.GoTo(
                            GlobalSearchPage.Controller.create(),
                            pushHandler = VerticalChangeHandler(),
                            popHandler = VerticalChangeHandler()
                        )
                    )
                }


            // Tracking runs in doOnNext so the tap is recorded before the sign-up page is pushed.
            subs += viewModel.signupClick.doOnNext {
                signUpPresenter.trackAction(TrackingAction.ButtonTapped(InputIdentifier.Button.ACCOUNT_SIGN_UP))
            }.subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.GoTo(SignUpPage.Controller()))
            }

            // fromCallable reads isDemo once per bind, when subscribed. A later change of account
            // is not reflected until the next bind.
            subs += Observable.fromCallable {
                Session.currentAccount.isDemo
            }
                    .bind(viewModel.renderMenuActions)

            subs += viewModel.connectResults()

            bindViewHolders(viewModel, subs)
        }

        /**
         * Marks the card dismissed through ApiManager and in the local store. The local write runs
         * on its own through asyncSubscribe and is not added to subs.
         */
        private fun dismissFeatureAdoption(featureAdoptionId: String) {
            apiManager.markFeatureAdoptionDismissed(featureAdoptionId)
            featureAdoptionDao.markCardDismissed(featureAdoptionId).asyncSubscribe()
        }

        /**
         * Works like dismissFeatureAdoption, but marks the card as snoozed in both places.
         */
        private fun snoozeFeatureAdoption(featureAdoptionId: String) {
            apiManager.markFeatureAdoptionSnoozed(featureAdoptionId)
            featureAdoptionDao.markCardSnoozed(featureAdoptionId).asyncSubscribe()
        }
    }

    /**
     * 홈 화면 Controller
     */
    class Controller : BaseDataBindingController<ViewModel, PageHomeBinding>(), ListStateManager by ListStateManagerDelegate() {
        override fun viewModel(): ViewModel = viewModel<Controller, ViewModel>()
        override val layoutId = R.layout.page_home
        override val themeId: Int? = R.style.Theme_Rebar

        override val menuResId = R.menu.home
        override val presenter = Presenter()

        /**
         * Evaluated on every read. A demo account gets the demo title, a blank account name the
         * generic home title, and any other account its own name.
         */
        override val toolbarTitle: String
            get() {
                val currentAccount = Session.currentAccount
                return when {
                    currentAccount.isDemo -> StringInfo(R.string.toolbar_title_demo_home).toString()
                    currentAccount.accountName.isBlank() -> StringInfo(R.string.toolbar_title_home).toString()
                    else -> currentAccount.accountName
                }
            }

        /**
         * Adds the hamburger after the base toolbar setup.
         */
        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            enableToolbarHamburger(toolbar)
        }

        /**
         * Created with the controller, while the card adapter and sheet fields below are lateinit
         * and only set in onPostCreateView.
         */
        val actionAdapter = RxDataAdapter<Action, ListItemHomeActionBinding>(R.layout.list_item_home_action)
        /**
         * Reading any lateinit field before onPostCreateView throws
         * UninitializedPropertyAccessException.
         */
        lateinit var featureAdoptionAdapter: FeatureAdoptionCardAdapter<ListItemHomeCardBinding>
        private lateinit var todaySheetRouter: Router

        lateinit var todaySheetCallback: RxBottomSheetCallback
        lateinit var todaySheetBehavior: TodaySheetBehavior<*>
        lateinit var todayController: Today.Controller

        /**
         * Needs todaySheetBehavior to be assigned already. The keys must match those written in
         * onSaveViewState.
         */
        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            captureListState(savedViewState)
            todaySheetBehavior.state = savedViewState.getInt("todaySheetState")
            todaySheetBehavior.peekHeight = savedViewState.getInt("todayPeekHeight")
        }

        /**
         * Stores the list scroll state and the sheet's state and peek height under the keys that
         * onRestoreViewState reads.
         */
        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            saveListState(dataBinding.actions.layoutManager as LinearLayoutManager, outState)
            outState.putInt("todaySheetState", todaySheetBehavior.state)
            outState.putInt("todayPeekHeight", todaySheetBehavior.peekHeight)
        }

        /**
         * Builds the adapters, then the sheet behavior and its callback, then the child router
         * that holds the Today controller.
         */
        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            featureAdoptionAdapter = FeatureAdoptionCardAdapter(
                    activity!!,
                    bindCard = { binding: ListItemHomeCardBinding, adoption: FeatureAdoption ->
                        binding.adoption = adoption
                    }
            )
            @Suppress("UNCHECKED_CAST")
            featureAdoptionAdapter.attach(dataBinding.stack as StackView<FeatureAdoption>)
            actionAdapter.attach(this, dataBinding.actions, LinearLayoutManager(activity!!, LinearLayoutManager.HORIZONTAL, false))

            // The layout's corner radius is kept as the collapsed radius that the callbacks scale
            // down from.
            val radius = dataBinding.todaySheet.radius
            val floatEvaluator = FloatEvaluator()
            todaySheetBehavior = TodaySheetBehavior.from(dataBinding.todaySheet)
            // Radius goes from full at f = 0 to zero at f = 1, rounded up. For example, radius 16
            // gives 12 at f = 0.25, and 1.6 rounded up to 2 at f = 0.9.
            todaySheetCallback = RxBottomSheetCallback(
                    slideCallback = { _, f: Float ->
                        todayController.setSheetExpansionRatio(f)
                        dataBinding.todaySheet.radius = Math.ceil(floatEvaluator.evaluate(f, radius, 0.0f).toDouble()).toFloat()
                    },
                    stateChangedCallback = { _, state: Int ->
                        when (state) {
                            // Settled states pin the exact ratio and radius, in case the last
                            // slide callback stopped short of 0 or 1. Other states are ignored.
                            BottomSheetBehavior.STATE_EXPANDED -> {
                                todayController.setSheetExpansionRatio(1.0f)
                                dataBinding.todaySheet.radius = 0f
                            }

                            BottomSheetBehavior.STATE_COLLAPSED -> {
                                todayController.setSheetExpansionRatio(0.0f)
                                dataBinding.todaySheet.radius = radius
                            }
                        }
                    }
            )
            // The callback refers to todayController, which is assigned just below and before any
            // sheet event can arrive.
            todaySheetBehavior.setBottomSheetCallback(todaySheetCallback)

            // On re-creation the child router already has a root, so the existing Today controller
            // is reused instead of a second one being pushed. The cast requires its top controller
            // to be a Today.Controller.
            todaySheetRouter = getChildRouter(dataBinding.todaySheet)
            if (!todaySheetRouter.hasRootController()) {
                todayController = Today.Controller.create(true)
                todaySheetRouter.setRoot(RouterTransaction.with(todayController))
            } else {
                todayController = todaySheetRouter.topController as Today.Controller
            }
        }

        /**
         * Back is consumed by calling flipState only while the sheet is expanded; in every other
         * state the default handling runs.
         */
        override fun handleBack(): Boolean {
            if (todaySheetBehavior.state == BottomSheetBehavior.STATE_EXPANDED) {
                todaySheetBehavior.flipState()
                return true
            }
            return super.handleBack()
        }

        companion object
    }
}
