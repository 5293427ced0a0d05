package com.evmemex

import com.evmemex.PresenterResult
import com.evmemex.ResultHandler
import com.evmemex.UiPresenter
import io.reactivex.Observable
import io.reactivex.rxkotlin.ofType

class Presenter :
    UiPresenter<Command, ViewState, ViewEffect, View>(ViewState()), PresenterResult<Boolean> by ResultHandler() {

    init {
        // Starts false so leaving by Cancel, or any close without AcceptTerms, reports false.
        setResult(false)
    }

    override fun workflow(
        command: Observable<Command>,
        viewState: Observable<ViewState>
    ): Observable<Any> {

        // publish shares one upstream subscription between both branches.
        return command.publish { cmd ->
            Observable.mergeArray(
                cmd.ofType<Command.Cancel>().map { ViewEffect.CloseTermsPage },
                cmd.ofType<Command.AcceptTerms>().map {
                    // Set before the close effect is emitted so the result is already true when
                    // the page goes back.
                    setResult(true)
                    ViewEffect.CloseTermsPage
                }
            )
        }
    }

    /**
     * Repeated EnableAcceptTerms from scrolling keeps the state true, so it is safe to receive
     * many times.
     */
    override fun reducer(viewState: ViewState, command: Command): ViewState =
        when (command) {
            is Command.EnableAcceptTerms -> viewState.copy(canAcceptTerms = true)
            else -> viewState
        }
}
