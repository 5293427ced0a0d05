/*
 * Extracts the company's payment settings from the full settings object by walking content, then
 * companySettings, then payments.
 */
package com.evmemex.document

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Settings

import io.reactivex.functions.Function

internal object PaymentEnablementOAuthPayments : Function<Settings, CompanySettings.Payments> {
    override fun apply(s: Settings) = s.content.companySettings.payments
}
