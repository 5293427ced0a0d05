/*
 * Maps a click signal, which carries no data, to the INVOICE create-new event.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

object HomeCreateNewInvoice : (Unit) -> HomeEvent.CreateNewEvent {
    override fun invoke(click: Unit): HomeEvent.CreateNewEvent = HomeEvent.CreateNewEvent.INVOICE
}
