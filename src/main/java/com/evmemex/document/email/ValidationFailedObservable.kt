/*
 * On a validation failure, returns the view model's validation error dialog stream cast to Any,
 * tracking a Presented action at each subscription; the failure's contents are not read.
 */
package com.evmemex.document.email

import io.reactivex.Observable
import io.reactivex.ObservableSource

class ValidationFailedObservable(
        private val viewModel: InAppEmail.ViewModel,
        private val presenter: InAppEmail.Presenter
) : (SendDocumentWorkflow.Result.ValidationFailed) -> ObservableSource<Any> {

    override fun invoke(t: SendDocumentWorkflow.Result.ValidationFailed)
            : ObservableSource<Any> =
            viewModel.showValidationErrorDialog.cast(Any::class.java)
                    .doOnSubscribe(ShowValidationErrorTracker(presenter))
}
