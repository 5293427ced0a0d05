package com.evmemex.uipattern

import com.evmemex.ViewModel

import io.reactivex.Observable

interface BindingAwareViewModel : ViewModel {

    /**
     * Drops every item emitted before bindingNotification first emits.
     */
    fun <T> Observable<T>.skipUntilDataBinding(): Observable<T> = skipUntil(bindingNotification)

    val bindingNotification: Observable<Unit>

}

/**
 * Drops every item until data has emitted and the data binding that shows it has completed, so the
 * view's own first render is not taken for an edit.
 */
fun <T> Observable<T>.waitForDataBinding(viewModel: BindingAwareViewModel, data: Observable<*>): Observable<T> =
    skipUntil(data.take(1).switchMap { viewModel.bindingNotification.take(1) })
