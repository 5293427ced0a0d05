package com.evmemex.document.actions

import com.evmemex.StringInfo

/**
 * Reports the offline state to the view model as an error.
 */
internal class ChargeCardFlowErrorReporter(private val viewModel: DocumentActions.ViewModel) :
        (Unit) -> Unit {
    override operator fun invoke(trigger: Unit) {
        // The Unit input is ignored; every call emits the same offline error.
        viewModel.errorUi.accept(
                Throwable(StringInfo(com.evmemex.jobs.R.string.offline_state_snackbar_title).toString()))
    }
}
