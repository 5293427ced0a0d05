/*
 * Converts the stored company payment settings into an immutable snapshot of the card-payment
 * state: a user toggle, three status enums and a prohibition flag. The companion's from reads the
 * nullable settings tree, substitutes a default for each missing value and maps each stored enum
 * onto its local counterpart by name. The nested enums answer single-state questions, while the
 * instance methods combine application status with bank link status to describe overall progress.
 * Equality and hashing are written out by hand over all five fields.
 */
package com.evmemex.payments.i2gmoney.ccp.data

import com.evmemex.datastore.model.CompanySettings

class I2gCcpSettings(val isChecked: Boolean,
                     val accountStatus: AccountStatus,
                     val applicationStatus: ApplicationStatus,
                     val bankAccountLinkStatus: BankAccountLinkStatus,
                     val isAccountProhibited: Boolean) {

    companion object {
        /**
         * When payments.i2gMoney or its ccp block is null, the result is unchecked, INACTIVE,
         * NOT_APPLIED and UNLINKED; only isAccountProhibited is read from payments itself, so it
         * is kept even when the ccp block is absent.
         */
        fun from(payments: CompanySettings.Payments): I2gCcpSettings {
            val ccpSettings = payments.i2gMoney?.ccp

            val isChecked = ccpSettings?.enabledByUser ?: false

            // Each when is an expression over an enum, so it must be exhaustive: adding a constant
            // to the stored enum stops compilation here until it is mapped.
            val accountStatus = when (ccpSettings?.accountStatus
                    ?: CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus.INACTIVE)
            {
                CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus.ACTIVE -> AccountStatus.ACTIVE
                CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus.INACTIVE -> AccountStatus.INACTIVE
                CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus.SUSPENDED -> AccountStatus.SUSPENDED
                CompanySettings.Payments.I2gMoney.CcpSettings.AccountStatus.CLOSED -> AccountStatus.CLOSED
            }

            val applicationStatus = getApplicationStatus(ccpSettings)

            val bankAccountLinkStatus = when (payments.i2gMoney?.ccp?.bankAccountLinkStatus
                    ?: CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus.UNLINKED)
            {
                CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus.UNLINKED -> BankAccountLinkStatus.UNLINKED
                CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus.LINKED -> BankAccountLinkStatus.LINKED
                CompanySettings.Payments.I2gMoney.CcpSettings.BankAccountLinkStatus.PENDING_MICRO_DEPOSIT -> BankAccountLinkStatus.PENDING_MICRO_DEPOSIT
            }
            val isAccountProhibited = payments.isPaymentAccountProhibited
            return I2gCcpSettings(isChecked, accountStatus, applicationStatus, bankAccountLinkStatus, isAccountProhibited)
        }

        /**
         * Can be called on its own with just the ccp block; a null argument or a null
         * applicationStatus field yields NOT_APPLIED.
         */
        fun getApplicationStatus(ccpSettings: CompanySettings.Payments.I2gMoney.CcpSettings?): ApplicationStatus {
            val applicationStatus = ccpSettings?.applicationStatus
                    ?: CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.NOT_APPLIED
            return when (applicationStatus) {
                CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.NOT_APPLIED -> ApplicationStatus.NOT_APPLIED
                CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.PENDING_REVIEW -> ApplicationStatus.PENDING_REVIEW
                CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.AWAITING_DOCUMENTS -> ApplicationStatus.AWAITING_DOCUMENTS
                CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.APPROVED -> ApplicationStatus.APPROVED
                CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.DENIED -> ApplicationStatus.DENIED
            }
        }
    }

    enum class AccountStatus {
        ACTIVE,
        INACTIVE,
        SUSPENDED,
        CLOSED,
        ;

        fun isActive() = this == ACTIVE
        /**
         * INACTIVE counts as neither active nor invalid, so isActive and isInvalid are not
         * complements of each other.
         */
        fun isInvalid() = this == CLOSED || this == SUSPENDED
    }

    enum class ApplicationStatus {
        NOT_APPLIED,
        AWAITING_DOCUMENTS,
        PENDING_REVIEW,
        APPROVED,
        DENIED,
        ;

        fun isAwaitingDocuments() = this == AWAITING_DOCUMENTS
        fun isUnderOnboarding() = this == AWAITING_DOCUMENTS || this == PENDING_REVIEW
        /**
         * True for NOT_APPLIED, AWAITING_DOCUMENTS and PENDING_REVIEW; false only for APPROVED and
         * DENIED.
         */
        fun isOnboardingRequired() = this.isNotApplied() || this.isUnderOnboarding()
        fun isNotApplied() = this == NOT_APPLIED
        fun isDenied() = this == DENIED
        fun isApproved() = this == APPROVED
    }

    enum class BankAccountLinkStatus {
        LINKED,
        UNLINKED,
        PENDING_MICRO_DEPOSIT,
        ;

        fun isLinked() = this == LINKED
        fun isUnlinked() = this == UNLINKED
        fun isPendingMicroDeposit() = this == PENDING_MICRO_DEPOSIT

        /**
         * True for every state except LINKED.
         */
        fun bankAccountLinkRequireAction(): Boolean {
            return this == UNLINKED || this == PENDING_MICRO_DEPOSIT
        }
    }

    /**
     * Needs all three conditions: APPROVED with UNLINKED gives true only when the caller passes
     * true for isBankingApproved, while LINKED or PENDING_MICRO_DEPOSIT always gives false.
     */
    fun isLinkingInProgress(isBankingApproved: Boolean):Boolean{
        return applicationStatus.isApproved() && bankAccountLinkStatus.isUnlinked() && isBankingApproved
    }

    /**
     * PENDING_MICRO_DEPOSIT does not count as set up; the bank link must be fully LINKED.
     */
    fun isSetup(): Boolean {
        return applicationStatus.isApproved() && bankAccountLinkStatus.isLinked()
    }

    fun isAwaitingDocumentOrApproved(): Boolean {
        // A new two-element set is built on every call.
        return setOf(I2gCcpSettings.ApplicationStatus.AWAITING_DOCUMENTS, I2gCcpSettings.ApplicationStatus.APPROVED).contains(applicationStatus)
    }

    /**
     * Also true for NOT_APPLIED, APPROVED and DENIED; only PENDING_REVIEW gives false.
     */
    fun isNotPending(): Boolean {
        return applicationStatus != ApplicationStatus.PENDING_REVIEW
    }

    fun isNotApplied(): Boolean {
        return applicationStatus == ApplicationStatus.NOT_APPLIED
    }

    // region equals, hashCode, toString
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is I2gCcpSettings) return false
        if (isChecked != other.isChecked) return false
        if (accountStatus != other.accountStatus) return false
        if (applicationStatus != other.applicationStatus) return false
        if (bankAccountLinkStatus != other.bankAccountLinkStatus) return false
        return isAccountProhibited == other.isAccountProhibited
    }
    /**
     * Mirrors equals by folding the same five fields with the multiplier 31, with booleans as 1 or
     * 0; enum hashCodes come from object identity, so the value can differ between process runs
     * and should not be persisted.
     */
    override fun hashCode(): Int {
        var result = if (isChecked) 1 else 0
        result = 31 * result + accountStatus.hashCode()
        result = 31 * result + applicationStatus.hashCode()
        result = 31 * result + bankAccountLinkStatus.hashCode()
        result = 31 * result + (if (isAccountProhibited) 1 else 0)
        return result
    }
    override fun toString(): String {
        return "I2gCcpSettings(isChecked=$isChecked, accountStatus=$accountStatus, applicationStatus=$applicationStatus, bankAccountLinkStatus=$bankAccountLinkStatus, isAccountProhibited=$isAccountProhibited)"
    }
    // endregion
}
