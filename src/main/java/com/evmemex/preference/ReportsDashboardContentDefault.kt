/*
 * Function object building a new ReportsDashboard with constructor defaults on every call.
 */
package com.evmemex.preference

import com.evmemex.datastore.model.ReportsDashboard

internal object ReportsDashboardContentDefault : () -> ReportsDashboard {
    override fun invoke(): ReportsDashboard = ReportsDashboard()
}
