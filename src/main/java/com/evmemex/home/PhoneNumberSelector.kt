/*
 * Maps a tapped menu item id to the matching phone or mobile number, wrapped as an Optional.
 */
package com.evmemex.home

import com.evmemex.invoice2goplus.R
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal class PhoneNumberSelector(
    private val phone: String?,
    private val mobile: String?
) : (Int) -> Optional<String> {

    override fun invoke(selectedNumber: Int): Optional<String> {
        // Any other id yields null before wrapping.
        return when (selectedNumber) {
            R.id.phone_number -> phone
            R.id.mobile_number -> mobile
            else -> null
        }.toOptional()
    }
}
