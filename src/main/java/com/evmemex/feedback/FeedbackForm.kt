/*
 * Shows a feedback survey for one screen id. The presenter reads a cached form from the DAO, and
 * if the last submission is still inside the screen's time window it closes the screen at once.
 * Otherwise it shows loading, fetches the form over the network, stores the first screen and
 * renders each DAO result. The reducer turns nested inputs into one flat list of radio rows, where
 * checking a row unchecks all others. The Controller builds the presenter from its arguments and
 * attaches the adapter, and questionBindingFunc fills each row of the shared radio-button layout.
 */
package com.evmemex.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.core.view.isVisible
import com.evmemex.Command
import com.evmemex.LoadingViewModel
import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import com.evmemex.UiViewModel
import com.evmemex.ViewEffect
import com.evmemex.ViewState
import com.evmemex.app.databinding.ListItemLeftRadioButtonBinding
import com.evmemex.app.databinding.PageFeedbackSurveyBinding
import com.evmemex.controller.BaseViewBindingController
import com.evmemex.datastore.model.FeedbackFormDao
import com.evmemex.datastore.model.FeedbackFormEntity
import com.evmemex.datastore.model.FeedbackScreen
import com.evmemex.datastore.model.FeedbackScreen.Input
import com.evmemex.datastore.model.FeedbackScreenConstants
import com.evmemex.datastore.takeResults
import com.evmemex.di.getDI
import com.evmemex.invoice2goplus.R
import com.evmemex.network.response.SubmitFeedbackRequest
import com.evmemex.network.response.bodyOrThrow
import com.evmemex.network.services.NappyService
import com.evmemex.page.enableToolbarBack
import com.evmemex.rx.Bus
import com.evmemex.rx.onCompleteEmit
import com.evmemex.rx.onErrorComplete
import com.evmemex.rx.takeLatestFrom
import com.evmemex.tracking.InputIdentifier
import com.evmemex.tracking.SimpleTrackingPresenter
import com.evmemex.tracking.TrackingAction
import com.evmemex.tracking.TrackingObject
import com.evmemex.tracking.TrackingPresenter
import com.evmemex.utils.ExceptionUtil
import com.evmemex.widget.AdapterItem2
import com.evmemex.widget.RxDataAdapter2
import com.evmemex.widget.ViewDelegate
import com.evmemex.widget.setText
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.rxkotlin.ofType
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object FeedbackForm {
    sealed class FeedbackFormCommand : Command {

        object Submit : FeedbackFormCommand()

        object FormAlreadySubmitted : FeedbackFormCommand()

        data class RenderForm(val form: FeedbackScreen) : FeedbackFormCommand()

        data class Toggle(val input: RenderableInput, val value: Boolean) : FeedbackFormCommand()

        data class Text(val input: RenderableInput, val value: CharSequence) : FeedbackFormCommand()

    }

    sealed class SideEffect : ViewEffect {

        object ShowLoading : SideEffect()

        object HideLoading : SideEffect()
    }

    data class State(
            val title: CharSequence = "",
            val subtitle: CharSequence = "",
            val actionText: CharSequence = "",
            val questions: List<RenderableInput> = emptyList()
    ) : ViewState

    enum class FeedbackFormResult { FEEDBACK_FORM_NOT_EXIST, FEEDBACK_SUBMITTED }

    interface ViewModel : UiViewModel<FeedbackFormCommand, State, SideEffect>, LoadingViewModel

    /**
     * The tracking screen name is looked up by screenId, and the result reported by
     * completeFeedback goes through the ResultHandler delegate.
     */
    class Presenter(internal val screenId: String) : UiPresenter<FeedbackFormCommand, State, SideEffect, ViewModel>(State()), TrackingPresenter<TrackingObject.Feedback> by SimpleTrackingPresenter(screenName = FeedbackScreenConstants.screenName[screenId]), PresenterResult<FeedbackFormResult> by ResultHandler() {
        internal val api: NappyService = getDI().instanceFromType()
        internal val dao: FeedbackFormDao = getDI().instanceFromType()
        override fun workflow(command: Observable<FeedbackFormCommand>, viewState: Observable<State>): Observable<Any> {
            this.provideTrackable(TrackingObject.Feedback(screenName = screenId))
            // The DAO query is shared so that backendFirstItem and remoteValue use one
            // subscription. replay(1) hands the latest cached row to remoteValue, which subscribes
            // only after the network branch completes, and autoConnect connects on the first
            // subscriber.
            val apiSource = dao.getByScreen(screenId).async().replay(1).autoConnect()
            // Only the first DAO result is tested against the time window, so rows written later
            // never trigger a skip.
            val backendFirstItem = apiSource.take(1).takeResults()
            // The form is skipped while the last submission is still inside the screen's time window
            val skipFeedbackQuestions: (FeedbackFormEntity) -> Boolean = {
                val (feedbackFormTimeWindow, timeUnit) = FeedbackScreenConstants.feedbackFormTimeWindows.getOrElse(screenId) { -1L to TimeUnit.MILLISECONDS }
                TimeUnit.MILLISECONDS.convert(feedbackFormTimeWindow, timeUnit) > System.currentTimeMillis() - it.lastSubmitTimestamp
            }
            // Example with a 7-day window: 604800000 ms is greater than a submission one day ago
            // (86400000 ms), so the screen is skipped. For a screen id missing from the map the
            // window is -1 ms, which is never greater than a non-negative elapsed time, so it
            // never skips.
            val skipQuestions = backendFirstItem
                    .filter(skipFeedbackQuestions)
                    .map<Any> { FeedbackFormCommand.FormAlreadySubmitted }
                    .doOnNext { completeFeedback(FeedbackFormResult.FEEDBACK_SUBMITTED) }

            // Each DAO emission becomes a render value, so the form shown is always the stored
            // copy and never the raw network response.
            val remoteValue = apiSource
                    .takeResults()
                    .map { RenderFormMapper(it) }
            // Any error in the fetch, in bodyOrThrow or in storing the form calls
            // completeFeedback(FEEDBACK_FORM_NOT_EXIST), and the stream completes instead of
            // failing.
            val backendResponse = api.feedbackList(screenId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .flatMapObservable<Any> {
                        val response = it.bodyOrThrow()
                        // first() throws on an empty screen list, and that error takes the same
                        // onErrorComplete path as a network failure. HideLoading is emitted only
                        // once the write completes.
                        return@flatMapObservable dao.putOrReplace(screenId, response.screen.first())
                                .async()
                                .onCompleteEmit(SideEffect.HideLoading)
                    }
                    .onErrorComplete {
                        completeFeedback(FeedbackFormResult.FEEDBACK_FORM_NOT_EXIST)
                    }

            // switchIfEmpty subscribes to the network path only when skipQuestions completes
            // without emitting. The order is then ShowLoading, the fetch and store, HideLoading,
            // and last the stored form.
            val combined = skipQuestions
                    .switchIfEmpty(backendResponse
                            .startWith(SideEffect.ShowLoading)
                            .concatWith(remoteValue)
                    )
            // renderUi pairs each Submit with the latest State, so the handler gets the questions
            // as they are at that moment.
            val workflows = command.publish {
                val renderUi = it
                        .ofType<FeedbackFormCommand.Submit>()
                        .takeLatestFrom(viewState)
                        .onNextTrack(TrackingAction.ButtonTapped(InputIdentifier.Button.CTA_SUBMIT))

                // switchMap drops an in-flight submission when a newer Submit arrives. A completed
                // submission ends the screen through completeFeedback; a failed one leaves it open.
                Observable.mergeArray(
                        renderUi.switchMap { state -> SubmitFeedbackHandler(this).invoke(state) },
                        command.ofType<FeedbackFormCommand.Toggle>().switchMap { toggle ->
                            when (toggle.input) {
                                is RenderableInput.RenderableRadioButton ->
                                    if (toggle.value)
                                        // Checking a plain radio button emits the Toggle for the
                                        // reducer and then a Submit. Unchecking emits only the
                                        // Toggle. A radio-with-comment row never submits on its
                                        // own, which leaves room to type the comment.
                                        Observable.just<Any>(toggle, FeedbackFormCommand.Submit)
                                    else
                                        Observable.just<Any>(toggle)

                                is RenderableInput.RenderbleRadioButtonWithComment ->
                                    Observable.just<Any>(toggle)
                            }
                        }
                )
            }

            // The form-loading chain and the user-command chain run side by side, and their
            // emissions interleave.
            return Observable.merge(combined, workflows)
        }

        /**
         * RenderForm replaces the whole state and starts every row unchecked. A Toggle matches
         * rows by data-class equality, so command.input must equal the current row including its
         * checked and comment fields. Example: Toggle(A(false), true) on [A(false), B(true)] gives
         * [A(true), B(false)].
         */
        override fun reducer(viewState: State, command: FeedbackFormCommand): State {
            return when (command) {
                is FeedbackFormCommand.RenderForm ->
                    State(
                            title = command.form.modalTitle.label,
                            subtitle = command.form.feedbackQuestion.label,
                            questions = flattenInputs(command.form.inputs),
                            actionText = command.form.ctaSubmit.label
                    )

                is FeedbackFormCommand.Toggle ->
                    viewState.copy(questions = viewState.questions.map {
                        // Every non-matching row is unchecked, which makes the flat list behave as
                        // one single-choice group.
                        when (it) {
                            is RenderableInput.RenderableRadioButton -> it.copy(checked = command.input == it && command.value)

                            is RenderableInput.RenderbleRadioButtonWithComment -> it.copy(checked = command.input == it && command.value)
                        }
                    })

                is FeedbackFormCommand.Text ->
                    viewState.copy(questions = viewState.questions.map {
                        // Only the matching radio-with-comment row takes the new text. Plain radio
                        // rows have no comment and pass through unchanged.
                        when (it) {
                            is RenderableInput.RenderbleRadioButtonWithComment -> if (command.input == it) it.copy(
                                    comment = command.value
                            ) else it
                            else -> it
                        }
                    })

                else -> viewState
            }
        }

        /**
         * Recurses into SingleSelection options and drops Comment and unsupported inputs. Example:
         * [RadioButton a, SingleSelection[b, c], Comment] gives [a, b, c], all unchecked.
         */
        private fun flattenInputs(inputs: List<Input>): MutableList<RenderableInput> {
            val renderable = mutableListOf<RenderableInput>()

            inputs.forEach {
                when (it) {
                    is Input.RadioButton -> renderable += RenderableInput.RenderableRadioButton(it, false)
                    is Input.Comment -> Unit
                    is Input.SingleSelection -> renderable += flattenInputs(it.options)
                    is Input.RadiobuttonWithComment -> renderable += RenderableInput.RenderbleRadioButtonWithComment(it, false, "")
                    is Input.NotSupportedInput -> Unit
                }
            }

            return renderable
        }

        /**
         * The result is set before BACK is sent, so it is already in place when the screen is
         * popped.
         */
        internal fun completeFeedback(result: FeedbackFormResult) {
            setResult(result)
            Bus.Navigation.send(Bus.Navigation.Event.BACK)
        }
    }

    /**
     * id comes from the hash of the input id, and both row types share one layout as their
     * viewType.
     */
    sealed class RenderableInput(val id: Long, val viewType: Int) {
        abstract fun asAnswer(): List<SubmitFeedbackRequest.FeedbackAnswer>

        data class RenderableRadioButton(val source: Input.RadioButton, val checked: Boolean) : RenderableInput(source.inputId.hashCode().toLong(), R.layout.list_item_left_radio_button) {
            override fun asAnswer(): List<SubmitFeedbackRequest.FeedbackAnswer> {
                // An unchecked row adds nothing to the request, and a checked one adds a single
                // true answer.
                return if (checked) listOf(SubmitFeedbackRequest.FeedbackAnswer(source.inputId, checked)) else listOf()
            }
        }

        data class RenderbleRadioButtonWithComment(val sauce: Input.RadiobuttonWithComment, val checked: Boolean, val comment: CharSequence) : RenderableInput(
                id = sauce.button.inputId.hashCode().toLong(),
                viewType = R.layout.list_item_left_radio_button
        ) {
            override fun asAnswer(): List<SubmitFeedbackRequest.FeedbackAnswer> {
                // A checked row sends two answers, the button and its comment, and the comment may
                // be empty text.
                return if (checked) listOf(
                        SubmitFeedbackRequest.FeedbackAnswer(sauce.button.inputId, checked),
                        SubmitFeedbackRequest.FeedbackAnswer(sauce.comment.inputId, comment)
                ) else listOf()
            }
        }
    }

    class Controller(bundle: Bundle? = null) : BaseViewBindingController<ViewModel, PageFeedbackSurveyBinding>(bundle) {

        override val toolbarTitle: String = ""

        internal val adapter = RxDataAdapter2<RenderableInput>(
                FeedbackFormViewTypeSelector,
                FeedbackFormViewDelegateFactory,
                FeedbackFormItemIdSelector
        )

        override val presenter: Presenter

        init {
            // A Controller built without a screen id fails when it is constructed.
            val screenId = args.getString(KEY_SCREEN_ID) ?: throw IllegalArgumentException("invalids screen id")
            presenter = Presenter(screenId)
        }

        companion object {

            /**
             * Use this factory so the screen id is in the arguments that init reads.
             */
            fun create(screenId: String): Controller {
                val args = Bundle().apply { putString(KEY_SCREEN_ID, screenId) }
                return Controller(args)
            }
        }

        override fun createViewBinding(inflater: LayoutInflater, container: ViewGroup): PageFeedbackSurveyBinding {
            return PageFeedbackSurveyBinding.inflate(inflater, container, false)
        }

        override fun setupToolbar(toolbar: Toolbar) {
            super.setupToolbar(toolbar)
            enableToolbarBack(toolbar)
        }

        override fun onPostCreateView(view: View) {
            super.onPostCreateView(view)
            // The adapter is attached only after the view binding exists, because it needs the
            // feedbackQuestions view.
            adapter.attach(this, viewBinding.feedbackQuestions)
        }

        override fun viewModel(): ViewModel {
            return FeedbackFormControllerViewModel(this)
        }

    }

    /**
     * Both row types expect a ListItemLeftRadioButtonBinding. Any other delegate is reported
     * through ExceptionUtil.throwIfDebug, and the row is left unbound.
     */
    fun questionBindingFunc(viewDelegate: ViewDelegate, item: AdapterItem2<RenderableInput>) {
        when (val input = item.item) {
            is RenderableInput.RenderableRadioButton -> {
                if (viewDelegate !is ViewDelegate.ViewBinding || viewDelegate.binding !is ListItemLeftRadioButtonBinding) {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${ListItemLeftRadioButtonBinding::class.simpleName}"))
                } else {
                    val secondaryBinding: ListItemLeftRadioButtonBinding = viewDelegate.binding as ListItemLeftRadioButtonBinding
                    secondaryBinding.checkbox.isChecked = input.checked
                    secondaryBinding.checkbox.text = input.source.label
                    // The layout is shared, so a plain radio row must hide the comment container
                    // that a recycled comment row may have shown.
                    secondaryBinding.commentContainer.isVisible = false
                }
            }
            is RenderableInput.RenderbleRadioButtonWithComment -> {
                if (viewDelegate !is ViewDelegate.ViewBinding || viewDelegate.binding !is ListItemLeftRadioButtonBinding) {
                    ExceptionUtil.throwIfDebug(IllegalStateException("Should be ViewDelegate.ViewBinding of ${ListItemLeftRadioButtonBinding::class.simpleName}"))
                } else {
                    val secondaryBinding: ListItemLeftRadioButtonBinding = viewDelegate.binding as ListItemLeftRadioButtonBinding
                    secondaryBinding.checkbox.isChecked = input.checked
                    secondaryBinding.checkbox.text = input.sauce.button.label
                    // The comment field is visible only while its radio button is checked.
                    secondaryBinding.commentContainer.isVisible = input.checked
                    setText(secondaryBinding.comment, input.comment, true)
                }
            }
        }
    }

    /**
     * The arguments key that create writes and init reads.
     */
    private const val KEY_SCREEN_ID = ".screen_id"
}
