/*
 * Toggles the today bottom sheet's state each time it is invoked.
 */
package com.evmemex.page

class HomeFlipTodayStateAction(private val owner: HomeControllerViewModel) : Function1<Unit, Unit> {

    override fun invoke(p1: Unit) {
        owner.controller.todaySheetBehavior.flipState()
    }
}
