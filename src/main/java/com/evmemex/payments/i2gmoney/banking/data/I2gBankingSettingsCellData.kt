/*
 * Chooses what a banking settings cell shows for a given BankingSettings: a description, an
 * optional action label and whether to mark the cell as an error. The from factory checks for a
 * closed account first and otherwise picks by application status. Each result is one of six
 * singleton objects, and each text is a string resource wrapped in StringInfo. Because the objects
 * are fixed, the same inputs always yield the same instance.
 */
package com.evmemex.payments.i2gmoney.banking.data

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R

sealed class I2gBankingSettingsCellData {

    abstract val description: CharSequence
    abstract val action: CharSequence?
    abstract val isErrorState: Boolean

    companion object {
        fun from(bankingSettings: BankingSettings): I2gBankingSettingsCellData {
            return when {
                // CLOSED overrides any application status, so an approved but closed account shows
                // the closed cell instead of the completed one.
                bankingSettings.accountStatus == I2gMoneyBankingData.AccountStatus.CLOSED -> I2gBankingAccountClosed
                else -> when (bankingSettings.status) {
                    I2gMoneyBankingData.ApplicationStatus.NOT_APPLIED -> I2gBankingNotApplied
                    I2gMoneyBankingData.ApplicationStatus.PENDING_REVIEW -> I2gBankingUnderReviewData
                    I2gMoneyBankingData.ApplicationStatus.AWAITING_DOCUMENTS -> I2gBankingDocumentUploadData
                    I2gMoneyBankingData.ApplicationStatus.APPROVED -> I2gBankingCompleted
                    I2gMoneyBankingData.ApplicationStatus.DENIED -> I2gBankingDeniedData
                }
            }
        }
    }

    internal object I2gBankingNotApplied : I2gBankingSettingsCellData() {

        override val isErrorState = false
        override val description: CharSequence = StringInfo(R.string.settings_payment_options_banking_subtitle)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_banking_action_set_up)
    }

    internal object I2gBankingDocumentUploadData : I2gBankingSettingsCellData() {

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_banking_description_upload_document)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_banking_action_upload_document)
        /**
         * Awaiting documents is marked as an error state, while under review is not.
         */
        override val isErrorState: Boolean = true
    }

    internal object I2gBankingUnderReviewData : I2gBankingSettingsCellData() {

        override val isErrorState = false
        override val description: CharSequence = StringInfo(R.string.settings_payment_options_banking_description_under_review)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_banking_action_under_review)
    }

    internal object I2gBankingDeniedData : I2gBankingSettingsCellData() {

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_banking_description_denied)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_banking_action_denied)
        override val isErrorState: Boolean = true
    }

    internal object I2gBankingCompleted : I2gBankingSettingsCellData() {

        override val isErrorState = false
        /**
         * Uses the same subtitle resource as the not-applied cell, and only the missing action
         * tells the two apart.
         */
        override val description: CharSequence = StringInfo(R.string.settings_payment_options_banking_subtitle)
        /**
         * A null action means no action label, so callers must handle null here and for the closed
         * cell.
         */
        override val action: CharSequence? = null
    }

    internal object I2gBankingAccountClosed : I2gBankingSettingsCellData() {

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_banking_account_closed_subtitle)
        override val action: CharSequence? = null
        override val isErrorState: Boolean = true
    }
}
