/*
 * Shows an interstitial canvas page whose content comes either from a Canvas passed in the
 * arguments or from a name lookup in CanvasDao. Controller turns the bundle arguments into a
 * Presenter and builds a ViewModel from data-binding clicks plus delegated exit-confirmation and
 * purchase view models. Presenter.bind renders the canvas, maps each button tap to a deep link
 * action, and sends purchase actions to a BillingPresenter. It also tracks presentation, taps and
 * exits. The two published streams are connected only after all their subscribers attach, so the
 * order of steps in bind matters.
 */
package com.evmemex.page

import android.os.Bundle
import androidx.appcompat.widget.Toolbar
import com.evmemex.ConfirmExitViewModel
import com.evmemex.Consumer
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.app.databinding.PageCanvasBinding
import com.evmemex.controller.BaseDataBindingController
import com.evmemex.datastore.model.Canvas
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.KnownCanvas
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.shouldShowPostPurchaseSurvey
import com.evmemex.deeplink.AutoDismissDeepLink
import com.evmemex.deeplink.DeepLink
import com.evmemex.di.LazyInjector
import com.evmemex.invoice2goplus.R
import com.evmemex.paywall.PurchaseDeepLinkAction
import com.evmemex.paywall.billing.BillingPresenter
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.rx.bind
import com.evmemex.rx.filterNone
import com.evmemex.rx.filterSome
import com.evmemex.rx.onCompleteEmitUnit
import com.evmemex.rx.takeLatestFrom
import com.evmemex.rx.toOptional
import com.evmemex.surveys.PostPurchaseSurvey
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.widget.rx.clicks
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.schedulers.Schedulers

object CanvasInterstitial {

    class Controller(bundle: Bundle?) : BaseDataBindingController<ViewModel, PageCanvasBinding>(bundle) {

        override val layoutId: Int = R.layout.page_canvas

        override var shouldSkipBackstack = true

        /**
         * Built lazily from the arguments. When a Canvas argument is present, Presenter uses it as
         * is and does not look anything up by name.
         */
        override val presenter: Presenter by lazy {
            Presenter(
                    args.getString(ARG_CANVAS_NAME) ?: "",
                    args.getSerializable(ARG_CANVAS) as Canvas?,
                    args.getSerializable(ARG_SCREEN_NAME) as ScreenName?
            )
        }

        /**
         * Exit confirmation and purchasing are delegated to ready-made implementations, so only
         * the canvas-specific members are written here.
         */
        override fun viewModel(): ViewModel = object : ViewModel,
                ConfirmExitViewModel by SimpleConfirmExitViewModel(),
                BillingPresenter.ViewModel by BillingPresenter.PurchaseViewModel(this) {

            override val buttonPrimary: Observable<Unit> = dataBinding.buttonPrimary.clicks()
            override val buttonSecondary: Observable<Unit> = dataBinding.buttonSecondary.clicks()
            override val buttonDismiss: Observable<Unit> = dataBinding.buttonDismiss.clicks()
            override val render: Consumer<Canvas> = RxUi.ui { dataBinding.canvas = it }

            // Pops this controller from the router directly, rather than sending a BACK event on
            // the navigation bus as the presenter does elsewhere.
            override fun dismissCanvas() {
                router.popController(this@Controller)
            }
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            disableDrawer()
        }

        companion object {
            private val ARG_CANVAS_NAME = "arg_canvas_name"
            private val ARG_CANVAS = "arg_canvas"
            private val ARG_SCREEN_NAME = "arg_screen_name"

            /**
             * Stores only a name, so Presenter must load the canvas from CanvasDao, and tracking
             * uses the generic canvas screen name.
             */
            fun create(canvasName: String): Controller {
                val bundle = Bundle()
                bundle.putString(ARG_CANVAS_NAME, canvasName)
                bundle.putSerializable(ARG_SCREEN_NAME, ScreenName.CANVAS_GENERIC)
                return Controller(bundle)
            }

            /**
             * Stores the canvas itself, so no lookup is needed, and takes the tracking screen name
             * from the canvas.
             */
            fun create(canvas: KnownCanvas): Controller {
                val bundle = Bundle()
                bundle.putSerializable(ARG_CANVAS, canvas)
                bundle.putSerializable(ARG_SCREEN_NAME, canvas.trackingScreenName)
                return Controller(bundle)
            }
        }
    }

    class Presenter(
            private val canvasName: String,
            private val canvas: Canvas?,
            screenName: ScreenName?
    ) : com.evmemex.Presenter<ViewModel>,
            PresenterResult<Any> by ResultHandler(),
            TrackingPresenter<Canvas> by SimpleTrackingPresenter(screenName) {

        /**
         * The DAOs are injected on first access; featureDao and settingsDao are only read when
         * deciding whether to show the post-purchase survey.
         */
        private val dao: CanvasDao by LazyInjector.instance()
        private val featureDao: FeatureDao by LazyInjector.instance()
        private val settingsDao: SettingsDao by LazyInjector.instance()
        /**
         * Owned by this presenter, so onDestroy destroys it as well.
         */
        private val purchasePresenter = BillingPresenter.Presenter(
            TrackingObject.MobilePurchase.Source.QUICKBUY
        )

        /**
         * Starts as true and is recomputed on each canvas emission. It becomes false only when
         * isDismissible is explicitly false, so a missing config or flag keeps the page
         * dismissable.
         */
        private var isDismissable = true

        override fun onDestroy() {
            super.onDestroy()
            purchasePresenter.onDestroy()
        }

        override fun bind(viewModel: ViewModel, subs: CompositeDisposable) {
            // The result is set as soon as binding starts, before any canvas has loaded.
            setResult(Unit)

            // track we are presented
            subs += track(Single.just(TrackingAction.Presented()))

            // publish() lets the several subscribers below share one DAO lookup, and nothing emits
            // until connect() is called at the end of bind. An empty result becomes an empty
            // optional, which the next step treats as a failed load.
            val canvasObservable
                = (canvas?.let { Observable.just(canvas.toOptional()) }
                    ?: dao.getByName(canvasName).async().map { it.result.toOptional() })
                    .doOnNext { isDismissable = (it.toNullable()?.canvasConfig?.isDismissible != false) }
                    .publish()

            // if we fail to retrieve, dismiss
            subs += canvasObservable.filterNone().subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }

            // when we have canvas, track it and bind to view model
            subs += canvasObservable
                    .filterSome()
                    .doOnNext(::provideTrackable).bind(viewModel.render)

            // Shared so that the deep link chains and the takeUntil in dismiss tracking all use a
            // single subscription to each button.
            val rxCtaPrimary = viewModel.buttonPrimary.share()
            val rxCtaSecondary = viewModel.buttonSecondary.share()
            val viewModelExitEvents = viewModel.pageExitEvents.share()

            // handle dismiss
            subs += viewModel.buttonDismiss.subscribe {
                Bus.Navigation.send(Bus.Navigation.Event.BACK)
            }

            // Each primary tap takes the latest loaded canvas, and taps made before the canvas
            // arrives are dropped by filterSome. The tap is tracked, with the target action added
            // when one is configured. A missing action becomes an empty Maybe, so nothing happens.
            val rxDeeplinkPrimary = rxCtaPrimary
                    .takeLatestFrom(canvasObservable)
                    .filterSome()
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CANVAS_CTA_1)) { canvas ->
                        { canvas.canvasConfig.primaryButtonAction?.let { action -> this[InputIdentifier.ExtraData.TARGET.trackingValue] = action } }
                    }
                    .switchMapMaybe { it.canvasConfig.primaryButtonAction?.let { DeepLink(it).getAction() } ?: Maybe.empty() }
            val rxDeeplinkSecondary = rxCtaSecondary
                    .takeLatestFrom(canvasObservable)
                    .filterSome()
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CANVAS_CTA_2)) { canvas ->
                        { canvas.canvasConfig.secondaryButtonAction?.let { action -> this[InputIdentifier.ExtraData.TARGET.trackingValue] = action } }
                    }
                    .switchMapMaybe { it.canvasConfig.secondaryButtonAction?.let { DeepLink(it).getAction() } ?: Maybe.empty() }
            // Both buttons feed one published stream that has two consumers. Non-purchase actions
            // run their completable on the IO scheduler, auto-dismiss on the main thread when the
            // action is an AutoDismissDeepLink, and retry after errors. Purchase actions pass
            // their cta to BillingPresenter.
            val rxDeeplink = Observable.mergeDelayError(rxDeeplinkPrimary, rxDeeplinkSecondary).publish()

            // handle deeplinks + dismiss on activation
            subs += rxDeeplink
                    .filter { it !is PurchaseDeepLinkAction }
                    .switchMap { deeplink ->
                        deeplink
                                .asCompletable()
                                .subscribeOn(Schedulers.io())
                                .observeOn(AndroidSchedulers.mainThread())
                                .doOnComplete { if (deeplink is AutoDismissDeepLink) viewModel.dismissCanvas() }
                                .onCompleteEmitUnit()
                    }
                    .retry()
                    .subscribe()

            // handle a purchase deeplink activation
            subs += purchasePresenter
                    .bindPurchasing(rxDeeplink
                            .filter { it is PurchaseDeepLinkAction }
                            .map { (it as PurchaseDeepLinkAction).cta }, viewModel)
                    .retry()
                    .switchMap { result ->
                        shouldShowPostPurchaseSurvey(featureDao, settingsDao)
                                .map { result to it }
                    }
                    .subscribe { (result, shouldShowFeedback) ->
                        if (result == BillingPresenter.Presenter.PurchaseResult.SUCCESS) {
                            // Only a SUCCESS result leaves the page. The survey screen is pushed
                            // after the BACK event, and only when shouldShowPostPurchaseSurvey
                            // emits true.
                            Bus.Navigation.send(Bus.Navigation.Event.BACK)
                            if (shouldShowFeedback) {
                                Bus.Navigation.send(Bus.Navigation.Event.GoTo(PostPurchaseSurvey.Controller.createForPostPurchase()))
                            }
                        }
                    }

            // Connected only after both the purchase and the non-purchase subscribers are
            // attached, so no action is missed by either consumer.
            subs += rxDeeplink.connect()

            // track exit
            subs += viewModelExitEvents
                    .filter { isDismissable }
                    .map { Unit }
                    .onNextTrack(TrackingAction.Dismissed())
                    .bind(viewModel.continueExiting)

            // track dismiss
            subs += viewModelExitEvents
                    .takeUntil(Observable.merge(rxCtaPrimary, rxCtaSecondary))
                    .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CANVAS_DISMISS))
                    .subscribe()

            // Connected last so that the failure handler, the render binding and both
            // takeLatestFrom chains are all subscribed first. A canvas passed in through the
            // arguments emits immediately on connect, and isDismissable is set before any exit
            // event is filtered. Exit events reach continueExiting only while isDismissable is
            // true. Dismiss taps are tracked until the first tap on either call-to-action button.
            subs += canvasObservable.connect()
        }
    }

    /**
     * Combines exit confirmation, the base view model and billing with the canvas-specific button
     * streams, the render target and the dismiss callback.
     */
    interface ViewModel : ConfirmExitViewModel, com.evmemex.ViewModel, BillingPresenter.ViewModel {
        val buttonPrimary: Observable<Unit>
        val buttonSecondary: Observable<Unit>
        val buttonDismiss: Observable<Unit>

        val render: Consumer<Canvas>

        /**
         * Called after an auto-dismissing deep link completes, to remove the page without a BACK
         * event.
         */
        fun dismissCanvas()
    }
}
