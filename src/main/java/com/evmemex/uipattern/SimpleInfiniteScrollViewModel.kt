/*
 * Adapts an RxDataAdapter to InfiniteScrollViewModel. Next-page requests come from the adapter,
 * and the start and end consumers show or hide its footer through RxUi.ui wrappers.
 */
package com.evmemex.uipattern

import com.evmemex.Consumer
import com.evmemex.rx.RxUi
import com.evmemex.widget.RxDataAdapter
import io.reactivex.Observable

class SimpleInfiniteScrollViewModel(adapter: RxDataAdapter<*, *>) : InfiniteScrollViewModel {
    override val nextPageRequest: Observable<Unit> = adapter.nextPageRequests()
    /**
     * Start and end are meant to be called as a pair.
     */
    override val onNextPageRequestStart: Consumer<Unit> = RxUi.ui {
        adapter.toggleNextPageFooter(true)
    }
    override val onNextPageRequestEnd: Consumer<Unit> = RxUi.ui {
        adapter.toggleNextPageFooter(false)
    }
}
