/*
 * Computes the tax year for today's date by passing the start month and day from the company
 * settings to getTaxYear.
 */
package com.evmemex.page

import com.evmemex.getTaxYear
import com.evmemex.datastore.model.Settings

import java.util.Date

private object CurrentTaxYear : (Settings) -> Int {
    override fun invoke(settings: Settings): Int = settings.content.companySettings.taxYearStart.let { taxYearStart ->
        Date().getTaxYear(taxYearStart.month, taxYearStart.day)
    }
}
