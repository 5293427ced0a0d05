/*
 * Gives the money context model a writable view. Each nested interface pairs a read-only part with
 * MutableEntity and follows the same nesting as that part, while the outer interface adds
 * MutableDirtyEntity. Most nested parts have no body, so they expose only what their read-only
 * type declares, and a field becomes settable only where it is overridden as var. The outer
 * properties are typed with the nested mutable interfaces, so code holding the mutable context can
 * edit the activities, banking and payout parts without casting.
 */
package com.evmemex.datastore.model

import java.util.Date

interface MutableI2gMoneyContext : MutableDirtyEntity, I2gMoneyContext
{
	// Only the limit-increase flag becomes settable here; every other field stays as the read-only
	// type declares it.
	interface MutableActivitiesCalculated : MutableEntity, I2gMoneyContext.ActivitiesCalculated
	{
		override var increaseLimitRequestAllowed: Boolean
	}

	interface MutableExternalBankAccount : MutableEntity, I2gMoneyContext.ExternalBankAccount

	interface MutableBankingDetails : MutableEntity, I2gMoneyContext.BankingDetails
	{
		// Bodiless interfaces like this one only join the read-only type with MutableEntity and
		// add no setters of their own.
		interface MutablePartnerBankAccount : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccount

		interface MutablePartnerBankAccountSummary : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary
		{
			interface MutableBankingProcessingTime : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.BankingProcessingTime

			// Inbound, outbound and the three card limit groups each pair a total-limit type with
			// a remaining-limit type, following the read-only summary.
			interface MutableI2gBankingInbound : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound
			{
				interface MutableInboundTotalLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundTotalLimit
				interface MutableInboundRemainingLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingInbound.InboundRemainingLimit
			}

			interface MutableI2gBankingOutbound : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound
			{
				interface MutableOutboundTotalLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundTotalLimit
				interface MutableOutboundRemainingLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingOutbound.OutboundRemainingLimit
			}

			interface MutableI2gBankingCardLimits : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits
			{
				interface MutableCardLimitsDeposits : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits
				{
					interface MutableCardLimitsDepositsTotalLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsTotalLimit
					interface MutableCardLimitsDepositsRemainingLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsDeposits.CardLimitsDepositsRemainingLimit
				}

				interface MutableCardLimitsPurchases : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases
				{
					interface MutableCardLimitsPurchasesTotalLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesTotalLimit
					interface MutableCardLimitsPurchasesRemainingLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsPurchases.CardLimitsPurchasesRemainingLimit
				}

				interface MutableCardLimitsWithdrawals : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals
				{
					interface MutableCardLimitsWithdrawalsTotalLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsTotalLimit
					interface MutableCardLimitsWithdrawalsRemainingLimit : MutableEntity, I2gMoneyContext.BankingDetails.PartnerBankAccountSummary.I2gBankingCardLimits.CardLimitsWithdrawals.CardLimitsWithdrawalsRemainingLimit
				}
			}
		}

		interface MutableDebitCard : MutableEntity, I2gMoneyContext.BankingDetails.DebitCard
		{
			// The one debit card field that can be set in place, without replacing the card.
			override var isActivationBannerDismissed: Boolean
		}
		// A read-only List of mutable cards: each card can be edited on its own, but adding or
		// removing a card means assigning a new list.
		override var debitCards: List<MutableDebitCard>
	}

	interface MutableCcpDetails : MutableEntity, I2gMoneyContext.CcpDetails
	{
		interface MutableCcpPayoutLimits : MutableEntity, I2gMoneyContext.CcpDetails.CcpPayoutLimits
		{
			interface MutableCcpRemainingLimit : MutableEntity, I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpRemainingLimit
			interface MutableCcpTotalLimit : MutableEntity, I2gMoneyContext.CcpDetails.CcpPayoutLimits.CcpTotalLimit
		}
	}

	interface MutableInstantPayoutDetails : MutableEntity, I2gMoneyContext.InstantPayoutDetails

	override var activitiesCalculated: MutableActivitiesCalculated
	override var bankingDetails: MutableBankingDetails
	override var ccpDetails: MutableCcpDetails
	// Nullable, so assigning null clears the external account, while the non-null parts above can
	// be replaced but never removed.
	override var externalBankAccount: MutableExternalBankAccount?
	override var instantPayoutDetails: MutableInstantPayoutDetails?
	override var lastUpdatedTimestamp: Long
	// A nullable Date, so it can be cleared by assigning null, unlike the Long timestamp above it.
	override var microDepositFlowStarted: Date?

}
