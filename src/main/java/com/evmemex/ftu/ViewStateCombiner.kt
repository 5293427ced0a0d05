/*
 * Maps the array of latest combined values onto one RequiredBusinessInfoViewModel.State and emits
 * it; company settings add the US-user and KYC-not-submitted flags.
 */
package com.evmemex.ftu

import androidx.compose.ui.text.input.TextFieldValue

import com.evmemex.address.AddressFieldData
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.isUsUser
import com.evmemex.payments.i2gmoney.utils.isKycNotSubmitted

import kotlinx.coroutines.flow.FlowCollector

class ViewStateCombiner(
    private val settings: Settings
) {

    suspend fun combine(collector: FlowCollector<RequiredBusinessInfoViewModel.State>, os: Array<Any?>) {
        // Slots follow the order of the combined flows: 0 business name, 1 its error, 2 agreement,
        // 3 its error, 4 address result, 5 address error, 6 KYC form flag.
        val legalAddressResult = os[4] as AddressFieldData.Values.Result
        val state = RequiredBusinessInfoViewModel.State(
            businessName = os[0] as TextFieldValue,
            businessNameErrorResId = os[1] as Int?,
            legalAddress = legalAddressResult.value,
            addressVendorId = legalAddressResult.addressVendorId,
            addressBreakDown = legalAddressResult.addressBreakDown,
            legalAddressErrorResId = os[5] as Int?,
            agreementToAccept = os[2] as TextFieldValue,
            agreementToAcceptErrorResId = os[3] as Int?,
            showKycComplianceForm = os[6] as Boolean,
            showLegalAddressBreakDown = isUsUser(settings.content.companySettings),
            isKycNotSubmitted = isKycNotSubmitted(settings.content.companySettings.payments)
        )
        // Runs once per combine call, so each new value from any flow yields a complete new state.
        collector.emit(state)

    }

}
