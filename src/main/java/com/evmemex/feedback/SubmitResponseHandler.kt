package com.evmemex.feedback

import com.evmemex.rx.onCompleteEmit
import io.reactivex.ObservableSource
import okhttp3.ResponseBody
import retrofit2.Response

internal class SubmitResponseHandler(private val presenter: FeedbackForm.Presenter) :
    (Response<ResponseBody>) -> ObservableSource<out FeedbackForm.SideEffect> {

    /**
     * The response is not inspected; any response marks this screen's feedback submitted, then
     * emits HideLoading.
     */
    override fun invoke(response: Response<ResponseBody>) = presenter.dao.markFeedbackSubmitted(presenter.screenId)
        .async()
        .onCompleteEmit(FeedbackForm.SideEffect.HideLoading)
}
