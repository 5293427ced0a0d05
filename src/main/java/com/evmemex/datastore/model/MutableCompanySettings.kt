/*
 * Declares the writable views of company settings. Each interface extends its read-only
 * counterpart in CompanySettings and redeclares some properties as var, or narrows them to a
 * Mutable nested type. Edits start at the top-level object and pass down into nested objects such
 * as payments, email defaults and reminders, which follow the same nesting as CompanySettings.
 * Only the top level extends MutableDirtyEntity and carries the _isDirty flag; the nested
 * interfaces extend MutableEntity alone.
 */
package com.evmemex.datastore.model

/**
 * A property kept as val with a Mutable type, such as depositToggle or taxYearStart, cannot be
 * reassigned, but the object it returns has writable fields. A property redeclared as var can be
 * replaced outright.
 */
interface MutableCompanySettings : CompanySettings, MutableDirtyEntity {

    //region Nested
    interface MutableEmailTemplate : CompanySettings.EmailTemplate, MutableEntity {
        override var bcc: String?
        override var cc: String?
        override var message: String?
    }

    interface MutableDepositDefaults : CompanySettings.DepositDefaults, MutableEntity {
        override var toggleState: Boolean
        override var value: Double
    }

    // endregion

    override var clientFinancingPilot: MutableClientFinancingPilot

    override var country: String
    override val depositToggle: MutableDocumentDepositDefaults
    override val emailDefaults: MutableEmailDefaults
    override var mfaEnabled: Boolean
    /**
     * This is a var but uses the read-only ReceiptsToggle type, so it changes only when a whole
     * new value is assigned.
     */
    override var paymentReceipts: CompanySettings.ReceiptsToggle
    override val paymentReminders: MutablePaymentReminders
    override var profileEnabled: Boolean
    override var paymentReviewEnabled: Boolean
    override var saveItems: Boolean
    /**
     * The List itself is read-only while its taxes are mutable. Each tax can be edited, but taxes
     * cannot be added or removed through this property.
     */
    override val taxes: List<MutableTax>
    override val taxYearStart: MutableTaxYearStart
    override val withholdingTax: MutableWithholdingTax
    override var invoiceUnopenedRemindersEnabled: Boolean
    override var payments: MutablePayments

    interface MutableTaxYearStart : MutableEntity, CompanySettings.TaxYearStart {
        /**
         * These are plain Int fields, and nothing in this interface limits them to valid days or
         * months.
         */
        override var day: Int
        override var month: Int
    }

    interface MutableWithholdingTax : MutableEntity, CompanySettings.WithholdingTax {
        override var enabled: Boolean
        override var name: String?
        override var rate: Double
    }

    interface MutableEmailDefaults : CompanySettings.EmailDefaults, MutableEntity {
        override var useDefault: Boolean

        override var includePaymentNotification: Boolean
        /**
         * Every template is nullable, so any document kind may have no template set in this
         * object.
         */
        override var invoice: MutableEmailTemplate?
        override var estimate: MutableEmailTemplate?
        override var creditMemo: MutableEmailTemplate?
        override var statement: MutableEmailTemplate?
        override var defaultEmail: MutableEmailTemplate?
        override var purchaseOrder: MutableEmailTemplate?
    }

    interface MutableDocumentDepositDefaults : CompanySettings.DocumentDepositDefaults, MutableEntity {
        override var invoice: MutableDepositDefaults?
        override var estimate: MutableDepositDefaults?
    }

    interface MutablePaymentReminders : CompanySettings.PaymentReminders, MutableEntity {
        override var enabled: Boolean
        /**
         * Because this is a MutableSet, adding a value that is already present changes nothing.
         */
        override val remindIn: MutableSet<Int>
    }

    interface MutablePayments : CompanySettings.Payments, MutableEntity {
        /**
         * This is nullable and var, so the whole I2gMoney block can be set or cleared. Its banking
         * and instantPayout members below are non-null.
         */
        override var i2gMoney: MutableI2gMoney?

        override var paypalEcEmail: String?
        override var paypalEcEnabled: Boolean
        override var paypalEcStatus: CompanySettings.Payments.PayPalStatus

        interface MutableI2gMoney : CompanySettings.Payments.I2gMoney, MutableEntity {
            override var banking: MutableBankingSettings
            override var instantPayout: MutableInstantPayoutSettings

            /**
             * This adds no writable members. Like MutableCardPayments and MutableAchDebit, it only
             * joins the read interface with MutableEntity.
             */
            interface MutableCcpSettings : CompanySettings.Payments.I2gMoney.CcpSettings, MutableEntity
            interface MutableBankingSettings : CompanySettings.Payments.I2gMoney.BankingSettings, MutableEntity {
                override var isBankLinkCardDismissed: Boolean
            }
            interface MutableInstantPayoutSettings : CompanySettings.Payments.I2gMoney.InstantPayoutSettings,
                MutableEntity {
                override var isOnboardingCompleted: Boolean
            }
        }

        interface MutableCardPayments : CompanySettings.Payments.CardPayments, MutableEntity
        interface MutableAchDebit : CompanySettings.Payments.AchDebit, MutableEntity

        interface MutableClientFinancing : CompanySettings.Payments.ClientFinancing, MutableEntity {
            override var rocketLoans: MutableRocketLoans?

            interface MutableRocketLoans : CompanySettings.Payments.ClientFinancing.RocketLoans, MutableEntity {
                override var status: CompanySettings.Payments.ClientFinancing.RocketLoans.Status
                override var url: String
                override var currencyCode: java.util.Currency
                // Both limits are Longs, and this interface enforces no ordering between them.
                override var amountMinimum: Long
                override var amountMaximum: Long
            }
        }

        interface MutableMerchantFinancing : CompanySettings.Payments.MerchantFinancing, MutableEntity {
            override var squareCapital: MutableSquareCapital?

            interface MutableSquareCapital : CompanySettings.Payments.MerchantFinancing.SquareCapital, MutableEntity {
                override var title: String
                override var url: String
                override var prequalified: Boolean
            }
        }

        override var eligibleForFeePassThrough: Boolean
        override var feePassThroughEnabled: Boolean
        override var tipsEnabled: Boolean
        override var isPaymentAccountProhibited: Boolean
        /**
         * Client and merchant financing are non-null and replaced as whole objects, while their
         * nested provider entries may be null.
         */
        override var clientFinancing: MutableClientFinancing
        override var merchantFinancing: MutableMerchantFinancing
    }
    interface MutableClientFinancingPilot : CompanySettings.ClientFinancingPilot, MutableEntity {
        override var enabled: Boolean
    }
}
