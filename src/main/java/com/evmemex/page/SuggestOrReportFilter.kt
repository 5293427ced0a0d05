/*
 * Passes only the two feedback choices that FeedbackTicketConsumer handles; any other choice would
 * make it throw.
 */
package com.evmemex.page

import com.evmemex.invoice2goplus.R
import io.reactivex.functions.Predicate

internal object SuggestOrReportFilter: Predicate<Int> {
    override fun test(choice: Int) = choice == R.string.feedback_dialog_suggest_improvement
            || choice == R.string.feedback_dialog_report_problem

}
