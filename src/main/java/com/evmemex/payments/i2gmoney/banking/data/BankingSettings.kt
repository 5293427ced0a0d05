/*
 * Turns the stored company payment settings into a BankingSettings value that uses app-side enum
 * types, then answers questions about the banking application from it. The from factory gives each
 * missing nested field a fixed default: false for the flags, and NOT_APPLIED, UNLINKED and
 * INACTIVE for the three statuses. The prohibited flag is the exception and is read straight from
 * the payments object. The predicate methods read only the mapped status and the onboarding flag.
 */
package com.evmemex.payments.i2gmoney.banking.data

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.CompanySettings.Payments.I2gMoney.BankingSettings as EnumBankingSettings
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData.AccountStatus
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData.ApplicationStatus
import com.evmemex.payments.i2gmoney.banking.data.I2gMoneyBankingData.BankAccountLinkStatus

/**
 * Several fields are private, so callers reach them only through the predicates below, yet data
 * class equality and copy still cover all seven properties.
 */
data class BankingSettings constructor(
    val enabledByUser: Boolean,
    private val isOnboardingCompleted: Boolean,
    private val isAutoPayoutEnabled: Boolean,
    private val bankAccountLinkStatus: BankAccountLinkStatus,
    val status: ApplicationStatus,
    private val isAccountProhibited: Boolean,
    val accountStatus: AccountStatus
) {
    companion object {
        /**
         * When i2gMoney or banking is null, every field except isAccountProhibited takes its
         * default, so such an account reads as not applied, unlinked and inactive.
         */
        fun from(paymentSettings: CompanySettings.Payments): BankingSettings = BankingSettings(
            enabledByUser = paymentSettings.i2gMoney?.banking?.enabledByUser ?: false,
            isOnboardingCompleted = paymentSettings.i2gMoney?.banking?.isOnboardingCompleted ?: false,
            isAutoPayoutEnabled = paymentSettings.i2gMoney?.banking?.isAutoPayoutEnabled ?: false,
            status = (paymentSettings.i2gMoney?.banking?.applicationStatus
                ?: EnumBankingSettings.ApplicationStatus.NOT_APPLIED)
                    .let {
                        // Each when has no else branch, so a new value in the stored enum stops
                        // this code compiling until it gets a mapping here.
                        when (it) {
                            EnumBankingSettings.ApplicationStatus.NOT_APPLIED -> I2gMoneyBankingData.ApplicationStatus.NOT_APPLIED
                            EnumBankingSettings.ApplicationStatus.AWAITING_DOCUMENTS -> I2gMoneyBankingData.ApplicationStatus.AWAITING_DOCUMENTS
                            EnumBankingSettings.ApplicationStatus.PENDING_REVIEW -> I2gMoneyBankingData.ApplicationStatus.PENDING_REVIEW
                            EnumBankingSettings.ApplicationStatus.APPROVED -> I2gMoneyBankingData.ApplicationStatus.APPROVED
                            EnumBankingSettings.ApplicationStatus.DENIED -> I2gMoneyBankingData.ApplicationStatus.DENIED
                        }
                    },
            bankAccountLinkStatus = (paymentSettings.i2gMoney?.banking?.bankAccountLinkStatus
                ?: EnumBankingSettings.BankAccountLinkStatus.UNLINKED)
                    .let {
                        when (it) {
                            EnumBankingSettings.BankAccountLinkStatus.UNLINKED -> I2gMoneyBankingData.BankAccountLinkStatus.UNLINKED
                            EnumBankingSettings.BankAccountLinkStatus.LINKED -> I2gMoneyBankingData.BankAccountLinkStatus.LINKED
                            EnumBankingSettings.BankAccountLinkStatus.PENDING_MICRO_DEPOSIT -> I2gMoneyBankingData.BankAccountLinkStatus.PENDING_MICRO_DEPOSIT
                        }
                    },
            isAccountProhibited = paymentSettings.isPaymentAccountProhibited,
            accountStatus = (paymentSettings.i2gMoney?.banking?.accountStatus ?: EnumBankingSettings.AccountStatus.INACTIVE)
                .let {
                    when (it) {
                        EnumBankingSettings.AccountStatus.ACTIVE -> I2gMoneyBankingData.AccountStatus.ACTIVE
                        EnumBankingSettings.AccountStatus.INACTIVE -> I2gMoneyBankingData.AccountStatus.INACTIVE
                        EnumBankingSettings.AccountStatus.SUSPENDED -> I2gMoneyBankingData.AccountStatus.SUSPENDED
                        EnumBankingSettings.AccountStatus.CLOSED -> I2gMoneyBankingData.AccountStatus.CLOSED
                    }
                }
        )
    }

    /**
     * Needs both APPROVED and completed onboarding, so an approved application with onboarding
     * unfinished gives false.
     */
    fun isBankingSetup(): Boolean = isApproved() && isOnboardingCompleted

    fun isApproved(): Boolean = status == ApplicationStatus.APPROVED

    fun isDenied(): Boolean = status == ApplicationStatus.DENIED

    fun isNotApplied(): Boolean = status == ApplicationStatus.NOT_APPLIED

    /**
     * Only AWAITING_DOCUMENTS and PENDING_REVIEW count as onboarding, while NOT_APPLIED, APPROVED
     * and DENIED do not.
     */
    fun isUnderOnboarding(): Boolean = status in setOf(
        ApplicationStatus.AWAITING_DOCUMENTS,
        ApplicationStatus.PENDING_REVIEW
    )

    /**
     * AWAITING_DOCUMENTS is grouped with APPROVED here, so PENDING_REVIEW, DENIED and NOT_APPLIED
     * all return false.
     */
    fun isAwaitingDocumentOrApproved(): Boolean = status in setOf(
        ApplicationStatus.AWAITING_DOCUMENTS,
        ApplicationStatus.APPROVED
    )

    /**
     * True for every status except PENDING_REVIEW, including NOT_APPLIED and DENIED.
     */
    fun isNotPending(): Boolean = status != ApplicationStatus.PENDING_REVIEW
}
