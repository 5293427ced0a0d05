/*
 * Opens the filter screen that matches a rendered report's filter type by sending a navigation
 * event on the bus.
 */
package com.evmemex.reports

import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.ReportsEntity
import com.evmemex.rx.Bus

internal object ViewReportPresenterNavigateToFilter :
    (ViewReport.ViewState.RenderData) -> Unit {
    override fun invoke(data: ViewReport.ViewState.RenderData) {
        // Each of the date and non-date filter types gets its own controller, built from the
        // report name (empty if null) and the filter cast to its subtype. A filter whose class
        // does not match its type field makes the cast throw.
        val controller = when (data.report.filter?.type) {
            ReportsEntity.ReportsDateRangeFilter.Type.FILTER_DATE -> ReportsFilterDate.Controller.create(
                data.report.name ?: "",
                data.report.filter as ReportsEntity.ReportsDateRangeFilterDate
            )
            ReportsEntity.ReportsDateRangeFilter.Type.FILTER_NON_DATE -> ReportsFilterNonDate.Controller.create(
                data.report.name ?: "",
                data.report.filter as ReportsEntity.ReportsDateRangeFilterNonDate
            )
            else -> null
        }

        // If the filter is missing or has any other type, there is no controller, so no navigation
        // event is sent.
        controller?.let {
            Bus.Navigation.send(
                Bus.Navigation.Event.GoTo(
                    controller,
                    I2GVerticalChangeHandler(),
                    42
                )
            )
        }
    }
}
