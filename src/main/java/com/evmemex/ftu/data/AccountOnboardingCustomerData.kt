/*
 * Value holding the customer-facing business name, address, phone and URL, all optional.
 */
package com.evmemex.ftu.data

import java.io.Serializable

data class AccountOnboardingCustomerData(
    val businessName: String? = null,
    val businessAddress: String? = null,
    val businessPhone: String? = null,
    val businessUrl: String? = null
) : Serializable
