/*
 * Opens a new suggestion ticket tagged as Today feedback by sending a GoTo event on the navigation
 * bus.
 */
package com.evmemex.today

import com.evmemex.helpcenter.OpenTicket
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.rx.Bus

internal object GoToFeedbackTicket : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(OpenTicket.Controller.createSuggest(ZendeskHelper.TicketTag.TODAY_FEEDBACK)))
    }
}
