/*
 * Expands the controller's create bottom sheet whenever a Unit event arrives; if
 * createSheetBehavior is null, nothing happens.
 */
package com.evmemex.trackedtime

import com.google.android.material.bottomsheet.BottomSheetBehavior

internal class ExpandCreateSheet(
        private val viewModel: TrackedTimeListViewModel
) : (Unit) -> Unit {
    override fun invoke(event: Unit) {
        viewModel.controller.run {
            createSheetBehavior?.state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
