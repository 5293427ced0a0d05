/*
 * Maps a banking application's status to the button identifier reported for it in tracking, one
 * fixed InputIdentifier.Button per ApplicationStatus, with no state or side effects.
 */
package com.evmemex.tracking

import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData

object I2gBankingButtonIdentifier {
    fun getIdentifier(bankingSettings: BankingSettings): InputIdentifier.Button {
        // The when is an expression with no else branch, so this compiles only while it covers
        // every ApplicationStatus case; adding a status forces a new mapping here.
        return when (bankingSettings.status) {
            I2gMoneyBankingData.ApplicationStatus.NOT_APPLIED -> InputIdentifier.Button.BANKING_SET_UP
            I2gMoneyBankingData.ApplicationStatus.PENDING_REVIEW -> InputIdentifier.Button.BANKING_APPLICATION_PENDING_REVIEW
            I2gMoneyBankingData.ApplicationStatus.AWAITING_DOCUMENTS -> InputIdentifier.Button.BANKING_AWAITING_DOCS
            I2gMoneyBankingData.ApplicationStatus.APPROVED -> InputIdentifier.Button.BANKING_COMPLETED
            I2gMoneyBankingData.ApplicationStatus.DENIED -> InputIdentifier.Button.BANKING_APPLICATION_DENIED
        }
    }
}
