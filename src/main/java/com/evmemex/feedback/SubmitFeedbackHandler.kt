package com.evmemex.feedback

import com.evmemex.network.response.SubmitFeedbackRequest
import io.reactivex.ObservableSource
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

internal class SubmitFeedbackHandler(private val presenter: FeedbackForm.Presenter) :
    (FeedbackForm.State) -> ObservableSource<out FeedbackForm.SideEffect> {
    /**
     * ShowLoading is emitted first. Errors become HideLoading, and completeFeedback runs only
     * after the submit itself completes, so a failed submit leaves the form open.
     */
    override fun invoke(state: FeedbackForm.State) =
        presenter.api.submit(
            SubmitFeedbackRequest(
                presenter.screenId,
                "",
                // Flatten the answers of every question into one list
                state.questions.fold(mutableListOf()) { answers, input ->
                    answers.addAll(input.asAnswer())
                    // The same list is returned each time. For example, questions with 1 and 2
                    // answers give 3 entries; no questions give an empty list.
                    answers
                })
        )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .flatMapObservable(SubmitResponseHandler(presenter))
            .doOnComplete {
                presenter.completeFeedback(FeedbackForm.FeedbackFormResult.FEEDBACK_SUBMITTED)
            }
            .onErrorReturnItem(FeedbackForm.SideEffect.HideLoading)
            .startWith(FeedbackForm.SideEffect.ShowLoading)
}
