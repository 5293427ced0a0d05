/*
 * Writes the captured legal name onto a mutable legal-info record, overwriting any earlier value.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableLegalInfo

private class CompanyProfile2PresenterBuildEditableLegalInfoSectionSetLegalName(
    private val legalName: String
) : Function1<MutableLegalInfo, Unit> {

    override fun invoke(info: MutableLegalInfo) {
        info.legalName = legalName
    }
}
