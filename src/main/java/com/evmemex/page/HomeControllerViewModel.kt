/*
 * Adapts the home screen's controller to Home.ViewModel. Clicks on actions, menu items, the search
 * bar, feature adoption cards and the today bottom sheet are exposed as Observables, and render
 * Consumers built with ui write presenter output back into the controller's adapters, sheet
 * behaviour and properties. Adapter, banner, page result and error handling are delegated to
 * shared implementations built from the same controller. No mutable state is kept here: every
 * field is a stream or consumer reference, and the controller owns the data they read and write.
 */
package com.evmemex.page

import android.support.design.widget.BottomSheetBehavior

import com.evmemex.AdapterViewModel
import com.evmemex.Consumer
import com.evmemex.ErrorViewModel
import com.evmemex.PageResultViewModel
import com.evmemex.app.databinding.ListItemHomeActionBinding
import com.evmemex.datastore.model.FeatureAdoption
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.RxUi.ui
import com.evmemex.uipattern.AutoBannerViewModel
import com.evmemex.uipattern.BannerViewModel
import com.evmemex.uipattern.SimpleAdapterViewModel
import com.evmemex.uipattern.SimpleErrorViewModel

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.util.concurrent.TimeUnit

import kotlin.Pair
import kotlin.Triple
import kotlin.Unit

/**
 * Each delegate and property initializer reads controller members at construction, so
 * actionAdapter, dataBinding, featureAdoptionAdapter, todayController and todaySheetCallback must
 * already exist when this view model is created.
 */
class HomeControllerViewModel(
    val controller: Home.Controller
) : Home.ViewModel,
    AdapterViewModel<Home.Action, ListItemHomeActionBinding> by SimpleAdapterViewModel(
        controller.actionAdapter,
        ActionRowRenderer
    ),
    BannerViewModel by AutoBannerViewModel(controller.dataBinding),
    PageResultViewModel<Any> by controller.SimplePageResultViewModel<Any>(),
    ErrorViewModel by SimpleErrorViewModel.INSTANCE {

    /**
     * Clicks come from the same actionAdapter that the delegated SimpleAdapterViewModel draws with
     * ActionRowRenderer and that renderActions refills.
     */
    override val actionClick: Observable<Home.Action> = controller.actionAdapter.itemClicks()

    override val notificationClick: Observable<Unit> =
        controller
            .menuItemClicks(R.id.menu_notification)
            .map { Unit }

    /**
     * It is typed as Any, but like the other menu streams it emits Unit for each click.
     */
    override val signupClick: Observable<Any> =
        controller
            .menuItemClicks(R.id.menu_signup)
            .map { Unit }

    private val todayClick: Observable<Unit> = controller
        .menuItemClicks(R.id.menu_today)
        .map { Unit }

    override val searchClick: Observable<Unit> =
        controller.dataBinding.searchBar.container.searchClicks()

    /**
     * These five card streams all come from featureAdoptionAdapter, the adapter whose contents
     * renderFeatureAdoptionCards replaces.
     */
    override val adoptionCardActioned: Observable<FeatureAdoption> =
        controller.featureAdoptionAdapter.onAction()

    override val adoptionCardSecondaryActioned: Observable<FeatureAdoption> =
        controller.featureAdoptionAdapter.onSecondaryAction()

    override val adoptionCardShown: Observable<FeatureAdoption> =
        controller.featureAdoptionAdapter.onShown()

    override val adoptionCardSwiped: Observable<FeatureAdoption> =
        controller.featureAdoptionAdapter.onSwipe()

    override val adoptionCardDismissed: Observable<FeatureAdoption> =
        controller.featureAdoptionAdapter.onDismiss()

    override val affordanceSwiped: Observable<Unit> =
        controller.dataBinding.affordanceWrapper.onAffordanceSwiped()

    override val todayLayoutMeasured: Observable<Triple<Int, Int, Int>> =
        controller
            .todayController
            .layoutMeasured()
            .map { (_, top, bottom) ->
                controller.log.debug("Measured peek = $top")
                // The first measured value is dropped and the height is derived, so top 120 and
                // bottom 480 emit (120, 480, 360).
                Triple(top, bottom, bottom - top)
            }

    override val todayMinimizeClicks: Observable<Unit> =
        controller.todayController.minimizeButtonClicks()

    // Bottom sheet callbacks fire in bursts while dragging, so only the first in each window counts
    override val todayInteracted: Observable<Unit> =
        controller
            .todaySheetCallback
            .asObservable()
            .throttleFirst(500, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
            .map { Unit }

    /**
     * Both the list and the filter flag are set before the single notifyDataSetChanged, so the
     * full redraw sees them together.
     */
    override val renderFeatureAdoptionCards: Consumer<Pair<List<FeatureAdoption>, Boolean>> =
        ui { (data, filterVisible) ->
            controller.featureAdoptionAdapter.adoptions = data
            controller.featureAdoptionAdapter.filterVisible = filterVisible
            controller.featureAdoptionAdapter.notifyDataSetChanged()
        }

    override val renderActions: Consumer<List<Home.Action>> =
        ui {
            // Clearing before adding makes each emission replace the whole list, and an empty list
            // leaves the adapter empty.
            controller.actionAdapter.clearItems()
            controller.actionAdapter.addItems(it)
        }

    /**
     * The count is written straight to controller.notificationCount with no range check.
     */
    override val renderNotificationCount: Consumer<Int> =
        ui { count ->
            controller.notificationCount = count
        }

    private val renderErrorState: Consumer<Boolean> =
        ui { hasError ->
            if (hasError) {
                controller.todayController.showError()
                controller.todaySheetBehavior.isHideable = true
                controller.todaySheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            } else {
                controller.todayController.showFinancials()
            }
        }

    /**
     * The value goes unchanged to setPeekHeightDP, and no bounds are checked here.
     */
    override val updateTodaySheetPeek: Consumer<Int> =
        ui { peek ->
            controller.todaySheetBehavior.setPeekHeightDP(peek)
        }

    override val flipTodayState: Consumer<Unit> =
        ui { _ ->
            val state = controller.todaySheetBehavior.state
            // Only the collapsed and expanded states swap; any other sheet state, such as
            // dragging, settling or hidden, leaves the sheet as it is.
            if (state == BottomSheetBehavior.STATE_COLLAPSED) {
                controller.todaySheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else if (state == BottomSheetBehavior.STATE_EXPANDED) {
                controller.todaySheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
            }
        }

    /**
     * The flag is written to the controller property, and this lambda does not touch the menu
     * items directly.
     */
    override val renderMenuActions: Consumer<Boolean> =
        ui { signedUpForCloud ->
            controller.signedUpForCloud = signedUpForCloud
        }

    private val deferredSignUp: Consumer<in Any> =
        ui {
            if (FeatureFlags.Onboarding.DEFERRED_SIGN_UP) {
                val source = OnboardingTracker.Source.CAMPAIGN
                val type = OnboardingTracker.Type.SIGN_UP
                controller.onboardingFlow.start(type, source, controller.path)
            }
        }

}
