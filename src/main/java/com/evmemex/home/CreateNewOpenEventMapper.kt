/*
 * Builds a CreateNewOpenEvent whose first argument is always true and whose second is the open
 * flag.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object CreateNewOpenEventMapper : (Boolean) -> HomeEvent.CreateNewOpenEvent {
    override fun invoke(open: Boolean) = HomeEvent.CreateNewOpenEvent(true, open)
}
