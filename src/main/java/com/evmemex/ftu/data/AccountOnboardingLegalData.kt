/*
 * Value holding the legal business name, phone and address text, plus an address vendor id and
 * structured breakdown.
 */
package com.evmemex.ftu.data

import com.evmemex.datastore.model.AddressData
import java.io.Serializable

data class AccountOnboardingLegalData(
    val legalName: String? = null,
    val legalAddress: String? = null,
    val legalPhone: String? = null,
    val legalAddressVendorId: String? = null,
    val legalAddressBreakdown: AddressData.Breakdown? = null
) : Serializable
