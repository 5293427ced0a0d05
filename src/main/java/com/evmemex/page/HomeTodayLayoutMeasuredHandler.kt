/*
 * Combines measured heights with a computed peek height for the today sheet, passing the first two
 * values through unchanged.
 */
package com.evmemex.page

import io.reactivex.functions.Function

class HomeTodayLayoutMeasuredHandler(private val owner: HomeControllerViewModel) : Function<Pair<Int, Int>, Triple<Int, Int, Int>> {

    override fun apply(pair: Pair<Int, Int>): Triple<Int, Int, Int> {
        val (currentHeight, headerHeight) = pair
        // Example: root 1000, search bar top 100, actions top 50 and actions height 200 give 650.
        val peekHeight = owner.controller.dataBinding.root.height -
                owner.controller.dataBinding.searchBar.root.top -
                owner.controller.dataBinding.actions.top -
                owner.controller.dataBinding.actions.height
        return Triple(currentHeight, headerHeight, peekHeight)
    }
}
