/*
 * Adapts a company withholding-tax setting to TaxInfo, exposing its rate only when enabled and
 * always reporting itself as withholding.
 */
package com.evmemex.datastore.model

data class WithholdingTaxInfo(private val withHoldingTax: CompanySettings.WithholdingTax,
                               val enabled: Boolean) : TaxInfo {
    override val id: String = withHoldingTax._id
    override val name: String = withHoldingTax.name.orEmpty()
    override val rate: Double? = if (enabled) withHoldingTax.rate else null

    /**
     * Unlike rate, this lists the setting's rate even when disabled, e.g. rate null but rates
     * [5.0].
     */
    override val rates: List<Double> = listOf(withHoldingTax.rate)

    /**
     * Reading serverId always throws, so callers must not access it on this type.
     */
    override val serverId: String?
        get() { throw UnsupportedOperationException() }

    override val isWithholding = true
}
