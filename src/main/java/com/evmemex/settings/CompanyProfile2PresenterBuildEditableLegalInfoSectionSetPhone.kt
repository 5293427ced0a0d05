/*
 * Gives the legal info a new phone object holding the captured text; unlike SetPhoneText, it
 * replaces the whole object rather than editing it.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.LegalInfo
import com.evmemex.datastore.model.MutableLegalInfo

private class CompanyProfile2PresenterBuildEditableLegalInfoSectionSetPhone(
    private val phoneText: String
) : Function1<MutableLegalInfo, Unit> {

    override fun invoke(info: MutableLegalInfo) {
        // The cast throws ClassCastException if newInstance returns a phone object that is not the
        // mutable type.
        info.phone = LegalInfo.LegalPhoneData.newInstance {
            text = phoneText
        } as MutableLegalInfo.MutableLegalPhoneData
    }
}
