/*
 * Models a company's settings as a tree of read-only entity interfaces: top-level flags, plus
 * nested blocks for taxes, email templates, deposits, reminders and payments, down to status
 * records for each payment provider. Every interface has a companion that delegates EntityCreator
 * to EntityClassInfoEntityCreator for its own class, paired with the matching Mutable type, and a
 * few pass an initBlock that seeds defaults. Most enum constants carry @SerializedName, so Gson
 * reads and writes the lowercase wire strings rather than the constant names. Several statuses
 * come in pairs: a typed enum and an underscore-prefixed raw String.
 */
package com.evmemex.datastore.model

import java.util.Locale
import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.R
import com.evmemex.datastore.commons.EnumWithDefault
import com.evmemex.datastore.model.MutableCompanySettings.MutableClientFinancingPilot
import com.evmemex.datastore.model.MutableCompanySettings.MutableDepositDefaults
import com.evmemex.datastore.model.MutableCompanySettings.MutableDocumentDepositDefaults
import com.evmemex.datastore.model.MutableCompanySettings.MutableEmailDefaults
import com.evmemex.datastore.model.MutableCompanySettings.MutableEmailTemplate
import com.evmemex.datastore.model.MutableCompanySettings.MutablePaymentReminders
import com.evmemex.datastore.model.MutableCompanySettings.MutablePayments
import com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableAchDebit
import com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableCardPayments
import com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableI2gMoney
import com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableBankingSettings
import com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableCcpSettings
import com.evmemex.datastore.model.MutableCompanySettings.MutablePayments.MutableI2gMoney.MutableInstantPayoutSettings
import com.evmemex.datastore.model.MutableCompanySettings.MutableTaxYearStart
import com.evmemex.datastore.model.MutableCompanySettings.MutableWithholdingTax
import java.util.Currency
import java.util.Date
import java.util.TimeZone

/**
 * Compares country with Locale.US.country, which is "US". String equality is exact, so a stored
 * "us" gives false.
 */
inline val CompanySettings.isUsUser: Boolean
    get() = country == Locale.US.country

/**
 * The root extends DirtyEntity, while every nested block extends plain Entity.
 */
interface CompanySettings : DirtyEntity {

    /**
     * NEVER_TOGGLED keeps a company that never set receipts apart from one that chose OFF. The
     * companion's initBlock at the end of this interface sets this value.
     */
    enum class ReceiptsToggle {
        @SerializedName("on")
        ON,
        @SerializedName("off")
        OFF,
        @SerializedName("never_toggled")
        NEVER_TOGGLED
    }

    val pSettingsContent: Settings.Content?

    val paymentReceipts: ReceiptsToggle
    val emailDefaults: EmailDefaults

    val clientFinancingPilot: ClientFinancingPilot
    val productNameEnabled: Boolean
    val profileEnabled: Boolean
    /**
     * Whether clients are asked for a review after they pay.
     */
    val paymentReviewEnabled: Boolean
    val paymentReminders: PaymentReminders
    /**
     * Holds separate estimate and invoice deposit defaults, and either of them may be null.
     */
    val depositToggle: DocumentDepositDefaults
    val saveItems: Boolean
    val mfaEnabled: Boolean
    /**
     * Non-null. The companion's initBlock fills it from Locales.company, and isUsUser reads it.
     */
    val country: String

    val invoiceUnopenedRemindersEnabled: Boolean

    val taxes: List<Tax>

    val taxYearStart: TaxYearStart

    val payments: Payments

    val withholdingTax: WithholdingTax

    /**
     * month is 1-based, so the default of month 1, day 1 is January 1. calendarMonth in
     * CompanySettingsExt subtracts 1 before the month goes to Calendar.
     */
    interface TaxYearStart: Entity {
        val month: Int
        val day: Int

        /**
         * The lambda passed as the second argument is the initBlock that gives month and day their
         * starting values.
         */
        companion object : EntityCreator<TaxYearStart, MutableTaxYearStart> by EntityClassInfoEntityCreator(TaxYearStart::class, {
            month = 1
            day = 1
        })
    }

    /**
     * No initBlock is passed, so name, rate and enabled get no starting values from this creator.
     */
    interface WithholdingTax : Entity {
        val name: String?
        val rate: Double
        val enabled: Boolean

        companion object : EntityCreator<WithholdingTax, MutableWithholdingTax> by EntityClassInfoEntityCreator(WithholdingTax::class)
    }

    /**
     * One template with nullable message, cc and bcc. EmailDefaults holds one template for each
     * document kind.
     */
    interface EmailTemplate : Entity {
        val message: String?
        val cc: String?
        val bcc: String?

        companion object : EntityCreator<EmailTemplate, MutableEmailTemplate> by EntityClassInfoEntityCreator(EmailTemplate::class)
    }

    interface DepositDefaults : Entity {
        val toggleState: Boolean
        val value: Double

        companion object : EntityCreator<DepositDefaults, MutableDepositDefaults> by EntityClassInfoEntityCreator(DepositDefaults::class)
    }

    /**
     * useDefault and defaultEmail sit beside the templates for estimate, invoice, statement,
     * credit memo and purchase order, and any of these templates may be null.
     */
    interface EmailDefaults : Entity {
        val includePaymentNotification: Boolean
        val useDefault: Boolean
        val defaultEmail: EmailTemplate?
        val estimate: EmailTemplate?
        val invoice: EmailTemplate?
        val statement: EmailTemplate?
        val creditMemo: EmailTemplate?
        val purchaseOrder: EmailTemplate?

        companion object : EntityCreator<EmailDefaults, MutableEmailDefaults> by EntityClassInfoEntityCreator(EmailDefaults::class)
    }

    interface ClientFinancingPilot : Entity {
        val enabled: Boolean

        companion object : EntityCreator<ClientFinancingPilot, MutableClientFinancingPilot> by EntityClassInfoEntityCreator(ClientFinancingPilot::class)
    }

    interface DocumentDepositDefaults : Entity {
        val estimate: DepositDefaults?
        val invoice: DepositDefaults?

        companion object : EntityCreator<DocumentDepositDefaults, MutableDocumentDepositDefaults> by EntityClassInfoEntityCreator(DocumentDepositDefaults::class)
    }

    /**
     * Payment settings: top-level flags and URLs, plus one nested block per payment method.
     * achDebit, cardPayments, clientFinancing and merchantFinancing are non-null, but i2gMoney is
     * nullable, so readers must handle its absence.
     */
    interface Payments : Entity {
        val paypalEcEnabled: Boolean
        val paypalEcEmail: String?
        val paypalEcStatus: PayPalStatus?
        val achDebit: AchDebit
        val cardPayments: CardPayments
        val i2gMoney: I2gMoney?

        val feePassThroughEnabled: Boolean
        val fptFeesDescription: String?

        val eligibleForFeePassThrough: Boolean
        val isPaymentAccountProhibited: Boolean

        val pendingFeePassThroughTermsUrl: String?
        val tipsEnabled: Boolean
        /**
         * Where the card and bank transfer underwriting (KYC) runs; null when none is pending.
         */
        val underwritingUrl: String?
        val paypalOnboardingUrl: String?
        /**
         * False when the account's partner does not let it take card payments.
         */
        val allowedByPartner: Boolean
        val cardPaymentFeesDescription: String?
        val clientFinancing: ClientFinancing
        val merchantFinancing: MerchantFinancing

        enum class Card(val value: String) { MASTERCARD("master_card"), VISA("visa"), AMEX("amex"), DISCOVER("discover") }

        companion object : EntityCreator<Payments, MutablePayments> by EntityClassInfoEntityCreator(Payments::class)

        /**
         * Gson maps each wire string, for example "email_not_confirmed", to its constant. For a
         * string with no matching name Gson yields null, which the nullable paypalEcStatus can
         * hold.
         */
        enum class PayPalStatus {
            @SerializedName("underwriting_required")
            UNDERWRITING_REQUIRED,
            @SerializedName("unlinked")
            UNLINKED,
            @SerializedName("in_progress")
            IN_PROGRESS,
            @SerializedName("email_not_confirmed")
            EMAIL_NOT_CONFIRMED,
            @SerializedName("restricted")
            RESTRICTED,
            @SerializedName("completed")
            COMPLETED
        }

        interface CardPayments : Entity {
            val stripe: StripeSettings

            companion object : EntityCreator<CardPayments, MutableCardPayments> by EntityClassInfoEntityCreator(CardPayments::class)
        }

        interface AchDebit : Entity {
            /**
             * Uses the same four wire strings as StripeSettings.Status, but it is a separate type
             * and has no raw-string twin.
             */
            enum class Status { @SerializedName("enabled") ENABLED, @SerializedName("disabled") DISABLED, @SerializedName("ineligible") INELIGIBLE, @SerializedName("underwriting_required") UNDERWRITING_REQUIRED }

            val status: Status
            /**
             * currencyCode may be null. feesDescription in CompanySettingsExt passes it to
             * displayTextAsMoney with both fee bounds.
             */
            val currencyCode: Currency?
            val feesPercentage: Double
            val feesMaximum: Long
            val feesMinimum: Long
            val maxPayableLimit: Long

            companion object : EntityCreator<AchDebit, MutableAchDebit> by EntityClassInfoEntityCreator(AchDebit::class)
        }

        /**
         * rocketLoans may be null. Inside it, status, url, currencyCode and the Long minimum and
         * maximum amounts are all non-null.
         */
        interface ClientFinancing : Entity {
            val rocketLoans: RocketLoans?

            interface RocketLoans : Entity {
                enum class Status { @SerializedName("enabled") ENABLED, @SerializedName("disabled") DISABLED }

                val status: Status
                val url: String
                val currencyCode: Currency
                val amountMinimum: Long
                val amountMaximum: Long

                companion object : EntityCreator<RocketLoans, MutablePayments.MutableClientFinancing.MutableRocketLoans> by EntityClassInfoEntityCreator(RocketLoans::class)
            }

            companion object : EntityCreator<ClientFinancing, MutablePayments.MutableClientFinancing> by EntityClassInfoEntityCreator(ClientFinancing::class)
        }

        /**
         * squareCapital may be null. When it is present, title, url and prequalified are all
         * non-null.
         */
        interface MerchantFinancing : Entity {
            val squareCapital: SquareCapital?

            interface SquareCapital : Entity {
                val title: String
                val url: String
                val prequalified: Boolean

                companion object : EntityCreator<SquareCapital, MutablePayments.MutableMerchantFinancing.MutableSquareCapital> by EntityClassInfoEntityCreator(SquareCapital::class)
            }

            companion object : EntityCreator<MerchantFinancing, MutablePayments.MutableMerchantFinancing> by EntityClassInfoEntityCreator(MerchantFinancing::class)
        }

        interface StripeSettings : Entity {
            enum class Status(override val value: String) : EnumWithDefault {
                @SerializedName("enabled")
                ENABLED("enabled"),
                @SerializedName("disabled")
                DISABLED("disabled"),
                @SerializedName("ineligible")
                INELIGIBLE("ineligible"),
                @SerializedName("underwriting_required")
                UNDERWRITING_REQUIRED("underwriting_required")
            }

            /**
             * status is the typed reading and _status is a raw String kept beside it.
             * BankingSettings and CcpSettings use the same typed-plus-raw pairing.
             */
            val status: Status
            val _status: String
            val currencyCode: Currency?
            val availableCardTypes: List<String>
            val feesDescription: String?
            val country: String?
            val email: String?

            companion object : EntityCreator<StripeSettings, MutableEntity> by EntityClassInfoEntityCreator(StripeSettings::class)
        }

        /**
         * banking, ccp and instantPayout are all non-null on an I2gMoney. Only i2gMoney itself is
         * nullable in Payments.
         */
        interface I2gMoney : Entity {
            val banking: BankingSettings
            val ccp: CcpSettings
            val instantPayout: InstantPayoutSettings

            /**
             * BankingSettings and CcpSettings each declare their own AccountStatus,
             * ApplicationStatus and BankAccountLinkStatus. The constants and strings match, but
             * the types are distinct, so a value from one must be mapped by value before it can be
             * used as the other.
             */
            interface BankingSettings : Entity {
                enum class AccountStatus(override val value: String) : EnumWithDefault {
                    @SerializedName("active")
                    ACTIVE("active"),
                    @SerializedName("inactive")
                    INACTIVE("inactive"),
                    @SerializedName("suspended")
                    SUSPENDED("suspended"),
                    @SerializedName("closed")
                    CLOSED("closed")
                }

                enum class ApplicationStatus(override val value: String) : EnumWithDefault {
                    @SerializedName("not_applied")
                    NOT_APPLIED("not_applied"),
                    @SerializedName("awaiting_documents")
                    AWAITING_DOCUMENTS("awaiting_documents"),
                    @SerializedName("pending_review")
                    PENDING_REVIEW("pending_review"),
                    @SerializedName("approved")
                    APPROVED("approved"),
                    @SerializedName("denied")
                    DENIED("denied")
                }

                enum class BankAccountLinkStatus(override val value: String) : EnumWithDefault {
                    @SerializedName("linked")
                    LINKED("linked"),
                    @SerializedName("unlinked")
                    UNLINKED("unlinked"),
                    @SerializedName("pending_micro_deposit")
                    PENDING_MICRO_DEPOSIT("pending_micro_deposit")
                }

                /**
                 * Each typed status below has an underscore twin that holds the raw String.
                 */
                val accountStatus: AccountStatus
                val applicationStatus: ApplicationStatus
                val _accountStatus: String
                val _applicationStatus: String

                val bankAccountLinkStatus: BankAccountLinkStatus
                val _bankAccountLinkStatus: String

                val isBankLinkCardDismissed: Boolean
                val enabledByUser: Boolean

                /**
                 * InstantPayoutSettings declares isAutoPayoutEnabled and isOnboardingCompleted
                 * again as its own fields.
                 */
                val isAutoPayoutEnabled: Boolean

                val isOnboardingCompleted: Boolean

                companion object: EntityCreator<BankingSettings, MutableBankingSettings> by EntityClassInfoEntityCreator(BankingSettings::class)
            }

            interface CcpSettings : Entity {
                enum class AccountStatus(override val value: String) : EnumWithDefault {
                    @SerializedName("active")
                    ACTIVE("active"),
                    @SerializedName("inactive")
                    INACTIVE("inactive"),
                    @SerializedName("suspended")
                    SUSPENDED("suspended"),
                    @SerializedName("closed")
                    CLOSED("closed")
                }

                enum class BankAccountLinkStatus(override val value: String) : EnumWithDefault {
                    @SerializedName("linked")
                    LINKED("linked"),
                    @SerializedName("unlinked")
                    UNLINKED("unlinked"),
                    @SerializedName("pending_micro_deposit")
                    PENDING_MICRO_DEPOSIT("pending_micro_deposit")
                }

                enum class ApplicationStatus(override val value: String) : EnumWithDefault {
                    @SerializedName("not_applied")
                    NOT_APPLIED("not_applied"),
                    @SerializedName("awaiting_documents")
                    AWAITING_DOCUMENTS("awaiting_documents"),
                    @SerializedName("pending_review")
                    PENDING_REVIEW("pending_review"),
                    @SerializedName("approved")
                    APPROVED("approved"),
                    @SerializedName("denied")
                    DENIED("denied")
                }

                /**
                 * This list is separate from StripeSettings.availableCardTypes.
                 */
                val availableCardTypes: List<String>

                val accountStatus: AccountStatus
                val _accountStatus: String

                val applicationStatus: ApplicationStatus
                val _applicationStatus: String

                val bankAccountLinkStatus: BankAccountLinkStatus
                val _bankAccountLinkStatus: String

                val enabledByUser: Boolean


                companion object : EntityCreator<CcpSettings, MutableCcpSettings> by EntityClassInfoEntityCreator(CcpSettings::class)
            }

            interface InstantPayoutSettings : Entity {
                val isAutoPayoutEnabled: Boolean
                val isOnboardingCompleted: Boolean

                companion object : EntityCreator<InstantPayoutSettings, MutableInstantPayoutSettings> by EntityClassInfoEntityCreator(InstantPayoutSettings::class)
            }

            companion object : EntityCreator<I2gMoney, MutableI2gMoney> by EntityClassInfoEntityCreator(I2gMoney::class)
        }
    }

    /**
     * Because remindIn is a Set, each Int appears at most once. firstEnabledDate and olsonTimeZone
     * are both nullable.
     */
    interface PaymentReminders : Entity {
        val enabled: Boolean
        val firstEnabledDate: Date?
        val remindIn: Set<Int>
        val olsonTimeZone: TimeZone?

        enum class Index(val value: Int, val label: CharSequence) {
            // value is a day offset from the due day: THREE_DAYS_BEFORE is -3, DUE_DAY is 0,
            // THREE_DAYS_AFTER is 3 and A_WEEK_AFTER is 7, so the sign tells before from after.
            // Each label wraps a string resource in StringInfo.
            THREE_DAYS_BEFORE(-3, StringInfo(R.string.settings_payment_reminders_send_3_days_before)),
            DUE_DAY(0, StringInfo(R.string.settings_payment_reminders_send_on_invoice)),
            THREE_DAYS_AFTER(3, StringInfo(R.string.settings_payment_reminders_send_3_days_after)),
            A_WEEK_AFTER(7, StringInfo(R.string.settings_payment_reminders_send_7_days_after))
        }

        companion object : EntityCreator<PaymentReminders, MutablePaymentReminders> by EntityClassInfoEntityCreator(PaymentReminders::class)
    }

    /**
     * The initBlock sets only country, taken from Locales.company, and paymentReceipts, set to
     * NEVER_TOGGLED.
     */
    companion object : EntityCreator<CompanySettings, MutableCompanySettings> by EntityClassInfoEntityCreator(CompanySettings::class, initBlock = {
        country = Locales.company.getCountry()
        this.paymentReceipts = ReceiptsToggle.NEVER_TOGGLED
    })
}
