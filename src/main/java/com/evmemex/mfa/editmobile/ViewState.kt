/*
 * Holds the mobile-number edit screen's state. It starts with no countries or selection, an empty
 * number and SMS selected, with no loading and no error.
 */
package com.evmemex.mfa.editmobile

import com.evmemex.mfa.Method
import com.evmemex.mfa.TwilioCountry

data class ViewState(
        val countries: List<TwilioCountry> = emptyList(),
        val selectedCountry: TwilioCountry? = null,
        val mobileNumber: String = "",
        val selectedMethod: Method = Method.SMS,
        val reformatNumber: Boolean = false,
        val isLoading: Boolean = false,
        val errorMessage: CharSequence? = null,
        val enforceMfaCopy: Boolean = false
) : com.evmemex.ViewState
