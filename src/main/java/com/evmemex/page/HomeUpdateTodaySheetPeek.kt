/*
 * Applies a peek height to the today sheet and pads the content container's bottom by the same
 * amount, keeping its other padding.
 */
package com.evmemex.page

class HomeUpdateTodaySheetPeek(private val owner: HomeControllerViewModel) : Function1<Int, Unit> {

    override fun invoke(peekHeight: Int) {
        owner.controller.todaySheetBehavior.updatePeekHeight(peekHeight)
        owner.controller.dataBinding.contentContainer.apply {
            setPadding(paddingLeft, paddingTop, paddingRight, peekHeight)
        }
    }
}
