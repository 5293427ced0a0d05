/*
 * Predicate that is true only for the DESTROY_VIEW controller event, compared by equality.
 */
package com.evmemex.document.markaspaid

import com.evmemex.controller.ControllerEvent

internal object MissingBillingNameDestroyCheck : (ControllerEvent) -> Boolean {
    override fun invoke(event: ControllerEvent) = event == ControllerEvent.DESTROY_VIEW
}
