/*
 * Shows a month-by-month appointment schedule. The presenter turns previous, next and today taps
 * into a selected month, and the controller renders that month and hosts the monthly list in a
 * child router. Each tap yields a new view state plus an animation direction. The presenter checks
 * whether any appointments exist, asks the navigation bus to swap the monthly subpage, then checks
 * for appointments after and before the month to enable the arrows. The last computed state is
 * kept in cachedViewState, so each tap starts from the previous result.
 */
package com.evmemex.trackedtime.appointment

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.Toolbar

import com.bluelinelabs.conductor.Router
import com.bluelinelabs.conductor.RouterTransaction
import com.evmemex.Consumer
import com.evmemex.DateRange
import com.evmemex.app.databinding.PageAppointmentScheduleContainerBinding
import com.evmemex.bindString
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.di.instance
import com.evmemex.growth.BlockupPage
import com.evmemex.invoice2goplus.R
import com.evmemex.page.enableToolbarBack
import com.evmemex.page.enableToolbarHamburger
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.trackedtime.getMaximumDateOfCurrentMonth
import com.evmemex.trackedtime.getMinimumDateOfCurrentMonth
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.rx.clicks

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

import java.util.Calendar
import java.util.Date
import java.util.concurrent.TimeUnit

object AppointmentSchedulePage {
  data class ViewState(
    val selectedDate: Calendar,
    val hasPrevious: Boolean,
    val hasNext: Boolean,
    val isEmpty: Boolean
  )

  interface ViewModel : com.evmemex.ViewModel {
    val previous: Observable<Unit>
    val next: Observable<Unit>
    val today: Observable<Unit>
    val create: Observable<Unit>
    val render: Consumer<ViewState>
  }

  class Presenter : com.evmemex.Presenter<ViewModel>, TrackingPresenter<TrackingObject.InputList> by SimpleTrackingPresenter(ScreenName.APPOINTMENT_LIST) {
    private val appointmentDao: AppointmentDao by LazyInjector.instance()
    /**
     * Starts at the current month with both arrows off, and every state the pipeline emits
     * overwrites it, so a later bind resumes from the last shown month.
     */
    private var cachedViewState = ViewState(Calendar.getInstance(), false, false, false)

    override fun bind(model: ViewModel, subs: CompositeDisposable) {
      provideTrackable(TrackingObject.InputList(InputType.APPOINTMENT))

      // Each source is paired with an animation direction: null for the initial cached state, true
      // for forward and false for backward.
      val stateChanges = Observable.merge<Pair<ViewState, Boolean?>>(
        Observable.just(cachedViewState).map { it to null },

        model.next.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.APPOINTMENT_NEXT)).map {
          // add shifts the Calendar object that cachedViewState already holds, and the copy refers
          // to that same object, so the month moves in place.
          cachedViewState.copy(selectedDate = cachedViewState.selectedDate.apply { add(Calendar.MONTH, 1) }) to true
        },

        model.previous.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.APPOINTMENT_PREVIOUS)).map {
          cachedViewState.copy(selectedDate = cachedViewState.selectedDate.apply { add(Calendar.MONTH, -1) }) to false
        },

        model.today.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.APPOINTMENT_CURRENT)).map {
          val today = Calendar.getInstance()
          // The direction is forward when the shown month lies before now. For example, showing a
          // month two months back gives before = true, so today's month slides in forwards.
          cachedViewState.copy(selectedDate = today) to cachedViewState.selectedDate.before(today)
        }
      )
        .switchMap { (stateWithoutButtonAvailability, animationForward) ->
          appointmentDao.isEmpty().async().takeResults().map {
            // switchMap drops a pending isEmpty lookup when a newer tap arrives, so only the
            // latest tap's state continues.
            stateWithoutButtonAvailability.copy(isEmpty = it) to animationForward
          }
        }
        .doOnNext { (stateWithoutButtonAvailability, animationForward) ->
          // A null direction means the monthly subpage is not swapped
          if (stateWithoutButtonAvailability.isEmpty.not() && animationForward != null) {
            // The new subpage covers the first to the last date of the selected month, as returned
            // by the month helpers. The change handler receives the tap's direction.
            Bus.Navigation.send(
              Bus.Navigation.Event.GoTo(
                AppointmentMonthlyPage.Controller.create(
                  DateRange(getMinimumDateOfCurrentMonth(stateWithoutButtonAvailability.selectedDate.time),
                    getMaximumDateOfCurrentMonth(stateWithoutButtonAvailability.selectedDate.time))
                ),
                changeHandler = AppointmentChangeHandler(animationForward)
              )
            )
          }
        }
        .map { (stateWithoutButtonAvailability, _) ->
          stateWithoutButtonAvailability
        }
        .switchMap { stateWithoutButtonAvailability ->
          val currentDate = stateWithoutButtonAvailability.selectedDate
          if (stateWithoutButtonAvailability.isEmpty.not()) {
            // hasNext tells whether any appointment lies after the month's last date, and
            // hasPrevious whether any lies before its first date. The second lookup runs inside
            // the first so that both values end up in one state.
            appointmentDao.getClosestAfter(getMaximumDateOfCurrentMonth(currentDate.time))
              .async()
              .map { it.found() }
              .switchMap { hasNext: Boolean ->
                appointmentDao.getClosestBefore(getMinimumDateOfCurrentMonth(currentDate.time))
                  .async()
                  .map {
                    it.found().let { hasPrevious: Boolean ->
                      stateWithoutButtonAvailability.copy(
                        selectedDate = currentDate,
                        hasNext = hasNext,
                        hasPrevious = hasPrevious
                      )
                    }
                  }
              }
          } else {
            // With no appointments at all, neither arrow is enabled and no subpage swap happened
            // upstream.
            Observable.just(stateWithoutButtonAvailability.copy(selectedDate = currentDate, hasPrevious = false, hasNext = false))
          }
        }
        .doOnNext {
          cachedViewState = it
        }

      // render receives every computed state, starting with the cached one each time bind runs.
      subs += stateChanges.bind(model.render)

      // Create taps bypass the state stream and always open the appointment creation page.
      subs += model.create.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.ADD_INPUT)).subscribe {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(AppointmentCreate.Controller.create()))
      }
    }
  }

  class Controller(bundle: android.os.Bundle?) : BaseDataBindingController<ViewModel, PageAppointmentScheduleContainerBinding>(bundle), BlockupPage {
    companion object {
      var ARGS_FOR_ROOT_CONTROLLER = "forRootController"
        private set
      /**
       * The flag defaults to true. setupToolbar reads it back to choose a hamburger or a back
       * arrow.
       */
      fun create(forRootController: Boolean = true) = Controller(
        Bundle().apply {
          putBoolean(ARGS_FOR_ROOT_CONTROLLER, forRootController)
        }
      )
    }

    /**
     * Assigned in onPostCreateView; since it is lateinit, reading it before that throws.
     */
    lateinit var subpageRouter: Router

    override val associatedFeatures: Map<Feature.Name<*>, Feature.Toggle> = mapOf(Feature.Name.APPOINTMENTS to Feature.Toggle.READ)
    override val layoutId: Int = R.layout.page_appointment_schedule_container
    override val menuResId: Int? = R.menu.appointment_schedule
    override val toolbarTitle: String by bindString(R.string.appointment_schedule_title)
    override val presenter: Presenter = Presenter()
    /**
     * A missing key also yields true, giving the hamburger toolbar.
     */
    private val forRootController: Boolean = args.getBoolean(ARGS_FOR_ROOT_CONTROLLER, true)

    constructor() : this(null)

    override fun setupToolbar(toolbar: Toolbar) {
      super.setupToolbar(toolbar)
      if (forRootController) {
        enableToolbarHamburger(toolbar)
      } else {
        enableToolbarBack(toolbar)
      }
    }

    override fun onPostCreateView(view: View) {
      super.onPostCreateView(view)
      subpageRouter = getChildRouter(dataBinding.subpageContainer)
      // A restored child router keeps its root, so the current month is set only when the subpage
      // is empty.
      if (subpageRouter.hasRootController().not()) {
        val currentDate = Date()
        subpageRouter.setRoot(
          RouterTransaction.with(AppointmentMonthlyPage.Controller.create(
            DateRange(
              getMinimumDateOfCurrentMonth(currentDate),
              getMaximumDateOfCurrentMonth(currentDate)))
          )
        )
      }
    }

    override fun handleChildControllerTransaction(
      routerTransaction: RouterTransaction,
      traverseChildren: Boolean
    ): Boolean {
      // Monthly pages sent through the navigation bus replace the subpage root instead of being
      // pushed, so changing months does not grow a back stack. Every other transaction takes the
      // default path.
      return if (routerTransaction.controller is AppointmentMonthlyPage.Controller) {
        subpageRouter.setRoot(routerTransaction)
        true
      } else {
        super.handleChildControllerTransaction(routerTransaction, traverseChildren)
      }
    }

    override fun viewModel() = object : ViewModel {
      // throttleFirst passes the first click and ignores the rest for 500 ms, so two taps 200 ms
      // apart move one month, not two.
      override val previous: Observable<Unit> = dataBinding.previous.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      override val next: Observable<Unit> = dataBinding.next.clicks()
        .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      // map {} turns each menu click into Unit so it fits the Observable<Unit> type.
      override val today: Observable<Unit> = menuItemClicks(R.id.menu_today)
        .map {}
        .throttleFirst(500L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread())
      // Create clicks are not throttled.
      override val create: Observable<Unit> = dataBinding.create.clicks()
      override val render: Consumer<ViewState> = RxUi.ui { viewState: ViewState ->
        dataBinding.viewState = viewState

        val selectedPeriod = viewState.selectedDate
        val selectedYear = selectedPeriod.get(Calendar.YEAR)
        val selectedMonth = selectedPeriod.get(Calendar.MONTH)

        val currentPeriod = Calendar.getInstance()
        val currentYear = currentPeriod.get(Calendar.YEAR)
        val currentMonth = currentPeriod.get(Calendar.MONTH)

        // The today item shows only when the selected year or month differs from now and
        // appointments exist. The same month in another year still counts as different, so the
        // item appears.
        menuHelper.setVisible(R.id.menu_today, !((currentYear == selectedYear && currentMonth == selectedMonth)) && !viewState.isEmpty)
      }
    }
  }
}
