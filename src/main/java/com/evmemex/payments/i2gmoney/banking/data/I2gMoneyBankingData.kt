/*
 * Holds a UI-facing snapshot of a company's banking state, built by the companion from() out of
 * I2gMoneyContext.BankingDetails and CompanySettings.Payments by mapping each settings enum to a
 * local enum and filling defaults for absent settings. View code then asks it questions instead of
 * reading raw fields: which empty-state button label and navigation fit the application status,
 * which error texts apply, whether the first debit card should be promoted for activation, and
 * which daily or monthly limit has run out in either direction. Balances and limit totals are
 * formatted with partnerBankCurrency. Equality and hashing are written out by hand over every
 * constructor field.
 */
package com.evmemex.payments.i2gmoney.banking.data

import com.evmemex.StringInfo
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.displayTextAsMoney
import com.evmemex.invoice2goplus.R
import com.evmemex.rebar.ui.components.ImageSource
import java.util.Currency

/**
 * bankAccountLinkStatus is private, so callers read it only through isExternalBankUnlinked and
 * isPendingMicroDeposit; partnerBankCurrency is passed as-is, possibly null, to every money
 * formatting call below.
 */
class I2gMoneyBankingData(
    val enabledByUser: Boolean,
    val isAutoPayoutEnabled: Boolean,
    private val bankAccountLinkStatus: BankAccountLinkStatus,
    val status: ApplicationStatus,
    val partnerBankName: String?,
    val partnerBankCurrency: Currency?,
    val partnerBankAccountSummary: BankingPartnerBankAccountSummary?,
    val debitCards: List<DebitCard>?,
    val isAccountProhibited: Boolean,
    val isBankLinkCardDismissed: Boolean,
    val accountStatus: AccountStatus
) {

    /**
     * Drives the empty-state button, the error texts and isErrorOrPending; AWAITING_DOCUMENTS,
     * PENDING_REVIEW and DENIED are grouped together in most of those methods.
     */
    enum class ApplicationStatus {
        NOT_APPLIED,
        AWAITING_DOCUMENTS,
        PENDING_REVIEW,
        APPROVED,
        DENIED
    }

    enum class AccountStatus {
        ACTIVE, INACTIVE, SUSPENDED, CLOSED;

        /**
         * INACTIVE counts as valid here; only CLOSED and SUSPENDED return true.
         */
        fun isInvalid() = this == CLOSED || this == SUSPENDED
    }

    enum class BankAccountLinkStatus {
        LINKED, UNLINKED, PENDING_MICRO_DEPOSIT;

        fun isLinked() = this == LINKED
        fun isUnlinked() = this == UNLINKED
        /**
         * True for every status except LINKED, so a pending micro deposit also needs action.
         */
        fun bankAccountLinkRequireAction() = this == UNLINKED || this == PENDING_MICRO_DEPOSIT
    }

    /**
     * Built by from() in its companion; equality, hashing and toString are written by hand and
     * cover all eight fields, including the private ones.
     */
    class DebitCard(
        val localId: String,
        private val cardId: String,
        val isActivationBannerDismissed: Boolean,
        private val type: Type?,
        val lastFourDebitCardNumber: String,
        private val expirationDate: String,
        val status: Status,
        val supportContact: String
    ) {

        enum class Type {
            INDIVIDUAL, BUSINESS
        }

        enum class Status {
            ACTIVE, INACTIVE, STOLEN,
            LOST, FROZEN, CLOSED_BY_CUSTOMER,
            SUSPECTED_FRAUD
        }

        companion object {
            /**
             * Null cardId, lastFourDebitCardNumber, expirationDate and supportContact become empty
             * strings, while a null type stays null. The status when has no else branch, so a new
             * source status will not compile until it gets a mapping here.
             */
            fun from(debitCard: I2gMoneyContext.BankingDetails.DebitCard) = DebitCard(
                localId = debitCard._id,
                cardId = debitCard.cardId.orEmpty(),
                isActivationBannerDismissed = debitCard.isActivationBannerDismissed,
                type = when (debitCard.type) {
                    I2gMoneyContext.BankingDetails.DebitCard.Type.INDIVIDUAL -> Type.INDIVIDUAL
                    I2gMoneyContext.BankingDetails.DebitCard.Type.BUSINESS -> Type.BUSINESS
                    null -> null
                },
                lastFourDebitCardNumber = debitCard.lastFourDebitCardNumber.orEmpty(),
                expirationDate = debitCard.expirationDate.orEmpty(),
                status = when (debitCard.status) {
                    I2gMoneyContext.BankingDetails.DebitCard.Status.ACTIVE -> Status.ACTIVE
                    I2gMoneyContext.BankingDetails.DebitCard.Status.INACTIVE -> Status.INACTIVE
                    I2gMoneyContext.BankingDetails.DebitCard.Status.STOLEN -> Status.STOLEN
                    I2gMoneyContext.BankingDetails.DebitCard.Status.LOST -> Status.LOST
                    I2gMoneyContext.BankingDetails.DebitCard.Status.FROZEN -> Status.FROZEN
                    I2gMoneyContext.BankingDetails.DebitCard.Status.CLOSED_BY_CUSTOMER ->
                        Status.CLOSED_BY_CUSTOMER
                    I2gMoneyContext.BankingDetails.DebitCard.Status.SUSPECTED_FRAUD ->
                        Status.SUSPECTED_FRAUD
                },
                supportContact = debitCard.supportContact.orEmpty()
            )
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true

            // Inside run the receiver is the cast other, so unqualified names are the other card's
            // fields and this@DebitCard names this card; a null or non-DebitCard argument makes
            // the cast null and the elvis returns false.
            return (other as? DebitCard)?.run {
                !(localId != this@DebitCard.localId ||
                        cardId != this@DebitCard.cardId ||
                        isActivationBannerDismissed != this@DebitCard.isActivationBannerDismissed ||
                        type != this@DebitCard.type ||
                        lastFourDebitCardNumber != this@DebitCard.lastFourDebitCardNumber ||
                        expirationDate != this@DebitCard.expirationDate ||
                        status != this@DebitCard.status ||
                        supportContact != this@DebitCard.supportContact)
            } ?: false
        }

        override fun hashCode(): Int {
            var result = localId.hashCode()
            result = 31 * result + cardId.hashCode()
            result = 31 * result + (if (isActivationBannerDismissed) 1 else 0)
            // type is nullable; Kotlin's hashCode on a null receiver gives 0, so cards with no
            // type still hash.
            result = 31 * result + type.hashCode()
            result = 31 * result + lastFourDebitCardNumber.hashCode()
            result = 31 * result + expirationDate.hashCode()
            result = 31 * result + status.hashCode()
            result = 31 * result + supportContact.hashCode()
            return result
        }

        override fun toString(): String {
            return "DebitCard(" +
                    "localId=$localId, " +
                    "cardId=$cardId, " +
                    "isActivationBannerDismissed=$isActivationBannerDismissed, " +
                    "type=$type, " +
                    "lastFourDebitCardNumber=$lastFourDebitCardNumber, " +
                    "expirationDate=$expirationDate, " +
                    "status=$status, " +
                    "supportContact=$supportContact" +
                    ")"
        }
    }

    /**
     * APPROVED has no empty-state button text and yields an empty string; the three in-progress
     * statuses share the resume label.
     */
    fun getEmptyStatePrimaryButtonTitle(): CharSequence =
        when (status) {
            ApplicationStatus.NOT_APPLIED -> StringInfo(R.string.i2g_money_onboarding_screen_get_started_button)
            ApplicationStatus.AWAITING_DOCUMENTS,
            ApplicationStatus.PENDING_REVIEW,
            ApplicationStatus.DENIED -> StringInfo(R.string.ccp_introduction_button_resume)
            ApplicationStatus.APPROVED -> ""
        }

    /**
     * The else branch covers APPROVED, so every status except NOT_APPLIED leads to WEB_VIEW.
     */
    fun onEmptyPrimaryButtonClicked() : EmptyStateNavigation {
        return when (status) {
            ApplicationStatus.NOT_APPLIED -> EmptyStateNavigation.ADD_PHONE_NUMBER
            ApplicationStatus.AWAITING_DOCUMENTS,
            ApplicationStatus.PENDING_REVIEW,
            ApplicationStatus.DENIED -> EmptyStateNavigation.WEB_VIEW
            else -> EmptyStateNavigation.WEB_VIEW
        }
    }


    /**
     * Same three statuses that get the resume button and the web view above.
     */
    fun isErrorOrPending(): Boolean = setOf(
        ApplicationStatus.AWAITING_DOCUMENTS,
        ApplicationStatus.PENDING_REVIEW,
        ApplicationStatus.DENIED
    ).contains(status)

    /**
     * Both conditions must hold; for example enabledByUser true with isAchDisabledOnDocument true
     * gives false.
     */
    fun isI2gMoneyEnabledForDocument(isAchDisabledOnDocument: Boolean) =
        enabledByUser && !isAchDisabledOnDocument
    fun isExternalBankUnlinked() = bankAccountLinkStatus == BankAccountLinkStatus.UNLINKED
    fun isPendingMicroDeposit() = bankAccountLinkStatus == BankAccountLinkStatus.PENDING_MICRO_DEPOSIT

    /**
     * Checked in order against status; any other status, i.e. NOT_APPLIED or APPROVED, yields an
     * empty string.
     */
    fun getErrorDescription(): CharSequence =
        when {
            status == ApplicationStatus.AWAITING_DOCUMENTS ->
                StringInfo(R.string.settings_payment_options_banking_description_upload_document)
            status == ApplicationStatus.DENIED ->
                StringInfo(R.string.settings_payment_options_banking_description_denied)
            status == ApplicationStatus.PENDING_REVIEW ->
                StringInfo(R.string.settings_payment_options_banking_description_under_review)
            else -> ""
        }

    /**
     * PENDING_REVIEW has a description in getErrorDescription but no action here, so it falls to
     * the empty string with NOT_APPLIED and APPROVED.
     */
    fun getErrorAction(): CharSequence =
        when {
            status == ApplicationStatus.AWAITING_DOCUMENTS ->
                StringInfo(R.string.settings_payment_options_banking_action_upload_document)
            status == ApplicationStatus.DENIED ->
                StringInfo(R.string.settings_payment_options_banking_action_denied)
            else -> ""
        }

    /**
     * Only the first card is inspected, and any status other than INACTIVE counts as activated,
     * including STOLEN, LOST or FROZEN. No card gives false.
     */
    fun isDebitCardActivated() = getAvailableDebitCard()?.let { debitCard ->
        debitCard.status != DebitCard.Status.INACTIVE
    } ?: false

    /**
     * True only when a first card exists, its status is INACTIVE, the bank link is not
     * PENDING_MICRO_DEPOSIT and the card's activation banner has not been dismissed; a missing
     * card makes the final elvis give false.
     */
    fun shouldPromoteDebitCardActivation() =
        !isDebitCardActivated() && !isPendingMicroDeposit() && getAvailableDebitCard()
            ?.run { !isActivationBannerDismissed } ?: false

    /**
     * Returns the first card in list order; a null or empty list gives null rather than throwing
     * from first().
     */
    fun getAvailableDebitCard(): DebitCard? = debitCards?.takeIf { it.isNotEmpty() }?.first()

    /**
     * An absent account summary gives an empty string instead of a formatted amount.
     */
    fun getPartnerBankAvailableBalance(): CharSequence {
        val region = partnerBankCurrency
        return partnerBankAccountSummary?.run {
            availableBalance.displayTextAsMoney(
                region
            )
        } ?: ""
    }

    fun getPartnerBankPendingBalance(): CharSequence {
        val region = partnerBankCurrency
        return partnerBankAccountSummary?.run {
            // Joins the string form of the title StringInfo, one space and the formatted pending
            // balance; an absent summary gives an empty string.
            StringInfo(R.string.debit_card_pending_balance_title).toString() + " " + pendingBalance.displayTextAsMoney(
                region
            )
        } ?: ""
    }

    /**
     * MONEYOUT picks the transfer limit texts and MONEYIN the ach limit texts; when neither limit
     * is hit the result is null.
     */
    fun getLimitDescription(limitDirection: LimitDirection): CharSequence? {
        return when (limitDirection) {
            LimitDirection.MONEYOUT -> {
                when (getLimit(limitDirection)) {
                    Limit.DAILY -> StringInfo(R.string.i2g_money_daily_transfer_limit_reach_desc)
                    Limit.MONTHLY -> StringInfo(R.string.i2g_money_monthly_transfer_limit_reach_desc)
                    null -> null
                }
            }

            LimitDirection.MONEYIN -> {
                when (getLimit(limitDirection)) {
                    Limit.DAILY -> StringInfo(R.string.i2g_money_daily_ach_limit_reach_desc)
                    Limit.MONTHLY -> StringInfo(R.string.i2g_money_monthly_ach_limit_reach_desc)
                    null -> null
                }
            }
        }
    }

    /**
     * Both limits share one error icon, taken from the jobs module's resources; null means no
     * limit is reached.
     */
    fun getLimitErrorIcon(limitDirection: LimitDirection): ImageSource? {
        val limit= getLimit(limitDirection)
        return when (limit) {
            Limit.DAILY, Limit.MONTHLY ->
                ImageSource.Resource(com.evmemex.jobs.R.drawable.ic_payments_error_white_background)
            null -> null
        }
    }

    /**
     * Daily is checked first, so when remaining daily and monthly are both 0 the result is DAILY,
     * not MONTHLY.
     */
    fun getLimit(limitDirection: LimitDirection): Limit? {
        return when {
            isDailyLimitHit(limitDirection) -> Limit.DAILY
            isMonthlyLimitHit(limitDirection) -> Limit.MONTHLY
            else -> null
        }
    }

    /**
     * Returns the inbound totals as daily text first and monthly text second; an absent summary
     * gives a pair of empty strings.
     */
    fun getTotalMoneyInLimits(): Pair<CharSequence, CharSequence> {
        return partnerBankAccountSummary?.let { accountSummary ->
            accountSummary.inbound.total.getDailyText(partnerBankCurrency) to
                    accountSummary.inbound.total.getMonthlyText(partnerBankCurrency)
        } ?: ("" to "")
    }

    /**
     * A limit counts as hit only when the remaining amount is exactly 0; a null summary, direction
     * bucket, remaining block or value compares unequal to 0L and gives false.
     */
    private fun isDailyLimitHit(limitDirection: LimitDirection): Boolean {
        return when (limitDirection) {
            LimitDirection.MONEYOUT -> partnerBankAccountSummary?.outbound?.remaining?.daily == 0L
            LimitDirection.MONEYIN -> partnerBankAccountSummary?.inbound?.remaining?.daily == 0L
        } ?: false
    }

    /**
     * Same rule as isDailyLimitHit, applied to the monthly remaining amount.
     */
    private fun isMonthlyLimitHit(limitDirection: LimitDirection): Boolean {
        return when (limitDirection) {
            LimitDirection.MONEYOUT -> partnerBankAccountSummary?.outbound?.remaining?.monthly == 0L
            LimitDirection.MONEYIN -> partnerBankAccountSummary?.inbound?.remaining?.monthly == 0L
        } ?: false
    }

    fun isApproved() = status == ApplicationStatus.APPROVED

    /**
     * Chooses the outbound total matching the limit that applies: if remaining monthly is 0 the
     * monthly total is returned, otherwise the daily total, so monthly total 500000 with remaining
     * monthly 0 gives 500000. Null totals or a null summary give 0.
     */
    fun getTotalPayoutLimitAmount(): Long {
        return partnerBankAccountSummary?.let { accountSummary ->
            if (isMonthlyLimitHit(LimitDirection.MONEYOUT)) {
                accountSummary.outbound.total.monthly ?: 0L
            } else {
                accountSummary.outbound.total.daily ?: 0L
            }
        } ?: 0L
    }

    companion object {
        fun from(
            bankingDetails: I2gMoneyContext.BankingDetails, paymentSettings: CompanySettings.Payments
        ): I2gMoneyBankingData {
            // Missing i2gMoney or banking settings fall back to NOT_APPLIED inside
            // getApplicationStatus.
            val status = getApplicationStatus(paymentSettings)
            val debitCards = bankingDetails.debitCards.map { DebitCard.from(it) }
            // An absent link status is treated as UNLINKED before mapping.
            val bankAccountLinkStatus = paymentSettings.i2gMoney?.banking?.bankAccountLinkStatus
                ?: CompanySettings.Payments.I2gMoney.BankingSettings.BankAccountLinkStatus.UNLINKED
            // Despite its name, isExternalBankUnlinked holds the mapped BankAccountLinkStatus, not
            // a Boolean, and is passed as bankAccountLinkStatus below.
            val isExternalBankUnlinked = when (bankAccountLinkStatus) {
                CompanySettings.Payments.I2gMoney.BankingSettings.BankAccountLinkStatus.UNLINKED -> BankAccountLinkStatus.UNLINKED
                CompanySettings.Payments.I2gMoney.BankingSettings.BankAccountLinkStatus.LINKED -> BankAccountLinkStatus.LINKED
                CompanySettings.Payments.I2gMoney.BankingSettings.BankAccountLinkStatus.PENDING_MICRO_DEPOSIT -> BankAccountLinkStatus.PENDING_MICRO_DEPOSIT
            }
            // enabledByUser, isAutoPayoutEnabled and isBankLinkCardDismissed all default to false
            // when the banking settings are absent.
            val enabledByUser = paymentSettings.i2gMoney?.banking?.enabledByUser ?: false
            val isAutoPayoutEnabled =
                paymentSettings.i2gMoney?.banking?.isAutoPayoutEnabled ?: false
            return I2gMoneyBankingData(
                enabledByUser = enabledByUser,
                isAutoPayoutEnabled = isAutoPayoutEnabled,
                bankAccountLinkStatus = isExternalBankUnlinked,
                status = status,
                partnerBankName = bankingDetails.partnerBankAccount?.name,
                partnerBankCurrency = bankingDetails.partnerBankAccount?.currency,
                partnerBankAccountSummary = BankingPartnerBankAccountSummary.from(bankingDetails.partnerBankAccountSummary),
                debitCards = debitCards,
                isAccountProhibited = paymentSettings.isPaymentAccountProhibited,
                isBankLinkCardDismissed = paymentSettings.i2gMoney?.banking?.isBankLinkCardDismissed
                    ?: false,
                accountStatus = getAccountStatus(paymentSettings.i2gMoney?.banking)
            )
        }

        /**
         * Public so callers can derive the status from settings alone; the when is exhaustive, so
         * a new settings status needs a branch here.
         */
        fun getApplicationStatus(paymentSettings: CompanySettings.Payments): ApplicationStatus {
            return when (paymentSettings.i2gMoney?.banking?.applicationStatus
                ?: CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.NOT_APPLIED) {
                CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.NOT_APPLIED ->
                    ApplicationStatus.NOT_APPLIED
                CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.AWAITING_DOCUMENTS ->
                    ApplicationStatus.AWAITING_DOCUMENTS
                CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.PENDING_REVIEW ->
                    ApplicationStatus.PENDING_REVIEW
                CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.APPROVED ->
                    ApplicationStatus.APPROVED
                CompanySettings.Payments.I2gMoney.BankingSettings.ApplicationStatus.DENIED ->
                    ApplicationStatus.DENIED
            }
        }

        /**
         * An absent banking settings object or account status maps to INACTIVE.
         */
        private fun getAccountStatus(bankSettings: CompanySettings.Payments.I2gMoney.BankingSettings?) = when (bankSettings?.accountStatus ?: CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus.INACTIVE) {
            CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus.INACTIVE -> AccountStatus.INACTIVE
            CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus.ACTIVE -> AccountStatus.ACTIVE
            CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus.SUSPENDED -> AccountStatus.SUSPENDED
            CompanySettings.Payments.I2gMoney.BankingSettings.AccountStatus.CLOSED -> AccountStatus.CLOSED
        }
    }

    /**
     * Compares every constructor field; debitCards relies on DebitCard.equals for element
     * comparison and partnerBankAccountSummary on that type's own equals.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is I2gMoneyBankingData) return false

        if (enabledByUser != other.enabledByUser) return false
        if (isAutoPayoutEnabled != other.isAutoPayoutEnabled) return false
        if (bankAccountLinkStatus != other.bankAccountLinkStatus) return false
        if (status != other.status) return false
        if (partnerBankName != other.partnerBankName) return false
        if (partnerBankCurrency != other.partnerBankCurrency) return false
        if (partnerBankAccountSummary != other.partnerBankAccountSummary) return false
        if (debitCards != other.debitCards) return false
        if (isAccountProhibited != other.isAccountProhibited) return false
        if (isBankLinkCardDismissed != other.isBankLinkCardDismissed) return false
        if (accountStatus != other.accountStatus) return false

        return true
    }

    /**
     * Mixes the same fields equals compares, each step multiplying by 31, with nullable fields
     * contributing 0 when null and Booleans contributing 1 or 0, so equal objects hash alike.
     */
    override fun hashCode(): Int {
        var result = if (enabledByUser) 1 else 0
        result = 31 * result + (if (isAutoPayoutEnabled) 1 else 0)
        result = 31 * result + bankAccountLinkStatus.hashCode()
        result = 31 * result + status.hashCode()
        result = 31 * result + (partnerBankName?.hashCode() ?: 0)
        result = 31 * result + (partnerBankCurrency?.hashCode() ?: 0)
        result = 31 * result + (partnerBankAccountSummary?.hashCode() ?: 0)
        result = 31 * result + (debitCards?.hashCode() ?: 0)
        result = 31 * result + (if (isAccountProhibited) 1 else 0)
        result = 31 * result + (if (isBankLinkCardDismissed) 1 else 0)
        result = 31 * result + accountStatus.hashCode()
        return result
    }

    override fun toString(): String {
        return "I2gMoneyBankingData(" +
                "enabledByUser=$enabledByUser, " +
                "isAutoPayoutEnabled=$isAutoPayoutEnabled, " +
                "bankAccountLinkStatus=$bankAccountLinkStatus, " +
                "status=$status, " +
                "partnerBankName=$partnerBankName, " +
                "partnerBankCurrency=$partnerBankCurrency, " +
                "partnerBankAccountSummary=$partnerBankAccountSummary, " +
                "debitCards=$debitCards, " +
                "isAccountProhibited=$isAccountProhibited, " +
                "isBankLinkCardDismissed=$isBankLinkCardDismissed, " +
                "accountStatus=$accountStatus" +
                ")"
    }
}
