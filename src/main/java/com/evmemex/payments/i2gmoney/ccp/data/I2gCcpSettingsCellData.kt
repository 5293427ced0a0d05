/*
 * Chooses which settings-row content to show for card payments, from an I2gCcpSettings snapshot
 * plus the banking settings. The companion's from walks a fixed priority of checks and returns one
 * of seven singleton objects, each carrying a fixed description, an optional action label and an
 * error flag. Only accountStatus, applicationStatus and bankAccountLinkStatus are read; isChecked
 * and isAccountProhibited do not affect the choice.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings

/**
 * Sealed, so a when over its subtypes can be exhaustive without an else branch.
 */
sealed class I2gCcpSettingsCellData {

    abstract fun isErrorState(): Boolean
    abstract val description: CharSequence?
    abstract val action: CharSequence?

    companion object {
        fun from(ccpSettings: I2gCcpSettings, bankingSettings: BankingSettings): I2gCcpSettingsCellData {
            // Checked first, so it overrides everything below, including a SUSPENDED or CLOSED
            // account: APPROVED plus UNLINKED shows the completed row when banking is approved,
            // and the unlinked row otherwise.
            if(ccpSettings.isLinkingInProgress(bankingSettings.isApproved())){
                return I2gCcpCompleted
            }

            return when (ccpSettings.accountStatus) {
                // A suspended or closed account shows the denied row whatever the application or
                // bank link status.
                I2gCcpSettings.AccountStatus.SUSPENDED,
                I2gCcpSettings.AccountStatus.CLOSED -> {
                    I2GCcpDeniedData
                }
                // ACTIVE and INACTIVE are treated alike, so the row depends only on the
                // application status and, once approved, on the bank link status.
                I2gCcpSettings.AccountStatus.ACTIVE,
                I2gCcpSettings.AccountStatus.INACTIVE -> {
                    when (ccpSettings.applicationStatus) {
                        I2gCcpSettings.ApplicationStatus.NOT_APPLIED -> I2gCcpNotApplied
                        I2gCcpSettings.ApplicationStatus.PENDING_REVIEW -> I2GCcpUnderReviewData
                        I2gCcpSettings.ApplicationStatus.AWAITING_DOCUMENTS -> I2GCcpDocumentUploadData
                        I2gCcpSettings.ApplicationStatus.DENIED -> I2GCcpDeniedData
                        I2gCcpSettings.ApplicationStatus.APPROVED -> {
                            when (ccpSettings.bankAccountLinkStatus) {
                                I2gCcpSettings.BankAccountLinkStatus.UNLINKED -> I2GCcpUnlinkedData
                                I2gCcpSettings.BankAccountLinkStatus.LINKED -> I2gCcpCompleted
                                I2gCcpSettings.BankAccountLinkStatus.PENDING_MICRO_DEPOSIT -> I2GCcpPendingMicroDepositData
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Each object's strings are created once, when the object is first used, and are shared by
     * every caller.
     */
    object I2gCcpNotApplied: I2gCcpSettingsCellData() {

        override fun isErrorState() = false

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_ccp_subtitle)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_ccp_action_set_up)

    }

    object I2GCcpDocumentUploadData: I2gCcpSettingsCellData() {

        /**
         * The error state is true for the document upload, denied, unlinked and pending
         * micro-deposit rows, and false for the not applied, under review and completed rows.
         */
        override fun isErrorState() = true

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_ccp_description_upload_document)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_ccp_action_upload_document)

    }

    object I2GCcpUnderReviewData: I2gCcpSettingsCellData() {

        override fun isErrorState() = false

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_ccp_description_under_review)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_ccp_action_under_review)

    }

    object I2GCcpDeniedData: I2gCcpSettingsCellData() {

        override fun isErrorState() = true

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_ccp_description_denied)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_ccp_action_denied)

    }

    object I2GCcpUnlinkedData: I2gCcpSettingsCellData() {

        override fun isErrorState() = true

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_ccp_description_link_bank)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_ccp_action_link_bank)

    }

    object I2GCcpPendingMicroDepositData: I2gCcpSettingsCellData() {

        override fun isErrorState() = true

        override val description: CharSequence = StringInfo(R.string.i2g_money_external_bank_verification_required)
        override val action: CharSequence = StringInfo(R.string.i2g_money_verify_action_button)

    }

    object I2gCcpCompleted: I2gCcpSettingsCellData() {

        override fun isErrorState() = false

        override val description: CharSequence = StringInfo(R.string.settings_payment_options_ccp_subtitle)
        /**
         * The only row with no action; its description uses the same resource as the not-applied
         * row.
         */
        override val action: CharSequence? = null

    }
}
