/*
 * Turns each Unit click signal into ReportType.OVERDUE for the overdue report button.
 */
package com.evmemex.home

import com.evmemex.home.ui.ReportType

internal object OverdueReportMapper : (Unit) -> ReportType by { ReportType.OVERDUE }
