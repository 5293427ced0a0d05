/*
 * Turns an optional external bank account from the stored context into display values, with a
 * shared empty placeholder when there is no account. The masked account suffix and the logo image
 * are computed from private fields each time they are read.
 */
package com.evmemex.payments.i2gmoney.details.data

import android.graphics.BitmapFactory
import android.util.Base64
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.jobs.R
import com.evmemex.rebar.ui.components.ImageSource
import com.evmemex.rebar.ui.components.toImageSource

data class I2gMoneyExternalBankDetails(
    val ownerName: String?,
    private val bankName: String?,
    private val accountLastFourNumber: String,
    private val bankLogo: String?,
    val isRtpEligible: Boolean
) {

    companion object {
        /**
         * Empty strings and a null logo make the masked number read as empty and the logo fall
         * back to the default drawable.
         */
        val NO_BANK_DETAILS =
            I2gMoneyExternalBankDetails(
                "", "", "", null, false
            )

        fun from(bankAccount: I2gMoneyContext.ExternalBankAccount?): I2gMoneyExternalBankDetails {
            return bankAccount?.run {
                I2gMoneyExternalBankDetails(
                    name, bankName, lastFourAccountNumber.orEmpty(), bankLogo, isRtpEligible
                )
            } ?: NO_BANK_DETAILS
        }
    }

    /**
     * For example, "1234" gives "......1234", while a blank value gives an empty string.
     */
    val accountLastFourNumberText: String
        get() = accountLastFourNumber.takeUnless(String::isBlank)
            ?.let { "......$it" } ?: ""

    val logoImageSource: ImageSource
        get() = run {
            when {
                bankLogo.isNullOrBlank() -> ImageSource.Resource(R.drawable.ic_logo_bank_34_24)
                else -> with(bankLogo) {
                    // The logo string is Base64-decoded with default flags and turned into a
                    // bitmap again on every access.
                    val decodedBytes = Base64.decode(this, 0)
                    BitmapFactory.decodeByteArray(decodedBytes, 0, decodedBytes.size).toImageSource()
                }
            }
        }
}
