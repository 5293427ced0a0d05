package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableActivitiesCalculated
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutableDebitCard
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccount
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableBankingProcessingTime
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsRemainingLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsDeposits.MutableCardLimitsDepositsTotalLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesRemainingLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsPurchases.MutableCardLimitsPurchasesTotalLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsRemainingLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingCardLimits.MutableCardLimitsWithdrawals.MutableCardLimitsWithdrawalsTotalLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundRemainingLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingInbound.MutableInboundTotalLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundRemainingLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutablePartnerBankAccountSummary.MutableI2gBankingOutbound.MutableOutboundTotalLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableCcpDetails
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableCcpDetails.MutableCcpPayoutLimits
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableCcpDetails.MutableCcpPayoutLimits.MutableCcpRemainingLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableCcpDetails.MutableCcpPayoutLimits.MutableCcpTotalLimit
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableExternalBankAccount
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableInstantPayoutDetails
import java.util.Currency
import java.util.Date

/**
 * Root of a read-only tree of entity interfaces. Each interface here has a Mutable counterpart at
 * the same nesting path under MutableI2gMoneyContext, imported above. Each companion object pairs
 * the two types as an EntityCreator by delegating to EntityClassInfoEntityCreator with the
 * interface's class literal. Only this root extends DirtyEntity; every nested interface extends
 * Entity. A nullable property marks a section that may be absent, while a non-null one such as
 * ccpDetails or bankingDetails is present on every instance.
 */
@AutoEntity
interface I2gMoneyContext : DirtyEntity {
    /**
     * Null when no instant payout data is held. When present, both of its Long amounts always have
     * values, so null-checking this one property is enough.
     */
    val instantPayoutDetails: InstantPayoutDetails?
    val ccpDetails: CcpDetails
    /**
     * A plain Long with no unit stated here. microDepositFlowStarted, by contrast, is a
     * java.util.Date, so the two values cannot be compared without converting one of them.
     */
    val lastUpdatedTimestamp: Long
    /**
     * Null means no linked external account. When it is present, its text fields can still each be
     * null on their own.
     */
    val externalBankAccount: ExternalBankAccount?
    val bankingDetails: BankingDetails
    /**
     * When this is null there is no increaseLimitRequestAllowed flag to read, so a caller has to
     * pick its own default rather than treat absence as false.
     */
    val activitiesCalculated: ActivitiesCalculated?
    val microDepositFlowStarted: Date?

    companion object : EntityCreator<I2gMoneyContext, MutableI2gMoneyContext> by EntityClassInfoEntityCreator(I2gMoneyContext::class)

    @AutoEntity
    interface InstantPayoutDetails : Entity {
        // Both amounts are bare Longs with no currency attached; the only Currency in this whole
        // tree is on PartnerBankAccount.
        val availableAmount: Long
        val payoutFee: Long

        companion object : EntityCreator<InstantPayoutDetails, MutableInstantPayoutDetails> by EntityClassInfoEntityCreator(InstantPayoutDetails::class)
    }

    /**
     * Non-null on the root, so every context carries this section, even when its payout limits and
     * both strings are null.
     */
    @AutoEntity
    interface CcpDetails : Entity {
        /**
         * Null means no payout limit data at all. When present, remainingLimit and totalLimit can
         * each still be null independently.
         */
        val payoutLimits: CcpPayoutLimits?
        val naicsCode: String?
        val chargeACardTermsUrl: String?
        val paymentRails: PaymentRails

        companion object : EntityCreator<CcpDetails, MutableCcpDetails> by EntityClassInfoEntityCreator(CcpDetails::class)

        @AutoEntity
        interface CcpPayoutLimits : Entity {
            val remainingLimit: CcpRemainingLimit?
            val totalLimit: CcpTotalLimit?

            companion object : EntityCreator<CcpPayoutLimits, MutableCcpPayoutLimits> by EntityClassInfoEntityCreator(CcpPayoutLimits::class)

            /**
             * Has the same shape as CcpTotalLimit, with a daily and a monthly Long, but is a
             * separate type, so a remaining value cannot be passed where a total is expected.
             */
            @AutoEntity
            interface CcpRemainingLimit : Entity {
                // daily and monthly are independent fields. Nothing here ties them to each other
                // or to the total, so, for example, a remaining daily of 500 next to a total daily
                // of 300 is storable.
                val daily: Long
                val monthly: Long

                companion object : EntityCreator<CcpRemainingLimit, MutableCcpRemainingLimit> by EntityClassInfoEntityCreator(CcpRemainingLimit::class)
            }

            @AutoEntity
            interface CcpTotalLimit : Entity {
                val daily: Long
                val monthly: Long

                companion object : EntityCreator<CcpTotalLimit, MutableCcpTotalLimit> by EntityClassInfoEntityCreator(CcpTotalLimit::class)
            }
        }

        /**
         * When read or written by Gson, each constant maps to the string in its SerializedName
         * rather than its own name. For example, "bill" reads as BILL_RAILS and "i2g" as
         * I2G_RAILS. Renaming a constant leaves the wire format unchanged, but editing an
         * annotation value changes it.
         */
        enum class PaymentRails {
            @SerializedName("bill")
            BILL_RAILS,

            @SerializedName("i2g")
            I2G_RAILS
        }
    }

    @AutoEntity
    interface ExternalBankAccount : Entity {
        /**
         * Every descriptive field is nullable, so display code must handle a missing bank name,
         * holder name, last four digits or logo separately. Only isRtpEligible always has a value.
         */
        val bankName: String?
        val name: String?
        val lastFourAccountNumber: String?
        val bankLogo: String?
        val isRtpEligible: Boolean

        companion object :
            EntityCreator<ExternalBankAccount, MutableExternalBankAccount> by EntityClassInfoEntityCreator(
                ExternalBankAccount::class
            )
    }

    @AutoEntity
    interface ActivitiesCalculated: Entity {
        /**
         * The only field of ActivitiesCalculated, and it is non-null, so any nullness comes from
         * the parent property activitiesCalculated.
         */
        val increaseLimitRequestAllowed: Boolean

        companion object: EntityCreator<ActivitiesCalculated, MutableActivitiesCalculated> by EntityClassInfoEntityCreator(ActivitiesCalculated::class)
    }

    @AutoEntity
    interface BankingDetails : Entity {
        /**
         * The account and its summary are nullable independently, so either one may be present
         * without the other.
         */
        val partnerBankAccount: PartnerBankAccount?
        val partnerBankAccountSummary: PartnerBankAccountSummary?
        val debitCards: List<DebitCard>

        /**
         * This is the only companion in this tree with a body. It overrides initBlock so that a
         * new MutableBankingDetails gets a fresh mutable list for the non-null debitCards
         * property. No other entity here has such setup, so their non-null properties need values
         * from elsewhere.
         */
        companion object :
            EntityCreator<BankingDetails, MutableBankingDetails> by EntityClassInfoEntityCreator(BankingDetails::class) {
            // New instances start with an empty card list
            override val initBlock: MutableBankingDetails.() -> Unit = {
                debitCards = mutableListOf()
            }
        }

        /**
         * Of its seven properties, only status and isActivationBannerDismissed are non-null.
         */
        @AutoEntity
        interface DebitCard : Entity {
            /**
             * Status is required, while cardId is nullable. As a result, two entries in debitCards
             * cannot always be told apart by id.
             */
            val status: Status
            /**
             * Kept as a String rather than a Date, so its format is whatever the source string
             * holds, and date comparisons must parse it first.
             */
            val expirationDate: String?
            val lastFourDebitCardNumber: String?
            val cardId: String?
            val type: Type?
            val supportContact: String?
            val isActivationBannerDismissed: Boolean

            companion object :
                EntityCreator<DebitCard, MutableDebitCard> by EntityClassInfoEntityCreator(DebitCard::class)

            /**
             * Seven wire values in lower snake case. For example, "closed_by_customer" reads as
             * CLOSED_BY_CUSTOMER. Gson matches the annotated strings exactly, so "Active" in a
             * different case finds no constant.
             */
            enum class Status {
                @SerializedName("active")
                ACTIVE,

                @SerializedName("inactive")
                INACTIVE,

                @SerializedName("stolen")
                STOLEN,

                @SerializedName("lost")
                LOST,

                @SerializedName("frozen")
                FROZEN,

                @SerializedName("closed_by_customer")
                CLOSED_BY_CUSTOMER,

                @SerializedName("suspected_fraud")
                SUSPECTED_FRAUD
            }

            /**
             * Unlike status, the type property that holds this enum is nullable. It has two wire
             * values, "individual" and "business".
             */
            enum class Type {
                @SerializedName("individual")
                INDIVIDUAL,

                @SerializedName("business")
                BUSINESS
            }
        }

        @AutoEntity
        interface PartnerBankAccountSummary : Entity {
            /**
             * The four nested sections on this line and the three below are nullable, while
             * isPayLimitHit and both balances are always set.
             */
            val bankingCardLimits: I2gBankingCardLimits?
            val bankingInbound: I2gBankingInbound?
            val bankingOutbound: I2gBankingOutbound?
            val bankingProcessingTimeDay: BankingProcessingTime?
            val isPayLimitHit: Boolean
            /**
             * availableBalance and pendingBalance are separate Longs. Nothing in this interface
             * adds them together or orders them.
             */
            val availableBalance: Long
            val pendingBalance: Long

            companion object :
                EntityCreator<PartnerBankAccountSummary, MutablePartnerBankAccountSummary> by EntityClassInfoEntityCreator(
                    PartnerBankAccountSummary::class
                )

            @AutoEntity
            interface I2gBankingInbound : Entity {
                /**
                 * Both halves of the inbound limits are nullable. This differs from
                 * I2gBankingOutbound, where both are required.
                 */
                val remainingLimit: InboundRemainingLimit?
                val totalLimit: InboundTotalLimit?

                companion object : EntityCreator<I2gBankingInbound, MutableI2gBankingInbound> by EntityClassInfoEntityCreator(
                    I2gBankingInbound::class
                )

                @AutoEntity
                interface InboundRemainingLimit : Entity {
                    // Same daily and monthly pair as the CCP and outbound limits. No relation
                    // between the two, or to the total, is enforced here.
                    val daily: Long
                    val monthly: Long

                    companion object : EntityCreator<InboundRemainingLimit, MutableInboundRemainingLimit> by EntityClassInfoEntityCreator(
                        InboundRemainingLimit::class
                    )
                }

                @AutoEntity
                interface InboundTotalLimit : Entity {
                    val daily: Long
                    val monthly: Long

                    companion object : EntityCreator<InboundTotalLimit, MutableInboundTotalLimit> by EntityClassInfoEntityCreator(
                        InboundTotalLimit::class
                    )
                }
            }

            @AutoEntity
            interface I2gBankingOutbound : Entity {
                /**
                 * Non-null, unlike the inbound counterpart. An outbound section therefore cannot
                 * exist without both a remaining limit and a total limit.
                 */
                val remainingLimit: OutboundRemainingLimit
                val totalLimit: OutboundTotalLimit

                companion object : EntityCreator<I2gBankingOutbound, MutableI2gBankingOutbound> by EntityClassInfoEntityCreator(
                    I2gBankingOutbound::class
                )

                @AutoEntity
                interface OutboundRemainingLimit : Entity {
                    /**
                     * daily and monthly are stored as given. Remaining is not derived from total
                     * in this type.
                     */
                    val daily: Long
                    val monthly: Long

                    companion object : EntityCreator<OutboundRemainingLimit, MutableOutboundRemainingLimit> by EntityClassInfoEntityCreator(
                        OutboundRemainingLimit::class
                    )
                }

                @AutoEntity
                interface OutboundTotalLimit : Entity {
                    val daily: Long
                    val monthly: Long

                    companion object : EntityCreator<OutboundTotalLimit, MutableOutboundTotalLimit> by EntityClassInfoEntityCreator(
                        OutboundTotalLimit::class
                    )
                }
            }

            @AutoEntity
            interface I2gBankingCardLimits : Entity {
                /**
                 * The three categories are non-null, but each category's remainingLimit and
                 * totalLimit are nullable. A category can therefore be present yet hold no
                 * figures.
                 */
                val deposits: CardLimitsDeposits
                val purchases: CardLimitsPurchases
                val withdrawals: CardLimitsWithdrawals

                companion object : EntityCreator<I2gBankingCardLimits, MutableI2gBankingCardLimits> by EntityClassInfoEntityCreator(
                    I2gBankingCardLimits::class
                )

                @AutoEntity
                interface CardLimitsDeposits : Entity {
                    /**
                     * Either half can be null. When present, deposits carry only a daily figure.
                     */
                    val remainingLimit: CardLimitsDepositsRemainingLimit?
                    val totalLimit: CardLimitsDepositsTotalLimit?

                    companion object : EntityCreator<CardLimitsDeposits, MutableCardLimitsDeposits> by EntityClassInfoEntityCreator(
                        CardLimitsDeposits::class
                    )

                    @AutoEntity
                    interface CardLimitsDepositsRemainingLimit : Entity {
                        // Deposits have no monthly field, unlike purchases and withdrawals, so
                        // code that reads monthly card limits has nothing to read for this
                        // category.
                        val daily: Long

                        companion object : EntityCreator<CardLimitsDepositsRemainingLimit, MutableCardLimitsDepositsRemainingLimit> by EntityClassInfoEntityCreator(
                            CardLimitsDepositsRemainingLimit::class
                        )
                    }

                    @AutoEntity
                    interface CardLimitsDepositsTotalLimit : Entity {
                        /**
                         * Daily only, matching CardLimitsDepositsRemainingLimit.
                         */
                        val daily: Long

                        companion object : EntityCreator<CardLimitsDepositsTotalLimit, MutableCardLimitsDepositsTotalLimit> by EntityClassInfoEntityCreator(
                            CardLimitsDepositsTotalLimit::class
                        )
                    }
                }

                @AutoEntity
                interface CardLimitsPurchases : Entity {
                    /**
                     * Both halves are nullable, the same as for deposits and withdrawals.
                     */
                    val remainingLimit: CardLimitsPurchasesRemainingLimit?
                    val totalLimit: CardLimitsPurchasesTotalLimit?

                    companion object : EntityCreator<CardLimitsPurchases, MutableCardLimitsPurchases> by EntityClassInfoEntityCreator(
                        CardLimitsPurchases::class
                    )

                    @AutoEntity
                    interface CardLimitsPurchasesRemainingLimit : Entity {
                        // Declares monthly before daily, the reverse of the other limit pairs.
                        // Access by property name is unaffected by this order.
                        val monthly: Long
                        val daily: Long

                        companion object : EntityCreator<CardLimitsPurchasesRemainingLimit, MutableCardLimitsPurchasesRemainingLimit> by EntityClassInfoEntityCreator(
                            CardLimitsPurchasesRemainingLimit::class
                        )
                    }

                    @AutoEntity
                    interface CardLimitsPurchasesTotalLimit : Entity {
                        /**
                         * Same field order as CardLimitsPurchasesRemainingLimit, with monthly
                         * first and then daily.
                         */
                        val monthly: Long
                        val daily: Long

                        companion object : EntityCreator<CardLimitsPurchasesTotalLimit, MutableCardLimitsPurchasesTotalLimit> by EntityClassInfoEntityCreator(
                            CardLimitsPurchasesTotalLimit::class
                        )
                    }
                }

                @AutoEntity
                interface CardLimitsWithdrawals : Entity {
                    /**
                     * Both halves are nullable. Each one holds a daily and a monthly figure.
                     */
                    val remainingLimit: CardLimitsWithdrawalsRemainingLimit?
                    val totalLimit: CardLimitsWithdrawalsTotalLimit?

                    companion object : EntityCreator<CardLimitsWithdrawals, MutableCardLimitsWithdrawals> by EntityClassInfoEntityCreator(
                        CardLimitsWithdrawals::class
                    )

                    @AutoEntity
                    interface CardLimitsWithdrawalsRemainingLimit : Entity {
                        // Same daily and monthly shape as the CCP, inbound and outbound limit
                        // types, kept as a separate type.
                        val daily: Long
                        val monthly: Long

                        companion object : EntityCreator<CardLimitsWithdrawalsRemainingLimit, MutableCardLimitsWithdrawalsRemainingLimit> by EntityClassInfoEntityCreator(
                            CardLimitsWithdrawalsRemainingLimit::class
                        )
                    }

                    @AutoEntity
                    interface CardLimitsWithdrawalsTotalLimit : Entity {
                        /**
                         * No relation to CardLimitsWithdrawalsRemainingLimit is enforced. Both
                         * values are stored exactly as given.
                         */
                        val daily: Long
                        val monthly: Long

                        companion object : EntityCreator<CardLimitsWithdrawalsTotalLimit, MutableCardLimitsWithdrawalsTotalLimit> by EntityClassInfoEntityCreator(
                            CardLimitsWithdrawalsTotalLimit::class
                        )
                    }
                }
            }

            @AutoEntity
            interface BankingProcessingTime : Entity {
                /**
                 * Two Int bounds, declared upper before lower. Nothing here enforces lowerBound
                 * being no greater than upperBound, and the unit comes only from the summary
                 * property name bankingProcessingTimeDay.
                 */
                val upperBound: Int
                val lowerBound: Int

                companion object : EntityCreator<BankingProcessingTime, MutableBankingProcessingTime> by EntityClassInfoEntityCreator(
                    BankingProcessingTime::class
                )
            }
        }

        @AutoEntity
        interface PartnerBankAccount : Entity {
            /**
             * Only the holder name is optional. The account number, routing number and currency
             * are always set.
             */
            val name: String?
            val accountNumber: String
            /**
             * Kept as Strings rather than numbers, so leading zeros are preserved and no numeric
             * overflow can occur.
             */
            val routingNumber: String
            /**
             * A java.util.Currency instance. Gson ships an adapter that reads and writes Currency
             * as its ISO 4217 code string.
             */
            val currency: Currency

            companion object :
                EntityCreator<PartnerBankAccount, MutablePartnerBankAccount> by EntityClassInfoEntityCreator(
                    PartnerBankAccount::class
                )
        }

    }
}
