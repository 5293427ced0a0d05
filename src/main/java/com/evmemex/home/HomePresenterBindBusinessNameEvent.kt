/*
 * Wraps a business name string in a HomeEvent.BusinessNameEvent, passing the text through as
 * given.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

internal object HomePresenterBindBusinessNameEvent : (String) -> HomeEvent.BusinessNameEvent {
    override fun invoke(businessName: String): HomeEvent.BusinessNameEvent {
        return HomeEvent.BusinessNameEvent(businessName)
    }
}
