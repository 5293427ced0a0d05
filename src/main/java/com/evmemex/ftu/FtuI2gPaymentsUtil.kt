/*
 * Implements the bridge by delegating straight to the isKycNotSubmitted extension on payment
 * settings, adding no logic.
 */
package com.evmemex.ftu

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.payments.i2gmoney.utils.isKycNotSubmitted

object FtuI2gPaymentsUtil : FtuI2gPaymentsBridge {
    override fun isKycNotSubmitted(payments: CompanySettings.Payments): Boolean {
        return payments.isKycNotSubmitted()
    }
}
