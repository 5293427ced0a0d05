/*
 * Shows a full-screen sunset canvas built from the stored app version record. The presenter reads
 * that record once and shares it among several streams. A status other than OK renders the page
 * and triggers a side effect, while OK sends navigation back at once. Button clicks pair with the
 * same state to open tracked deep links, and exit requests pass through only when the state is
 * dismissable. The controller supplies the layout, vertical transitions, and a view model that
 * exposes the binding's buttons as click streams.
 */
package com.evmemex.page

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.birbit.android.jobqueue.JobManager
import com.bluelinelabs.conductor.changehandler.VerticalChangeHandler
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.app.databinding.PageSunsetBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.AppVersionDao
import com.evmemex.datastore.model.safeStatus
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.job.FetchAppVersionJob
import com.evmemex.job.addRxJobInBackground
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.rx.clicks
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

object Sunset {

    class ViewState(val data: AppVersion) {
        /**
         * False when the status is FORCE_UPDATE or the device is unsupported. For example,
         * SUGGEST_UPDATE on a supported device gives true, which lets exit events through in the
         * presenter.
         */
        val canvasDismissable
            get() = data.safeStatus != AppVersion.Status.FORCE_UPDATE && data.deviceSupported

        val image get() = data.image
        val footer get() = data.footer
        val title get() = data.title
        val message get() = data.message

        /**
         * Equality and hashing delegate to data, so two states wrapping equal records compare
         * equal.
         */
        override fun equals(other: Any?): Boolean {
            return this === other || other is ViewState && data == other.data
        }

        override fun hashCode(): Int {
            return data.hashCode()
        }

        override fun toString(): String {
            return "ViewState(data=$data)"
        }
    }

    interface ViewModel : ConfirmExitViewModel, com.evmemex.ViewModel {
        val render: Consumer<ViewState>
        val actionClicks: Observable<Unit>
        val learnMoreClicks: Observable<Unit>
        val dismissClicks: Observable<Unit>
    }

    class Presenter : com.evmemex.Presenter<ViewModel>,
        TrackingPresenter<TrackingObject.Canvas> by SimpleTrackingPresenter(
            ScreenName.CANVAS_CLIENT_SUNSET
        ) {

        /**
         * Both dependencies are resolved through LazyInjector on first access, not at
         * construction.
         */
        private val dao: AppVersionDao by LazyInjector.instance()
        private val jobManager: JobManager by LazyInjector.instance()

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {

            provideTrackable(
                TrackingObject.Canvas(
                    mapOf(
                        "canvas_identifier" to InputIdentifier.Canvas.Identifier.CLIENT_SUNSET.trackingValue,
                        "canvas_type" to InputIdentifier.Canvas.Type.SUNSET.trackingValue,
                        "canvas_category" to InputIdentifier.Canvas.Category.ACTION.trackingValue,
                        "cta_1_button_identifier" to InputIdentifier.Canvas.Cta.UPDATE.trackingValue,
                        "cta_2_button_identifier" to InputIdentifier.Canvas.Cta.LEARN_MORE.trackingValue
                    )
                )
            )

            // take(1) keeps only the first result, so later changes to the record do not re-render
            // this page. share() lets the streams below reuse one upstream query while it is
            // active.
            val viewState = dao.latestInfo
                .async()
                .takeResults()
                .take(1)
                .map(::ViewState)
                .share()

            // Only non-OK records reach render; OK records are handled by the back-navigation
            // merge further down.
            val viewStateUpdates = viewState
                .filter { it.data.safeStatus != AppVersion.Status.OK }
                .doOnNext {
                    // FORCE_UPDATE queues a refresh job and SUGGEST_UPDATE stores the current
                    // time. Any other non-OK status renders with no side effect.
                    if (it.data.safeStatus == AppVersion.Status.FORCE_UPDATE) {
                        // Fetch the latest version info in the background.
                        jobManager.addRxJobInBackground(FetchAppVersionJob())
                    } else if (it.data.safeStatus == AppVersion.Status.SUGGEST_UPDATE) {
                        // Remember when the update suggestion was last shown.
                        dao.updateLastSuggestShownMillis(System.currentTimeMillis())
                            .asyncSubscribe()
                    }
                }

            // Presented is tracked for each state before it is handed to render.
            subs += viewStateUpdates
                .onNextTrack(TrackingAction.Presented())
                .bind(viewModel.render)

            // Each click is paired with the latest state, so the target URL always comes from the
            // record rather than the view.
            val actionEvents = viewModel.actionClicks
                .takeLatestFrom(viewState)
                .map { Pair(it.data.actionUrl, InputIdentifier.Button.CANVAS_CTA_1) }

            val learnMoreEvents = viewModel.learnMoreClicks
                .takeLatestFrom(viewState)
                .map { Pair(it.data.learnMoreUrl, InputIdentifier.Button.CANVAS_CTA_2) }

            // Both calls to action share one tracking path: the URL is added as the TARGET extra,
            // the paired identifier becomes ButtonTapped, and then the URL is run as a deep link.
            subs += Observable.merge(
                actionEvents,
                learnMoreEvents
            ).onNextTrack(
                extraDataMapping = { (targetUrl, _) ->
                    { this += InputIdentifier.ExtraData.TARGET.trackingValue to targetUrl }
                },
                trackingActionGenerator = { (_, buttonIdentifier) ->
                    TrackingAction.ButtonTapped(buttonIdentifier)
                }
            ).subscribe { (target, _) -> DeepLink(target).executeAction() }

            // Goes back either on a tracked dismiss click or as soon as the record reports OK.
            // This means an OK record never leaves the canvas on screen.
            subs += Observable.merge(
                viewModel.dismissClicks.onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CANVAS_DISMISS)),
                viewState.filter { it.data.safeStatus == AppVersion.Status.OK }
            ).subscribe { Bus.Navigation.send(Bus.Navigation.Event.BACK) }

            // Exit requests are forwarded to continueExiting only when canvasDismissable holds.
            // For FORCE_UPDATE or unsupported devices nothing is forwarded; map converts the state
            // to Unit first.
            subs += viewModel.pageExitEvents
                .takeLatestFrom(viewState)
                .filter { it.canvasDismissable }
                .map { }
                .onNextTrack(TrackingAction.Dismissed())
                .bind(viewModel.continueExiting)
        }
    }

    class Controller(bundle: Bundle? = null) :
        BaseDataBindingController<ViewModel, PageSunsetBinding>(bundle) {

        override val layoutId: Int =
            R.layout.page_sunset

        override val themeId: Int? =
            R.style.Theme_Rebar

        /**
         * Each controller instance builds its own presenter.
         */
        override val presenter: Sunset.Presenter =
            Sunset.Presenter()

        /**
         * Push and pop both use vertical transitions.
         */
        init {
            overridePopHandler(VerticalChangeHandler())
            overridePushHandler(VerticalChangeHandler())
        }

        override fun setupToolbar(toolbar: Toolbar?) {
            super.setupToolbar(toolbar)
            // The drawer is disabled after the base toolbar setup runs.
            this@Controller.disableDrawer()
        }

        override fun viewModel(): ViewModel {
            // Exit confirmation is delegated to SimpleConfirmExitViewModel, which provides the
            // pageExitEvents and continueExiting used by the presenter.
            return object : ViewModel,
                ConfirmExitViewModel by SimpleConfirmExitViewModel() {

                /**
                 * The whole state is set on the binding first, and then the action and learn-more
                 * labels are pushed to their buttons.
                 */
                override val render = RxUi.ui<ViewState> { viewState ->
                    dataBinding.setViewState(viewState)
                    dataBinding.action.onData(viewState.data.actionLabel)
                    dataBinding.learnMore.onData(viewState.data.learnMoreLabel)
                }

                override val actionClicks: Observable<Unit> =
                    dataBinding.action.clicks()

                override val learnMoreClicks: Observable<Unit> =
                    dataBinding.learnMore.clicks()

                override val dismissClicks: Observable<Unit> =
                    dataBinding.dismiss.clicks()
            }
        }
    }
}
