/*
 * Writes each TotalState straight into the controller's data binding, which takes care of
 * displaying it.
 */
package com.evmemex.trackedtime

internal class RenderTotalState(
        private val viewModel: TrackedTimeListViewModel
) : (TrackedTimeList.TotalState) -> Unit {
    override fun invoke(
            state: TrackedTimeList.TotalState
    ) {
        viewModel.controller.dataBinding.totalState = state
    }
}
