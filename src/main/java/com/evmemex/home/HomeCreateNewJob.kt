/*
 * Maps a click signal, which carries no data, to the JOB create-new event.
 */
package com.evmemex.home

import com.evmemex.home.ui.HomeEvent

object HomeCreateNewJob : (Unit) -> HomeEvent.CreateNewEvent {
    override fun invoke(click: Unit): HomeEvent.CreateNewEvent = HomeEvent.CreateNewEvent.JOB
}
