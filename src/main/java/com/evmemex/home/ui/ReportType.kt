/*
 * Pairs each of the two report kinds with its own tracking button identifier.
 */
package com.evmemex.home.ui

import com.evmemex.tracking.InputIdentifier

enum class ReportType(val trackingButtonIdentifier: InputIdentifier.Button) {
    OVERDUE(InputIdentifier.Button.REPORT_OVERDUE),
    UNPAID(InputIdentifier.Button.REPORT_UNPAID)
}
