package com.evmemex.trackedtime

import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.functions.Consumer

internal class ShowRefreshErrorUi(
        private val viewModel: TrackedTimeListViewModel
): Consumer<Throwable> {

    // Show errors only if the create sheet is not expanded
    override fun accept(e: Throwable) {
        // A null behavior counts as not expanded, so the error is still shown.
        if (viewModel.controller.createSheetBehavior?.state != BottomSheetBehavior.STATE_EXPANDED) {
            viewModel.errorUi.accept(e)
        }

    }

}
