/*
 * Sums up the overdue and unpaid document lists into report data: each list's size and the total
 * of its outstanding balances.
 */
package com.evmemex.today

import com.evmemex.datastore.model.Document
import com.evmemex.today.Today.ViewState

import kotlin.Pair

private object ReportBuilder : (Pair<List<Document>, List<Document>>) -> ViewState.ReportData {

    override fun invoke(pair: Pair<List<Document>, List<Document>>): ViewState.ReportData {
        val (overdue, unpaid) = pair

        // Unlike CountAndSum, these sums include every document whatever its currency, and
        // isVisible starts as false.
        return ViewState.ReportData(
            overdueCount = overdue.size,
            overdueAmount = overdue.sumOf { it.calculation.payments.outstandingBalance },
            unpaidCount = unpaid.size,
            unpaidAmount = unpaid.sumOf { it.calculation.payments.outstandingBalance },
            isVisible = false
        )
    }
}
