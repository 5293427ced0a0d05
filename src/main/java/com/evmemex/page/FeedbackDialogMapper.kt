/*
 * Shows the feedback dialog and records a feedback screen view on subscribe. If the dialog
 * completes without a choice, it emits -1, which NoResultFilter detects.
 */
package com.evmemex.page

import io.reactivex.Observable
import io.reactivex.functions.Function
import kotlin.Unit

internal class FeedbackDialogMapper(private val presenter: Main.Presenter,
                                    private val viewModel: Main.ViewModel): Function<Unit, Observable<Int>> {
    override fun apply(trigger: Unit) = viewModel.showFeedbackDialog()
            .doOnSubscribe(FeedbackScreenTracker(presenter))
            .defaultIfEmpty(-1)
}
