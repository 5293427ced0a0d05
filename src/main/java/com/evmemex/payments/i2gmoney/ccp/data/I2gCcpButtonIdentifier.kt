/*
 * Maps CCP settings to the tracking identifier for the CCP button. It chooses by application
 * status first and, only for approved applications, by bank account link status.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.APPROVED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.AWAITING_DOCUMENTS
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.DENIED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.NOT_APPLIED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.ApplicationStatus.PENDING_REVIEW
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.BankAccountLinkStatus.LINKED
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.BankAccountLinkStatus.PENDING_MICRO_DEPOSIT
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings.BankAccountLinkStatus.UNLINKED
import com.evmemex.tracking.InputIdentifier

object I2gCcpButtonIdentifier {
    /**
     * Both when blocks are exhaustive expressions over enums, so adding a status value fails
     * compilation until it is mapped here.
     */
    fun getIdentifier(ccpSettings: I2gCcpSettings) = when (ccpSettings.applicationStatus) {
        NOT_APPLIED -> InputIdentifier.Button.CCP_SET_UP
        PENDING_REVIEW -> InputIdentifier.Button.CCP_APPLICATION_PENDING_REVIEW
        AWAITING_DOCUMENTS -> InputIdentifier.Button.CCP_AWAITING_DOCS
        // Approved applications are split by bank link state, e.g. APPROVED with
        // PENDING_MICRO_DEPOSIT gives CCP_VERIFY_MICRO_DEPOSIT. Link status is ignored for every
        // other application status.
        APPROVED -> {
            when (ccpSettings.bankAccountLinkStatus) {
                UNLINKED -> InputIdentifier.Button.CCP_LINK_BANK
                PENDING_MICRO_DEPOSIT -> InputIdentifier.Button.CCP_VERIFY_MICRO_DEPOSIT
                LINKED -> InputIdentifier.Button.CCP_COMPLETED
            }
        }
        DENIED -> InputIdentifier.Button.CCP_APPLICATION_DENIED
    }
}
