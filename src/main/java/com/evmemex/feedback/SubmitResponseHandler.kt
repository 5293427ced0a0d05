package com.evmemex.feedback

import com.evmemex.rx.onCompleteEmit
import io.reactivex.Observable
import io.reactivex.ObservableSource
import okhttp3.ResponseBody
import retrofit2.HttpException
import retrofit2.Response

internal class SubmitResponseHandler(private val presenter: FeedbackForm.Presenter) :
    (Response<ResponseBody>) -> ObservableSource<out FeedbackForm.SideEffect> {

    /**
     * A successful response marks this screen's feedback submitted, then emits HideLoading;
     * any other response fails, as a failed request does.
     */
    override fun invoke(response: Response<ResponseBody>): ObservableSource<out FeedbackForm.SideEffect> =
        if (!response.isSuccessful) Observable.error<FeedbackForm.SideEffect>(HttpException(response))
        else presenter.dao.markFeedbackSubmitted(presenter.screenId)
        .async()
        .onCompleteEmit(FeedbackForm.SideEffect.HideLoading)
}
