/*
 * Mutation that sets the document's company name to the doing-business-as value only when the
 * stored name is empty.
 */
package com.evmemex.ftu

import com.evmemex.datastore.model.MutableDocument

internal class CompanyNameFallback(
    private val doingBusinessAs: String
) : Function1<MutableDocument, Unit> {
    override fun invoke(mutate: MutableDocument) {
        if (mutate.content.companyInfo.companyName.isEmpty()) {
            mutate.content.companyInfo.companyName = doingBusinessAs
        }
    }
}
