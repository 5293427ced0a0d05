/*
 * Turns each Unit click signal into ReportType.UNPAID for the unpaid report button.
 */
package com.evmemex.home

import com.evmemex.home.ui.ReportType

internal object UnpaidReportMapper : (Unit) -> ReportType by { ReportType.UNPAID }
