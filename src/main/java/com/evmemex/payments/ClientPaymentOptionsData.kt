/*
 * Holds a client's payment-option flags and moves them into and out of an Android Bundle. toArgs
 * writes each property under a key equal to its name, and fromArgs reads the same keys back, so
 * any added or renamed field must be changed in both places.
 */
package com.evmemex.payments

import android.os.Bundle

data class ClientPaymentOptionsData(
        val emailAddress: String,
        val isOwner: Boolean,
        val verifyEmail: Boolean,
        val isStripeCardPaymentsAllowed: Boolean,
        val isStripeAchDebitAllowed: Boolean,
        val isPaypalEcAllowed: Boolean,
        val isFeePassThroughAllowed: Boolean,
        val isI2gBankingAllowed: Boolean,
        val isI2gCcpAllowed: Boolean,
        val tipsFeatureAllowed: Boolean
) {

    /**
     * Only the five payment-method flags count here; ownership, email verification, fee
     * pass-through and tips never make this true on their own.
     */
    fun isAnyOptionAvailable() =
            isStripeCardPaymentsAllowed ||
            isStripeAchDebitAllowed ||
            isPaypalEcAllowed ||
            isI2gBankingAllowed ||
            isI2gCcpAllowed

    companion object {
        /**
         * Declared as an extension inside the companion, so callers outside the class must bring
         * it into scope, for example by importing ClientPaymentOptionsData.Companion.toArgs.
         */
        fun ClientPaymentOptionsData.toArgs(): Bundle = Bundle().apply {
            putString("emailAddress", emailAddress)
            putBoolean("isOwner", isOwner)
            putBoolean("verifyEmail", verifyEmail)
            putBoolean("isStripeCardPaymentsAllowed", isStripeCardPaymentsAllowed)
            putBoolean("isStripeAchDebitAllowed", isStripeAchDebitAllowed)
            putBoolean("isPaypalEcAllowed", isPaypalEcAllowed)
            putBoolean("isFeePassThroughAllowed", isFeePassThroughAllowed)
            putBoolean("isI2gBankingAllowed", isI2gBankingAllowed)
            putBoolean("isI2gCcpAllowed", isI2gCcpAllowed)
            putBoolean("tipsFeatureAllowed", tipsFeatureAllowed)
        }

        /**
         * A null bundle gives an empty email and every flag false. For a missing key, getBoolean
         * already returns false, so the ?: false only matters when the bundle is null, while
         * getString can return null and so falls back to the empty string.
         */
        fun fromArgs(args: Bundle?): ClientPaymentOptionsData = ClientPaymentOptionsData(
                emailAddress = args?.getString("emailAddress") ?: "",
                isOwner = args?.getBoolean("isOwner") ?: false,
                verifyEmail = args?.getBoolean("verifyEmail") ?: false,
                isStripeCardPaymentsAllowed = args?.getBoolean("isStripeCardPaymentsAllowed") ?: false,
                isStripeAchDebitAllowed = args?.getBoolean("isStripeAchDebitAllowed") ?: false,
                isPaypalEcAllowed = args?.getBoolean("isPaypalEcAllowed") ?: false,
                isFeePassThroughAllowed = args?.getBoolean("isFeePassThroughAllowed") ?: false,
                isI2gBankingAllowed = args?.getBoolean("isI2gBankingAllowed") ?: false,
                isI2gCcpAllowed = args?.getBoolean("isI2gCcpAllowed") ?: false,
                tipsFeatureAllowed = args?.getBoolean("tipsFeatureAllowed") ?: false
        )

    }

}
