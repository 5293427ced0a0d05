/*
 * Contract answering whether KYC is unsubmitted for given payment settings.
 */
package com.evmemex.ftu

import com.evmemex.datastore.model.CompanySettings

interface FtuI2gPaymentsBridge {
    fun isKycNotSubmitted(payments: CompanySettings.Payments): Boolean
}
