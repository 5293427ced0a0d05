/*
 * Discards any error and returns the stored view state observable to continue from, the same one
 * every time.
 */
package com.evmemex.client

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal class ViewStateSourceOnError(private val viewStateSources: Observable<ClientListPresenter.ViewState>) :
    (Throwable) -> ObservableSource<out ClientListPresenter.ViewState> {

    override fun invoke(e: Throwable) = viewStateSources
}
