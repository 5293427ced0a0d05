package com.evmemex

import com.evmemex.controller.BaseController
import io.reactivex.Observable
import io.reactivex.disposables.Disposable

/**
 * A [ViewModel] that emits [BaseController.PageResult]s describing the outcome of a page.
 */
interface PageResultViewModel<T> : ViewModel {

    fun connectResults() : Disposable

    /**
     * Declared with out so implementations can expose a subtype of PageResult.
     */
    val pageResults : Observable<out BaseController.PageResult<T>>

}
