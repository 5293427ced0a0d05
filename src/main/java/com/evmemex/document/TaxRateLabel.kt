/*
 * Formats an optional tax rate as a percent string, or returns the no-tax-rate string resource
 * when the rate is absent.
 */
package com.evmemex.document

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.utils.asPercentString

internal object TaxRateLabel : (Optional<Double>) -> CharSequence {
    override fun invoke(value: Optional<Double>): CharSequence
            = value.toNullable()?.asPercentString ?: StringInfo(R.string.invoice_item_tax_rate_none)
}
