/*
 * Paging contract: a page-request stream plus consumers signalled when each page load starts and
 * ends.
 */
package com.evmemex.uipattern

import com.evmemex.Consumer
import com.evmemex.ViewModel
import io.reactivex.Observable

interface InfiniteScrollViewModel : com.evmemex.ViewModel {
    val nextPageRequest: Observable<Unit>
    val onNextPageRequestStart: Consumer<Unit>
    val onNextPageRequestEnd: Consumer<Unit>
}
