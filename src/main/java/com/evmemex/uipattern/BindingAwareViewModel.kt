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
