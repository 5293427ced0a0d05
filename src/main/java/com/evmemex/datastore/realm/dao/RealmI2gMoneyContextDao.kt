/*
 * Keeps one money context in Realm, with query helpers, single-instance access and dirty tracking
 * each delegated to a Realm helper built on the same realmDaoUtils. Each write runs inside
 * RealmDaoCall.forTransaction and calls sync() on its inner steps. replace swaps the whole stored
 * context for a new one. replaceDebitCard and updateIncreaseLimitRequestAllowed edit the stored
 * context in place through mutate.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.GenericDirtyDao
import com.evmemex.datastore.GenericSingleInstanceDao
import com.evmemex.datastore.QueryDaoCall
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.I2gMoneyContext.ActivitiesCalculated
import com.evmemex.datastore.model.I2gMoneyContext.BankingDetails
import com.evmemex.datastore.model.I2gMoneyContext.CcpDetails
import com.evmemex.datastore.model.I2gMoneyContextDao
import com.evmemex.datastore.model.MutableI2gMoneyContext
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableActivitiesCalculated
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableBankingDetails.MutableDebitCard
import com.evmemex.datastore.model.MutableI2gMoneyContext.MutableCcpDetails
import com.evmemex.datastore.realm.daocall.RealmDaoCall
import com.evmemex.datastore.realm.entity.RealmI2gMoneyContext

import java.util.Date

class RealmI2gMoneyContextDao(
		private val realmDaoUtils: RealmDaoUtils<I2gMoneyContext, MutableI2gMoneyContext, RealmI2gMoneyContext>
) : RealmDaoUtils<I2gMoneyContext, MutableI2gMoneyContext, RealmI2gMoneyContext> by realmDaoUtils,
		GenericSingleInstanceDao<I2gMoneyContext, MutableI2gMoneyContext> by BaseRealmSingleInstanceDao(realmDaoUtils),
		GenericDirtyDao<String, I2gMoneyContext> by BaseRealmDirtyDao(realmDaoUtils),
		I2gMoneyContextDao {
	/**
	 * The hard casts throw ClassCastException unless the caller passes the mutable
	 * implementations, while the two optional parts silently become null if given another type.
	 */
	override fun replace(activities: ActivitiesCalculated, banking: BankingDetails, ccp: CcpDetails, instantPayoutDetails: I2gMoneyContext.InstantPayoutDetails?, bankAccount: I2gMoneyContext.ExternalBankAccount?, microDepositFlowStarted: Date?) = RealmDaoCall.forTransaction(realmHelper) {
		val i2gMoneyContext = I2gMoneyContext.newInstance {
			this.activitiesCalculated = (activities as MutableActivitiesCalculated)
			this.bankingDetails = (banking as MutableBankingDetails)
			this.ccpDetails = (ccp as MutableCcpDetails)
			this.instantPayoutDetails = (instantPayoutDetails as? MutableI2gMoneyContext.MutableInstantPayoutDetails)
			this.externalBankAccount = (bankAccount as? MutableI2gMoneyContext.MutableExternalBankAccount)
			this.microDepositFlowStarted = microDepositFlowStarted
			this.lastUpdatedTimestamp = System.currentTimeMillis()
			// Marking the new context clean with a fresh timestamp shows it matches what was just
			// supplied.
			this.setDirty(false)
		}

		// Deleting the current row before put leaves only the new context. With no row stored,
		// getI2gMoney yields a default instance, so its _id is deleted instead.
		deleteKey(getI2gMoney().sync().result._id).sync()
		put(i2gMoneyContext).sync()
	}

	override fun replaceDebitCard(debitCard: BankingDetails.DebitCard, localDebitCardId: String)
			= RealmDaoCall.forTransaction(realmHelper) {
		mutate {
			// The card with the local id is dropped and the new one appended: cards [a, b] with id
			// b become [a, new]. With no match, the card is simply added.
			val debitCards = this.bankingDetails.debitCards.filter {
				it._id != localDebitCardId
			}.toMutableList()

			debitCards.add(debitCard as MutableDebitCard)
			this.bankingDetails.debitCards = debitCards
		}.sync()
	}

	override fun getI2gMoney(): QueryDaoCall<I2gMoneyContext>
		= RealmDaoCall.forQueryFirst<I2gMoneyContext, RealmI2gMoneyContext>(realmHelper, this) { this }.withDefaultIfNotFound {
			I2gMoneyContext.newInstance()
		}

	override fun updateIncreaseLimitRequestAllowed(isAllowed: Boolean) =
			RealmDaoCall.forTransaction(realmHelper) {
				mutate {
					this.activitiesCalculated.increaseLimitRequestAllowed = isAllowed
				}.sync()
			}
}
