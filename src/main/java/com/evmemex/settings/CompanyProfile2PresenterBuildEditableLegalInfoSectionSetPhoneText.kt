/*
 * Edits the text of an existing mutable phone object in place and leaves its other fields as they
 * were.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableLegalInfo

private class CompanyProfile2PresenterBuildEditableLegalInfoSectionSetPhoneText(
    private val phoneText: String
) : Function1<MutableLegalInfo.MutableLegalPhoneData, Unit> {

    override fun invoke(phone: MutableLegalInfo.MutableLegalPhoneData) {
        phone.text = phoneText
    }
}
