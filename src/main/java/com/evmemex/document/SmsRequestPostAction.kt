/*
 * Ignores the incoming pair and starts the presenter's post-message action for the view model. It
 * adds the returned Disposable to the shared CompositeDisposable so that it is disposed along with
 * it.
 */
package com.evmemex.document

import com.evmemex.uipattern.MessagingViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign

private class SmsRequestPostAction(
        private val disposable: CompositeDisposable,
        private val presenter: SimpleDocumentMessagingPresenter,
        private val viewModel: MessagingViewModel
) : (Pair<*, *>?) -> Unit {
    override fun invoke(p: Pair<*, *>?) {
        disposable += presenter.postMessageAction(viewModel)
    }
}
