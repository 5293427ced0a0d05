/*
 * Decides which CCP status cell the payment settings show, if any, with its description, action
 * text and error-icon flag. The from factory first shows nothing while bank linking is in
 * progress. It then checks account status, then application status, and finally bank link status
 * for approved applications. Every result is a singleton object, so callers can compare results by
 * identity.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import com.evmemex.StringInfo
import com.evmemex.invoice2goplus.R
import com.evmemex.payments.i2gmoney.banking.data.BankingSettings
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.AccountStatus.ACTIVE
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.AccountStatus.CLOSED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.AccountStatus.INACTIVE
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.AccountStatus.SUSPENDED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.APPROVED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.AWAITING_DOCUMENTS
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.DENIED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.NOT_APPLIED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.PENDING_REVIEW
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.BankAccountLinkStatus.LINKED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.BankAccountLinkStatus.PENDING_MICRO_DEPOSIT
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.BankAccountLinkStatus.UNLINKED

/**
 * A null result from from means no cell is shown. Each subtype fixes its texts as StringInfo
 * values.
 */
sealed class I2gCcpErrorCellData {
    abstract val description: CharSequence
    abstract val action: CharSequence
    abstract val isErrorIconVisible: Boolean

    object I2GCcpDocumentUploadData : I2gCcpErrorCellData() {
        override val description: CharSequence =
            StringInfo(R.string.settings_payment_options_ccp_description_upload_document)
        override val action: CharSequence =
            StringInfo(R.string.settings_payment_options_ccp_action_upload_document)
        override val isErrorIconVisible: Boolean = true
    }

    /**
     * This is the only subtype with the error icon hidden.
     */
    object I2GCcpUnderReviewData : I2gCcpErrorCellData() {
        override val isErrorIconVisible: Boolean = false
        override val description: CharSequence =
            StringInfo(R.string.settings_payment_options_ccp_description_under_review)
        override val action: CharSequence =
            StringInfo(R.string.settings_payment_options_ccp_action_under_review)
    }

    /**
     * Used both for a DENIED application and for any SUSPENDED or CLOSED account, whatever its
     * application status.
     */
    object I2GCcpDeniedData : I2gCcpErrorCellData() {
        override val description: CharSequence =
            StringInfo(R.string.settings_payment_options_ccp_description_denied)
        override val action: CharSequence = StringInfo(R.string.settings_payment_options_ccp_action_denied)
        override val isErrorIconVisible: Boolean = true
    }

    object I2GCcpPendingMicroDepositData : I2gCcpErrorCellData() {
        override val description: CharSequence =
            StringInfo(R.string.i2g_money_external_bank_verification_required)
        override val action: CharSequence =
            StringInfo(R.string.i2g_money_verify_action_button)
        override val isErrorIconVisible: Boolean = true
    }

    companion object {
        fun from(
            ccpSettings: I2gCcpSettings,
            bankingSettings: BankingSettings,
        ): I2gCcpErrorCellData? {
            // isLinkingInProgress is given whether banking is approved. When it returns true, no
            // cell is shown, regardless of account or application status.
            return if (ccpSettings.isLinkingInProgress(bankingSettings.isApproved())) {
                null
            } else {
                // Account status takes precedence over application status, e.g. a SUSPENDED
                // account with an APPROVED application still gets I2GCcpDeniedData.
                when (ccpSettings.accountStatus) {
                    SUSPENDED, CLOSED -> I2GCcpDeniedData
                    ACTIVE, INACTIVE -> {
                        when (ccpSettings.applicationStatus) {
                            // Not having applied yields no cell.
                            NOT_APPLIED -> null
                            PENDING_REVIEW -> I2GCcpUnderReviewData
                            AWAITING_DOCUMENTS -> I2GCcpDocumentUploadData
                            DENIED -> I2GCcpDeniedData
                            APPROVED -> {
                                when (ccpSettings.bankAccountLinkStatus) {
                                    PENDING_MICRO_DEPOSIT -> I2GCcpPendingMicroDepositData
                                    // An approved application with no bank linked, or with one
                                    // fully linked, shows no cell. Only micro-deposit verification
                                    // gets one.
                                    UNLINKED, LINKED -> null
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
