package com.evmemex.payments.i2gmoney.data

/**
 * [I2gMoneyAvailability] is a utility class responsible for embodying the various
 * I2GMoney Banking, and I2GMoney Card Processing states for a given user.
 *
 * [BOTH]                Both Banking and Card processing are available.
 * [BANKING_ONLY]        Only Banking is available for the user currently.
 * [CARD_PAYMENTS_ONLY]  Only Card Payments are available for the user currently.
 * [UNKNOWN]             I2GMoney User [I2gCompanySettings] are null and therefore
 *                       seller parameters do not exist.
 *
 */
enum class I2gMoneyAvailability {
    UNKNOWN, // I2gCompanySettings null.
    BANKING_ONLY, // Only banking available for user.
    CARD_PAYMENTS_ONLY, // Only card payments available for user.
    BOTH;

    /**
     * BOTH passes all three checks, and each single-feature value passes only its own check.
     */
    fun isBothAvailable(): Boolean = (this == BOTH)

    /**
     * UNKNOWN fails every check, so missing settings turn off both banking and card payments.
     */
    fun isBankingAvailable(): Boolean = (this == BANKING_ONLY) || (this == BOTH)

    fun isCcpAvailable(): Boolean = (this == CARD_PAYMENTS_ONLY) || (this == BOTH)
}
