/*
 * Turns user taps on print, email, open-in or PDF export into a render-then-act pipeline. Each tap
 * is tracked once, then split three ways: if the user is allowed and online the presenter
 * downloads and prepares the document, if allowed but offline an offline snackbar is shown, and if
 * not allowed a deep link for the gating feature is executed. The render branch shows loading,
 * asks the presenter for a file or email intent, pairs it with the triggering input and routes it
 * to the matching view-model consumer. Errors are reported and the stream is retried so later taps
 * keep working.
 */
package com.evmemex.renderable

import android.content.Intent
import com.evmemex.ErrorViewModel
import com.evmemex.LoadingViewModel
import com.evmemex.StringInfo
import com.evmemex.jobs.R
import io.reactivex.Observable
import java.io.File
import com.evmemex.datastore.model.CanvasDao
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.Feature
import com.evmemex.growth.getDeepLinkFor
import com.evmemex.network.RxNetwork
import com.evmemex.network.filterConnected
import com.evmemex.network.filterNotConnected
import com.evmemex.renderable.RenderablePresenter.Action.EMAIL
import com.evmemex.renderable.RenderablePresenter.Action.EXPORT_PDF
import com.evmemex.renderable.RenderablePresenter.Action.OPEN_IN
import com.evmemex.renderable.RenderablePresenter.Action.PRINT
import com.evmemex.rx.Quad
import com.evmemex.rx.bind
import com.evmemex.rx.toPair
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.TrackingAction
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

/**
 * Presenter interface to handle a renderable.
 * The renderable is rendered to a local cache file, and
 * then the file can be printed, or sent out as email, etc
 */
interface RenderablePresenter<in VM, in Input, out Output>
  where VM : LoadingViewModel, VM : ErrorViewModel, VM : RenderableViewModel {

  /**
   * Shown through showLoading for every input that enters the render stream; implementations may
   * override it.
   */
  val loadingMessage: CharSequence
    get() = StringInfo(R.string.loading_dot_dot_dot)

  /**
   * Step 1: downloads the pdf
   */
  fun bindPdfDownload(input: Observable<@UnsafeVariance Input>): Observable<@UnsafeVariance Output>

  /**
   * Step 2: saves the pdf as a local file
   */
  fun toFile(input: Observable<@UnsafeVariance Output>, vm: VM): Observable<File>

  /**
   * Used only by the EMAIL action in place of toFile; its output is later cast to Intent, so it
   * must emit Intent instances.
   */
  fun toEmailIntent(file: Observable<@UnsafeVariance Output>, vm: VM): Observable<Intent>

  /**
   * Called with every error raised in the render stream, after loading has been hidden and the
   * generic error has been posted.
   */
  val handleSignedPdfNotFound: (Throwable) -> Unit

  /**
   * Invoked with the rendered file just before it is passed to the view model's printFile.
   */
  val postPrintAction: (response: File, vm: ErrorViewModel) -> Unit

  /**
   * Receives the original tap input, not the intent, before the default email app is looked up.
   */
  val postEmailAction: (response: Any, vm: ErrorViewModel) -> Unit

  /**
   * EMAIL renders through toEmailIntent and the others through toFile; OPEN_IN and EXPORT_PDF end
   * in the same openInFromFile consumer.
   */
  enum class Action { PRINT, EMAIL, OPEN_IN, EXPORT_PDF }

}

/**
 * The when is exhaustive, so adding an Action constant fails to compile until it gets a tracking
 * button here.
 */
private fun RenderablePresenter.Action.toTrackingInputIdentifier(): InputIdentifier.Button =
        when (this) {
            EMAIL -> InputIdentifier.Button.EMAIL
            PRINT -> InputIdentifier.Button.PRINT
            OPEN_IN -> InputIdentifier.Button.OPEN_IN
            EXPORT_PDF -> InputIdentifier.Button.EXPORT_PDF
        }

/**
 * Produces one RenderablePresenterWithResult per prepared output, tagged with the latest input,
 * and hides loading on the main thread once it arrives.
 */
private fun <VM, Input, Output> Observable<Input>.toRenderableActionStream(
        action: RenderablePresenter.Action, renderablePresenter: RenderablePresenter<VM, Input, Output>, viewModel: VM
): Observable<RenderablePresenterWithResult>
        where VM : LoadingViewModel,
              VM : ErrorViewModel,
              VM : RenderableViewModel {
    // share() makes the download and the withLatestFrom pairing below use one upstream
    // subscription, so they do not each trigger showLoading.
    val inputStream = doOnNext { viewModel.showLoading(renderablePresenter.loadingMessage) }
            .share()
    return renderablePresenter.bindPdfDownload(inputStream)
            .let {
                // Picks the second step by action; the result type differs (Intent vs File), which
                // is why RenderablePresenterWithResult stores it as Any.
                when (action) {
                    EMAIL -> renderablePresenter.toEmailIntent(it, viewModel)
                    PRINT, OPEN_IN, EXPORT_PDF -> renderablePresenter.toFile(it, viewModel)
                }
            }
            .withLatestFrom(inputStream, toPair())
            .map { (result, value) -> RenderablePresenterWithResult(renderablePresenter, result, value as Any) }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { viewModel.hideLoading() }
}

/**
 * Casts each result to the type its action produced and binds it to the view-model consumer; the
 * returned Disposable ends that binding.
 */
private fun <VM> Observable<RenderablePresenterWithResult>.bindActionStream(
        action: RenderablePresenter.Action, viewModel: VM, trackingProvider: ((TrackingAction, ((MutableMap<String, Any>) -> Unit)?) -> Unit)?
): Disposable
        where VM : LoadingViewModel,
              VM : ErrorViewModel,
              VM : RenderableViewModel =
        when (action) {
            // switchMap drops a pending email-app lookup when a newer result arrives; the intent
            // itself is forwarded whether or not an app id was found.
            RenderablePresenter.Action.EMAIL ->
                doOnNext { it.presenter.postEmailAction(it.input, viewModel) }
                        .switchMap { result ->
                            (result.result as Intent).let { intent ->
                                viewModel.defaultEmailApp(intent)
                                        .doOnSuccess { optional ->
                                            optional.value?.also { appId ->
                                                trackingProvider?.invoke(TrackingAction.ButtonTapped(InputIdentifier.Button.EMAIL_APP)) {
                                                    // Tracking for the email app is sent only when
                                                    // defaultEmailApp resolved a package name.
                                                    it[InputIdentifier.ExtraData.EMAIL_APP_ID.trackingValue] = appId
                                                }
                                            }
                                        }
                                        // request code paired with the email intent
                                        .map { Pair(63666, intent) }
                                        .toObservable()
                            }
                        }
                        .let { bind(it, viewModel.emailFromIntent) }
            // The side effect runs before the map, so postPrintAction sees each file before
            // printFile does.
            RenderablePresenter.Action.PRINT ->
                doOnNext { it.presenter.postPrintAction(it.result as File, viewModel) }
                        .map { it.result as File }
                        .let { bind(it, viewModel.printFile) }
            // Both actions hand the file to the open-in flow; there is no separate export
            // consumer.
            RenderablePresenter.Action.OPEN_IN, RenderablePresenter.Action.EXPORT_PDF ->
                map { it.result as File }
                        .let { bind(it, viewModel.openInFromFile) }
        }

/**
 * Fans one shared tap stream into render, offline and deep-link branches and collects their
 * subscriptions in one CompositeDisposable.
 */
private fun <VM, Input, Output> Observable<Quad<Boolean, Feature?, Input, RenderablePresenter<VM, Input, Output>>>.bindRenderableActionWith(
        action: RenderablePresenter.Action, trackingProvider: ((TrackingAction, ((MutableMap<String, Any>) -> Unit)?) -> Unit)?, rxNetwork: RxNetwork, canvasDao: CanvasDao, viewModel: VM
): Disposable
        where VM : LoadingViewModel,
              VM : ErrorViewModel,
              VM : RenderableViewModel {
    // Disposing this container stops all three branches together.
    val disposable = CompositeDisposable()
    // Tracking runs in doOnNext before share(), so a tap is logged once no matter how many
    // branches consume it.
    val completeStream = this
            .doOnNext { trackingProvider?.invoke(TrackingAction.ButtonTapped(action.toTrackingInputIdentifier()), null) }
            .share()

    // render
    disposable += completeStream
            .filter { (allowed, _, _, _) -> allowed }
            .filterConnected(rxNetwork)
            .map { (_, _, input, presenter) -> input to presenter }
            .switchMap { (input, presenter) ->
                Observable.just(input)
                        .toRenderableActionStream(action, presenter, viewModel)
                        .doOnError {
                            // The error still propagates out of the switchMap after these steps;
                            // the retry below then resubscribes to the shared tap stream.
                            viewModel.hideLoading()
                            // The user sees a generic message built from a string resource, while
                            // the real cause only goes to the log and the presenter.
                            viewModel.errorUi.accept(Throwable(StringInfo(com.evmemex.datastore.R.string.generic_error).toString()))
                            Timber.e(it)
                            // Runs for every render error, not only for a missing signed PDF.
                            presenter.handleSignedPdfNotFound(it)
                        }
            }
            .retry()
            .bindActionStream(action, viewModel, trackingProvider)

    // not connected
    disposable += completeStream
            .filter { (allowed, _, _, _) -> allowed }
            .filterNotConnected(rxNetwork)
            .map {
                // Emits a title/message pair for the offline snackbar; the tap's input and
                // presenter are ignored here.
                StringInfo(R.string.offline_state_snackbar_title) to
                        StringInfo(R.string.offline_state_snackbar_generic_message)
            }
            .subscribe { viewModel.offlineErrorUi.accept(it) }

    // deep link
    disposable += completeStream
            .filter { (allowed, feature, _, _) -> !allowed && feature != null }
            .switchMap { (_, feature, _, _) -> canvasDao.getDeepLinkFor(feature!!) }
            .subscribe { it.executeAction() }

    // A tap with allowed false and a null feature matches none of the filters and is silently
    // dropped.
    return disposable
}

/**
 * Attaches the same presenter to every (allowed, feature, input) triple before wiring the
 * branches.
 */
fun <VM, Input, Output> Observable<out Triple<Boolean, Feature?, Input>>.bindRenderableAction(
        action: RenderablePresenter.Action, renderablePresenter: RenderablePresenter<VM, Input, Output>, trackingProvider: ((TrackingAction, ((MutableMap<String, Any>) -> Unit)?) -> Unit)?, rxNetwork: RxNetwork, canvasDao: CanvasDao, viewModel: VM
): Disposable
        where VM : LoadingViewModel,
              VM : ErrorViewModel,
              VM : RenderableViewModel =
        map { Quad(it.first, it.second, it.third, renderablePresenter) }
                .bindRenderableActionWith(action, trackingProvider, rxNetwork, canvasDao, viewModel)


/**
 * Builds a fresh DocumentRenderablePresenter from each emitted type and id, using Unit as its
 * input and output.
 */
fun <VM> Observable<Quad<Boolean, Feature?, DocumentType, String>>.bindDocumentRenderableAction(
        action: RenderablePresenter.Action, trackingProvider: ((TrackingAction, ((MutableMap<String, Any>) -> Unit)?) -> Unit)?, rxNetwork: RxNetwork, canvasDao: CanvasDao, viewModel: VM
): Disposable
        where VM : LoadingViewModel,
              VM : ErrorViewModel,
              VM : RenderableViewModel =
        map { (allowed, feature, type, id) -> Quad<Boolean, Feature?, Unit, RenderablePresenter<VM, Unit, Unit>>(allowed, feature, Unit, DocumentRenderablePresenter(type, id)) }
                .bindRenderableActionWith(action, trackingProvider, rxNetwork, canvasDao, viewModel)
