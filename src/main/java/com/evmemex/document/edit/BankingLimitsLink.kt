/*
 * Opens a support page as a deep link, choosing the page by whether the banking data has an
 * incoming-money limit.
 */
package com.evmemex.document.edit

import com.evmemex.deeplink.DeepLink
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData
import com.evmemex.payments.i2gmoney.banking.data.LimitDirection

private object BankingLimitsLink : (I2gMoneyBankingData) -> Unit {
    override fun invoke(data: I2gMoneyBankingData) {
        // A non-null MONEYIN limit opens the transfer-limits article, and a null one falls back to
        // the general banking section.
        if (data.getLimit(LimitDirection.MONEYIN) != null) {
            val spec = "https://support.paymentsapp.example/hc/articles/4424575152269-What-are-my-transfer-limits-for-Money-Banking-"
            DeepLink(spec).executeAction()
        } else {
            val spec = "https://support.paymentsapp.example/hc/sections/4409162726413-Banking"
            DeepLink(spec).executeAction()
        }
    }
}
