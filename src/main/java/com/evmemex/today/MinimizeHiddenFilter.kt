/*
 * Predicate that passes a Unit event only while controller.forBottomSheet is false.
 */
package com.evmemex.today

import kotlin.Unit

class MinimizeHiddenFilter(private val controller: Today.Controller) : (Unit) -> Boolean {
    override fun invoke(event: Unit): Boolean {
        return controller.forBottomSheet.not()
    }
}
