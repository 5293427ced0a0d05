/*
 * Records a feedback screen view through the presenter's tracking each time the stream it is
 * attached to is subscribed; the disposable is unused.
 */
package com.evmemex.page

import com.evmemex.tracking.ScreenName
import com.evmemex.tracking.TrackingScreen
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

internal class FeedbackScreenTracker(private val presenter: Main.Presenter): Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        presenter.tracking.screen(TrackingScreen(ScreenName.FEEDBACK))
    }

}
