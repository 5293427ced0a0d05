/*
 * Writable payment data for a payable. The payments object can be replaced or cleared with null,
 * while its deposit and transaction lists are fixed references whose contents are edited in place.
 */
package com.evmemex.datastore.model

import java.util.Currency
import java.util.Date

interface MutablePayable: Payable
{
	interface MutablePayments: Payable.Payments, MutableEntity
	{
		interface MutableDepositTransaction: Payable.Payments.DepositTransaction, MutableEntity
		{
			override var impactType: Payable.Payments.DepositTransaction.ImpactType
			override var amountForDeposit: Long
			override var depositId: String
			override var timestamp: Date
			override var transactionId: String
		}
		// Declared val, so entries are added to or removed from this list rather than a new list
		// being assigned.
		override val depositTransactions: MutableList<MutablePayable.MutablePayments.MutableDepositTransaction>

		interface MutableTransaction: Payable.Payments.Transaction, MutableEntity
		{
			override var type: Payable.Payments.Transaction.Type
			override var amount: Long
			override var method: Payable.Payments.Transaction.Method
			override var methodDetail: String?
			override var currency: Currency
			override var description: String?
			override var transactionId: String?
			override var availableAction: Payable.Payments.Transaction.AvailableAction
			override var status: Payable.Payments.Transaction.Status
			override var datetime: Date
			override var isDeposit: Boolean
		}
		override val transactions: MutableList<MutablePayable.MutablePayments.MutableTransaction>
	}
	override var payments: MutablePayable.MutablePayments?
}
