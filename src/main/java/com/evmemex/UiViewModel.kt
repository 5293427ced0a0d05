package com.evmemex

import io.reactivex.Observable

/**
 * @param C Command
 * @param VS ViewState
 * @param VE View effect
 */
interface UiViewModel<C : Command, VS : ViewState, VE: ViewEffect> : ViewModel {
    val commands: Observable<C>
    val renderViewState: Consumer<VS>
    /**
     * Defaults to Consumer.empty(), so override it to act on view effects.
     */
    val renderViewEffect: Consumer<VE>
        get() = Consumer.empty()
}
