/*
 * Maps any Unit event to ReportType.UNPAID; the object is private, so it is usable only within
 * this file.
 */
package com.evmemex.today

import com.evmemex.home.ui.ReportType
import kotlin.Unit

private object ReportTypeUnpaid :
    ((Unit) -> ReportType) {
    override operator fun invoke(event: Unit): ReportType =
        ReportType.UNPAID

}
