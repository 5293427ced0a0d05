/*
 * Adapts the presenter's reducer to a function type, handing each state and command pair to it
 * unchanged.
 */
package com.evmemex.document.email

class ReducerFunction(
        private val presenter: InAppEmail.Presenter
) : (InAppEmail.ViewState, InAppEmail.Command) -> InAppEmail.ViewState {

    override fun invoke(state: InAppEmail.ViewState, command: InAppEmail.Command): InAppEmail.ViewState =
            presenter.reducer(state, command)
}
