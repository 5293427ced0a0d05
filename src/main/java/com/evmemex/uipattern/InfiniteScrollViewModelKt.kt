/*
 * Wires a paging view model's request stream to a page loader. It signals start on each request
 * and end on each loaded page or error, and returns one disposable holding both subscriptions.
 */
package com.evmemex.uipattern

import com.evmemex.rx.bind
import com.evmemex.rx.takeSecond
import io.reactivex.Observable
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.plusAssign
import timber.log.Timber

fun <T> InfiniteScrollViewModel.bindNextPageCalls(
        extraData: Observable<T>?,
        onNextPage: (T) -> Observable<Unit>
): Disposable = CompositeDisposable().also {
    // share() lets the start signal and the loading chain use one upstream subscription.
    val requests = nextPageRequest.share()

    it += requests bind onNextPageRequestStart

    // Without extra data the page requests themselves are passed on
    @Suppress("UNCHECKED_CAST")
    var nextPage: Observable<T> = requests as Observable<T>

    // Each request is combined through takeSecond() with the latest extra value, and
    // withLatestFrom drops requests that arrive before extra has emitted anything.
    extraData?.let { extra ->
        nextPage = requests.withLatestFrom(extra, takeSecond())
    }

    // switchMap drops an in-flight page load when a newer request arrives. On error the end
    // consumer is handed a one-item stream so loading UI can stop, then retry() resubscribes so
    // later requests still load.
    nextPage
            .switchMap(onNextPage)
            .doOnError { Timber.e(it, "Error while loading next page"); onNextPageRequestEnd.apply(Observable.just(Unit)) }
            .retry()
            .let { results -> it += results bind onNextPageRequestEnd }
}
