/*
 * Wraps a tax info, forwarding its members but allowing a separate rate.
 */
package com.evmemex.document.item.list

import com.evmemex.datastore.model.TaxInfo

data class TaxItem(
    val taxInfo: TaxInfo,
    override val rate: Double? = taxInfo.rate,
    val reverseChargeItem: ReverseChargeItem?
) : TaxInfo by taxInfo
