/*
 * Does the same job as SimpleInfiniteScrollViewModel, but for RxDataAdapter2. The adapter's
 * next-page requests are exposed, and its footer is toggled on request start and end through
 * RxUi.ui.
 */
package com.evmemex.uipattern

import com.evmemex.Consumer
import com.evmemex.rx.RxUi
import com.evmemex.widget.RxDataAdapter2
import io.reactivex.Observable

class SimpleInfiniteScrollViewModel2(adapter: RxDataAdapter2<*>) : InfiniteScrollViewModel {
    override val nextPageRequest: Observable<Unit> = adapter.nextPageRequests()
    /**
     * Start passes true to show the footer, and end passes false.
     */
    override val onNextPageRequestStart: Consumer<Unit> = RxUi.ui {
        adapter.toggleNextPageFooter(true)
    }
    override val onNextPageRequestEnd: Consumer<Unit> = RxUi.ui {
        adapter.toggleNextPageFooter(false)
    }
}
