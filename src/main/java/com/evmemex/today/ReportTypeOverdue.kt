/*
 * Maps any Unit event to ReportType.OVERDUE; the object is private, so it is usable only within
 * this file.
 */
package com.evmemex.today

import com.evmemex.home.ui.ReportType
import kotlin.Unit

private object ReportTypeOverdue :
    ((Unit) -> ReportType) {
    override operator fun invoke(event: Unit): ReportType =
        ReportType.OVERDUE

}
