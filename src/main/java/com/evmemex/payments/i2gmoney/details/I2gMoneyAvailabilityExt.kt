package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.FeatureSet
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2gMoney
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.payments.i2gmoney.data.I2gMoneyAvailability

/**
 * The widest mode the flags allow: card payments need write access and an account status that is
 * not invalid, banking needs only write access.
 */
internal fun FeatureSet.GETGO_MONEY_SETTINGS.toAvailability(ccpSettings: I2gCcpSettings): I2gMoneyAvailability {
    val isCardPaymentsEnabled = i2gCcp.hasWriteAccess && !ccpSettings.accountStatus.isInvalid()
    val isBankingEnabled = i2gMoney.hasWriteAccess
    return when {
        isBankingEnabled && isCardPaymentsEnabled -> I2gMoneyAvailability.BOTH
        isBankingEnabled -> I2gMoneyAvailability.BANKING_ONLY
        isCardPaymentsEnabled -> I2gMoneyAvailability.CARD_PAYMENTS_ONLY
        else -> I2gMoneyAvailability.UNKNOWN
    }
}
