package com.evmemex.payments.i2gmoney.data

/**
 * The  [I2gMoneyTabSelection] model class is a helper class defining the various
 * I2g Money Tabs.
 *
 * @property    position The correlated position index for Banking and Card Payment Tabs.
 */
enum class I2gMoneyTabSelection {
    BANKING,
    CARD_PAYMENTS;

    val position: Int
        get() = when (this) {
            BANKING -> 0
            CARD_PAYMENTS -> 1
        }

    companion object {
        /**
         * This is the inverse of position, so a new tab needs both mappings. Any index other than
         * 0 or 1 throws.
         */
        fun fromPosition(position: Int) = when (position) {
            0 -> BANKING
            1 -> CARD_PAYMENTS
            else -> throw IllegalStateException("Unknown tab position.")
        }
    }
}
