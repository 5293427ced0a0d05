/*
 * Predicate that passes a Unit event only while controller.forBottomSheet is true.
 */
package com.evmemex.today

import kotlin.Unit

class MinimizeVisibleFilter(private val controller: Today.Controller) : (Unit) -> Boolean{
    override fun invoke(event: Unit): Boolean {
        return controller.forBottomSheet
    }

}
