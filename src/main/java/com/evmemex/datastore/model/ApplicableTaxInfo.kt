package com.evmemex.datastore.model

data class ApplicableTaxInfo(val tax: Tax, val appliedTax: Document.Content.Item.AppliedTax?) : TaxInfo {

    /**
     * Always false here, because the private setter is never called in this class.
     */
    override var isWithholding: Boolean = false
        private set

    override val id = tax._id

    override val serverId = tax.serverId

    override val name = tax.name

    /**
     * Null when no tax has been applied.
     */
    override val rate = appliedTax?.rate

    // A zero rate is always offered besides the tax's own rates.
    override val rates = tax.rates.map { it.value } + 0.0
}
