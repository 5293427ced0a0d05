/*
 * Opens a help-center ticket screen for a feedback choice, giving suggestions and problem reports
 * their own ticket tags, and navigates there through the bus.
 */
package com.evmemex.page

import com.evmemex.helpcenter.OpenTicket
import com.evmemex.helpcenter.ZendeskHelper
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Bus
import io.reactivex.functions.Consumer

internal object FeedbackTicketConsumer : Consumer<Int> {
    override fun accept(choice: Int) {
        // Any other choice throws IllegalArgumentException, so choices must first pass
        // SuggestOrReportFilter, which allows exactly these two ids.
        val ticketData = when(choice) {
            R.string.feedback_dialog_suggest_improvement -> OpenTicket.Controller.createSuggest(ZendeskHelper.TicketTag.FEATURE_REQUEST)
            R.string.feedback_dialog_report_problem -> OpenTicket.Controller.createReport(ZendeskHelper.TicketTag.REPORT_PROBLEM)
            else -> throw IllegalArgumentException("unsupported page")
        }
        Bus.Navigation.send(Bus.Navigation.Event.GoTo(ticketData))
    }
}
