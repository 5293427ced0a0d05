/*
 * Shows the appointments of one date range as a scrolling list. The Controller reads the range's
 * start and end dates from its arguments Bundle, builds a Presenter over that range, and supplies
 * a ViewModel backed by a list adapter and a swipe-refresh view. The Presenter binds a shared
 * stream of the range's appointments to render, and may scroll once to the next upcoming
 * appointment. It also wires pull-to-refresh to an API fetch and turns row taps into tracked
 * navigation to the appointment's details. The list's scroll position is saved with the view
 * state, captured on restore and reapplied after a render.
 */
package com.evmemex.trackedtime.appointment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.evmemex.AdapterViewModel2
import com.evmemex.Consumer
import com.evmemex.DateRange
import com.evmemex.RefreshViewModel
import com.evmemex.bindDimen
import com.evmemex.bindRefreshes
import com.evmemex.bindViewHolders
import com.evmemex.isWithinRange
import com.evmemex.app.databinding.ListItemAppointmentBinding
import com.evmemex.app.databinding.PageAppointmentMonthlyBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.databinding.inflateBinding
import com.evmemex.datastore.model.Appointment
import com.evmemex.datastore.model.AppointmentDao
import com.evmemex.datastore.model.Entity
import com.evmemex.datastore.model.InputType
import com.evmemex.datastore.takeResults
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.network.ApiManager
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.toPair
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.ListStateManager
import com.evmemex.uipattern.ListStateManagerDelegate
import com.evmemex.uipattern.SimpleAdapterViewModel2
import com.evmemex.uipattern.SimpleRefreshViewModel
import com.evmemex.widget.CompositeGenericSectionHeaderDecoration
import com.evmemex.widget.DividerDecoration
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.adapterItemId
import com.evmemex.widget.forAppointmentScheduleHorizontalDivider
import com.evmemex.widget.forAppointmentScheduleVerticalDivider
import com.evmemex.widget.layoutInflater
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import java.io.Serializable
import java.util.Date

object AppointmentMonthlyPage {

    data class ViewState(
        val appointments: List<Appointment>
    )

    interface ViewModel : AdapterViewModel2<Appointment>, RefreshViewModel,
        com.evmemex.ViewModel {
        val render: Consumer<ViewState>
        val scroll: Consumer<Entity>
        val selected: Observable<Appointment>
    }

    class Presenter(private val dateRange: DateRange) : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.InputList> by SimpleTrackingPresenter(ScreenName.APPOINTMENTS_SCHEDULE) {
        private val appointmentDao: AppointmentDao by LazyInjector.instance()
        private val apiManager: ApiManager by LazyInjector.instance()

        /**
         * Starts true only if the current date passes isWithinRange for this range. It is a field
         * rather than a local, and the scroller sets it false after its first result, so a later
         * bind on the same presenter does not scroll again.
         */
        private var shouldScrollToToday = Date().isWithinRange(dateRange, false, true)

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            provideTrackable(TrackingObject.InputList(InputType.APPOINTMENT))

            // share() lets the render subscription and the zip below use one upstream range query
            // instead of each starting its own.
            val viewState =
                appointmentDao
                    .getAllInRange(dateRange)
                    .async()
                    .takeResults()
                    .map { ViewState(it) }
                    .share()

            subs += viewState.bind(viewModel.render)

            // Scroll once to the first appointment after now, when the range contains today
            if (shouldScrollToToday) {
                val scroller =
                    appointmentDao
                        .getClosestAfter(Date())
                        .async()
                        .takeResults()
                        .take(1)
                        .doOnNext { shouldScrollToToday = false }

                // zip waits for both a view state and the scroll target before emitting, so the
                // scroll is requested only once render has been fed. Because the scroller takes
                // one item, the zip emits at most one pair, and later view states produce no
                // further scrolls.
                subs += Observable.zip(viewState, scroller, toPair()).map { it.second as Entity }.bind(viewModel.scroll)
            }

            subs += viewModel.bindRefreshes { apiManager.getAppointments() }

            subs += viewModel
                .selected
                .onNextTrack(
                    trackingActionGenerator = { TrackingAction.InputTapped(it.serverId ?: "", it._id, InputType.APPOINTMENT.trackingName) }
                )
                .subscribe {
                    // Navigation uses the local _id, not the serverId, so it works whether or not
                    // serverId is null.
                    Bus.Navigation.send(Bus.Navigation.Event.GoTo(AppointmentDetails.Controller.create(it._id)))
                }

            viewModel.bindViewHolders(subs)
        }
    }

    class Controller(args: Bundle) : BaseDataBindingController<ViewModel, PageAppointmentMonthlyBinding>(args),
        ListStateManager by ListStateManagerDelegate() {

        /**
         * Padding for the vertical divider decoration attached in onPostCreateView.
         */
        private val verticalDividerPadding by bindDimen(R.dimen.default_margin_plus_half)

        /**
         * These keys must match the ones written by create; a missing value or a value of another
         * type makes the cast throw while the controller is constructed.
         */
        private val startDate = args.getSerializable("startTime") as Date
        private val endDate = args.getSerializable("endTime") as Date

        override val layoutId = R.layout.page_appointment_monthly
        /**
         * The presenter is built once per controller instance, so its scroll-once flag lasts as
         * long as the controller.
         */
        override val presenter = Presenter(DateRange(startDate, endDate))

        /**
         * Rows inflate a ListItemAppointmentBinding, and stable ids come from adapterItemId. The
         * scroll consumer uses the same ids to find an item's position.
         */
        private val adapter =
            RxDataAdapter2<Appointment>(
                { parent -> ViewDelegate.ViewBinding(parent.layoutInflater.inflateBinding<ListItemAppointmentBinding>(R.layout.list_item_appointment, parent, false)) },
                { it.adapterItemId }
            )

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)

            adapter.attach(
                this,
                dataBinding.list,
                emptyStateView = dataBinding.emptyState,
                itemDecorations = *arrayOf(
                    DividerDecoration.forAppointmentScheduleHorizontalDivider(activity!!),
                    DividerDecoration.forAppointmentScheduleVerticalDivider(activity!!,
                        verticalDividerPadding
                    ),
                    CompositeGenericSectionHeaderDecoration(
                        AppointmentScheduleHeaderDecoration(),
                        AppointmentScheduleDayDecoration(),
                        AppointmentScheduleFooterDecoration()
                    )
                )
            )
        }

        override fun onRestoreViewState(view: View, savedViewState: Bundle) {
            super.onRestoreViewState(view, savedViewState)
            // Only captures the saved list state here. It is applied later by
            // restoreListStateOnRender, once render has put rows into the adapter.
            captureListState(savedViewState)
        }

        override fun onSaveViewState(view: View, outState: Bundle) {
            super.onSaveViewState(view, outState)
            // Assumes the list's layout manager is a LinearLayoutManager; any other type makes
            // this cast throw.
            saveListState(dataBinding.list.layoutManager as LinearLayoutManager, outState)
        }

        override fun viewModel(): ViewModel =
            object : AdapterViewModel2<Appointment> by SimpleAdapterViewModel2(adapter, { delegate, adapterItem ->
                ((delegate as ViewDelegate.ViewBinding).binding as ListItemAppointmentBinding).viewState = AppointmentViewState(adapterItem.item)
            }),
                RefreshViewModel by SimpleRefreshViewModel(dataBinding.swipeRefresh),
                ViewModel {
                override val selected: Observable<Appointment> = adapter.itemClicks()

                override val render: Consumer<ViewState> = RxUi.ui {
                    adapter.updateData(it.appointments)
                    // Runs after updateData, so any captured list state is restored against the
                    // new rows rather than an empty list.
                    restoreListStateOnRender(dataBinding.list.layoutManager as LinearLayoutManager)
                }

                override val scroll: Consumer<Entity> = RxUi.ui { itemToScrollTo ->
                    dataBinding.list.scrollToPosition(adapter.getPositionOfItemId(itemToScrollTo.adapterItemId))
                }
            }

        companion object {
            /**
             * Writes the two Bundle keys the constructor reads back. Both bounds are cast to
             * Serializable, so this throws if either bound is not Serializable.
             */
            fun create(dateRange: DateRange): Controller {
                val bundle = Bundle()
                bundle.putSerializable("startTime", dateRange.lowerBound as Serializable)
                bundle.putSerializable("endTime", dateRange.upperBound as Serializable)
                return Controller(bundle)
            }
        }
    }
}
