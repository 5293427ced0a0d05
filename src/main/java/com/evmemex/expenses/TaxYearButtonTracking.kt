/*
 * Builds a button-tap event labelled with the tax year, such as "2023", or "all_tax_years" for -1.
 */
package com.evmemex.expenses

import com.evmemex.tracking.TrackingAction

internal object TaxYearButtonTracking : (Int) -> TrackingAction.ButtonTapped {
    override fun invoke(taxYear: Int) =
        TrackingAction.ButtonTapped(if (taxYear == -1) "all_tax_years" else "$taxYear")
}
