/*
 * Reads whether card payments are enabled from the company's payment settings, through the
 * cardPaymentsEnabled property.
 */
package com.evmemex.document

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.cardPaymentsEnabled

import io.reactivex.functions.Function

internal object PaymentEnablementOAuthCardEnabled : Function<CompanySettings.Payments, Boolean> {
    override fun apply(t: CompanySettings.Payments) = t.cardPaymentsEnabled
}
