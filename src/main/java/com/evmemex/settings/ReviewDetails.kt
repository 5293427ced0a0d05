/*
 * Shows the details of one review: the controller reads a review id from its arguments and builds
 * a presenter that loads that review from the network service when the initial Fetch command runs.
 * The presenter's workflow emits ShowLoading, then either a Success carrying the response or
 * ExitOnError, then HideLoading. The reducer turns Success into a view state holding the response,
 * a formatted invoice and date line and precomputed out-of-5 rating labels. The view model draws
 * that state into the binding and maps each effect to the loading indicator or to back navigation,
 * while every tracking call is forwarded to a delegate bound to this screen.
 */
package com.evmemex.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import com.evmemex.Consumer
import com.evmemex.LoadingViewModel
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.UiPresenter
import com.evmemex.UiViewModel
import com.evmemex.app.databinding.PageReviewDetailBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.di.getDI
import com.evmemex.formatShort
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.GetReviewDetailsResponse
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.RxUi
import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.Trackable
import com.evmemex.tracking.TrackingElementAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.uipattern.SimpleLoadingViewModel
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

object ReviewDetails {

    /**
     * Fetch is the presenter's initial command and starts the request; Success carries the parsed
     * response into the reducer.
     */
    sealed class Command : com.evmemex.Command {
        object Fetch: Command()
        data class Success(val data: GetReviewDetailsResponse): Command()
    }

    /**
     * Build this through create(id), because the init block requires the review id in the
     * arguments and throws otherwise.
     */
    class Controller(
            args: Bundle? = null
        ) : BaseViewBindingController<ViewModel, PageReviewDetailBinding>(args) {

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun createViewBinding(
            inflater: LayoutInflater,
            container: ViewGroup
        ): PageReviewDetailBinding {
            return PageReviewDetailBinding.inflate(inflater, container, false)
        }

        override val presenter: Presenter
        /**
         * The presenter is created when the controller is constructed, so a missing ".review_id"
         * fails at once with an IllegalArgumentException carrying the message below.
         */
        init {
            presenter = Presenter(
                requireNotNull(this.args.getString(".review_id")) {
                    "Review id is not set. Please use Controller.create(reviewId) method"
                }
            )
        }

        /**
         * activity!! throws if the view model is requested while the controller has no activity.
         */
        override fun viewModel(): ViewModel = object: ViewModel, LoadingViewModel by SimpleLoadingViewModel(
            activity!!
        ) {

            // The view sends no commands of its own; Fetch arrives only through the presenter's
            // initial command list.
            override val commands: Observable<Command> = Observable.empty()

            override val renderViewState: Consumer<ViewState> = RxUi.ui {
                val replies = viewBinding

                // Nothing is drawn until a Success has filled data, so the initial empty state
                // leaves the views as the layout defines them.
                it.data?.review?.let { reviewDetails ->
                    replies.reviewsOwner.text = reviewDetails.reviewer.clientName

                    replies.overallRatings.text = reviewDetails.starRating.toString()
                    // The structured block is hidden when there are no structured ratings, so the
                    // let below is the only place its views are filled.
                    replies.structureContainer.visibility = if (reviewDetails.structuredRatings != null) View.VISIBLE else View.GONE
                    replies.reviewInvoiceDate.text = it.invoiceDateString
                    replies.comments.text = reviewDetails.comment

                    reviewDetails.structuredRatings?.let { reviewRatings ->
                        replies.ratingComms.rating = reviewRatings.communication.toFloat()
                        // These labels come from the precomputed ViewState fields, not from
                        // reviewRatings directly.
                        replies.ratingNumberComms.text = it.ratingNumberComms
                        replies.ratingNumberSpeed.text = it.ratingNumberSpeed
                        replies.ratingNumberQuality.text = it.ratingNumberQuality
                        replies.ratingNumberValue.text = it.ratingNumberValue
                        replies.ratingNumberProff.text = it.ratingNumberProff

                        replies.ratingSpeed.progress = reviewRatings.punctuality.toInt()
                        replies.ratingQuality.progress = reviewRatings.quality.toInt()
                        replies.ratingValue.progress = reviewRatings.value.toInt()
                        replies.ratingProff.progress = reviewRatings.professionalism.toInt()
                    }
                }
            }

            override val renderViewEffect: Consumer<ViewEffect> = RxUi.ui {
                when (it) {
                    ViewEffect.ShowLoading ->
                        showLoading()
                    ViewEffect.HideLoading ->
                        hideLoading()
                    // Any failed load leaves the page through a back event on the navigation bus.
                    ViewEffect.ExitOnError ->
                        Bus.Navigation.send(Bus.Navigation.Event.BACK)
                }
            }
        }

        companion object {
            /**
             * The key written here must match the one the init block reads.
             */
            fun create(id: String): Controller {
                val args = Bundle()
                args.putString(".review_id", id)
                return ReviewDetails.Controller(
                    args
                )
            }
        }
    }

    class Presenter(private val reviewId: String) : UiPresenter<Command, ViewState, ViewEffect, ViewModel>(
        ViewState(), listOf(Command.Fetch)
    ),
        TrackingPresenter<TrackingObject> {

        /**
         * Every tracking override below forwards to this delegate, which holds the screen name
         * used for tracking.
         */
        private val trackingDelegate =
            SimpleTrackingPresenter<TrackingObject>(ScreenName.PROFILE_READ_REVIEWS_DETAILS, true)

        val api = getDI().instance<NappyService>()

        override fun workflow(
            command: Observable<Command>,
            viewState: Observable<ViewState>
        ): Observable<Any> {
            return command.publish { commands ->
                commands.ofType(Command.Fetch::class.java).flatMap {
                    // The trackable is set before trackScreen, and both run each time a Fetch
                    // arrives, before the request starts.
                    provideTrackable(TrackingObject.ProfileReadReview())
                    trackScreen()

                    // bodyOrThrow throws inside map, so a bad response goes the same way as a
                    // network error: onErrorReturn turns it into ExitOnError. The flatMap adds
                    // HideLoading after either outcome and startWith puts ShowLoading first,
                    // giving ShowLoading, result, HideLoading. The request runs on the io
                    // scheduler and results are delivered on the main thread.
                    api.getReviewDetails(reviewId)
                        .toObservable()
                        .map {
                            // The casts to Any let commands and view effects share one stream.
                            Command.Success(it.bodyOrThrow()) as Any
                        }
                        .onErrorReturn {
                            ViewEffect.ExitOnError as Any
                        }
                        .flatMap {
                            Observable.just(it, ViewEffect.HideLoading)
                        }
                        .startWith(ViewEffect.ShowLoading as Any)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                }
            }
        }

        /**
         * Only Success changes the state; Fetch and any other command return it unchanged.
         */
        override fun reducer(viewState: ViewState, command: Command): ViewState {
            return when (command) {
                is Command.Success -> {
                    // Reviews tied to an invoice show the invoice number before the date
                    val invoiceName = command.data.review.invoice?.let {
                        "${StringInfo(
                            R.string.invoice_label_number,
                            command.data.review.invoice!!.name
                        )} ${StringInfo(
                            com.evmemex.jobs.R.string.interpunct
                        )} ${command.data.review.createdTime.formatShort(
                            Locales.app
                        )}"
                    } ?: command.data.review.createdTime.formatShort(
                        Locales.app
                    )

                    // copy builds a new ViewState, so the rating labels, which are computed when a
                    // ViewState is constructed, are recalculated from the new data.
                    viewState.copy(data = command.data,invoiceDateString = invoiceName)
                }
                else -> viewState
            }
        }

        override val screenName: ScreenName
            get() = trackingDelegate.screenName


        /**
         * with(trackingDelegate) makes the delegate the receiver, so the inner call resolves to
         * the delegate's extension instead of calling this override again; the overloads below use
         * the same pattern.
         */
        override fun <T> Observable<T>.onNextTrack(
            trackingAction: TrackingElementAction,
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
        ): Observable<T> = with(trackingDelegate) {
            onNextTrack(
                trackingAction,
                extraTrackingObjectGenerator,
                extraDataMapping
            )
        }

        override fun <T> Observable<T>.onNextTrack(
            extraTrackingObjectGenerator: ((T) -> Single<Trackable>)?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?,
            trackingActionGenerator: (T) -> TrackingElementAction
        ): Observable<T> = with(trackingDelegate) {
            onNextTrack(
                extraTrackingObjectGenerator,
                extraDataMapping,
                trackingActionGenerator
            )
        }

        override fun <T> Observable<T>.onNextTrackWithNetworkInfo(
            currentConnection: Single<Boolean>,
            trackingAction: (T) -> TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: ((T) -> (MutableMap<String, Any>.() -> Unit))?
        ): Observable<T> = with(trackingDelegate) {
            onNextTrackWithNetworkInfo(
                currentConnection,
                trackingAction,
                extraTrackingObject,
                extraDataMapping
            )
        }

        /**
         * Stores the trackable on the delegate, which the workflow relies on before calling
         * trackScreen.
         */
        override fun provideTrackable(element: TrackingObject) {
            trackingDelegate.provideTrackable(element)
        }

        override fun track(
            trackingAction: Single<TrackingElementAction>,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: MutableMap<String, Any>.() -> Unit
        ): Disposable = with(trackingDelegate) {
            track(trackingAction, extraTrackingObject, extraDataMapping)
        }

        override fun trackAction(
            trackingAction: TrackingElementAction,
            extraTrackingObject: Single<Trackable>?,
            extraDataMapping: MutableMap<String, Any>.() -> Unit
        ): Disposable = with(trackingDelegate) {
            trackAction(trackingAction, extraTrackingObject, extraDataMapping)
        }

        override fun trackScreen() {
            trackingDelegate.trackScreen()
        }
    }

    /**
     * ExitOnError stands for any failure in the fetch chain, whether it happens in the network
     * call or in reading the response body.
     */
    sealed class ViewEffect : com.evmemex.ViewEffect {
        object ExitOnError: ViewEffect()
        object ShowLoading : ViewEffect()
        object HideLoading : ViewEffect()
    }

    interface ViewModel : com.evmemex.ViewModel,
        UiViewModel<Command, ViewState, ViewEffect>,
        LoadingViewModel

    /**
     * Both fields have defaults, so the presenter's starting ViewState() has no data.
     */
    data class ViewState(
        val data: GetReviewDetailsResponse? = null,
        val invoiceDateString: CharSequence = ""
    ) : com.evmemex.ViewState {
        /**
         * Each label is fixed when the state is constructed: a missing review or structured rating
         * gives 0, and toInt truncates, so a rating of 4.6 is shown as 4 out of 5.
         */
        val ratingNumberComms: StringInfo = StringInfo(
            R.string.structured_reviews_cells_rating_out_of_5,
            data?.review?.structuredRatings?.communication?.toInt() ?: 0
        )
        val ratingNumberSpeed: StringInfo =  StringInfo(
            R.string.structured_reviews_cells_rating_out_of_5,
            data?.review?.structuredRatings?.punctuality?.toInt() ?: 0
        )
        val ratingNumberQuality: StringInfo = StringInfo(
            R.string.structured_reviews_cells_rating_out_of_5,
            data?.review?.structuredRatings?.quality?.toInt() ?: 0
        )
        val ratingNumberValue: StringInfo = StringInfo(
            R.string.structured_reviews_cells_rating_out_of_5,
            data?.review?.structuredRatings?.value?.toInt() ?: 0
        )
        val ratingNumberProff: StringInfo = StringInfo(
            R.string.structured_reviews_cells_rating_out_of_5,
            data?.review?.structuredRatings?.professionalism?.toInt() ?: 0
        )
    }
}
