/*
 * Writable amount, held as a Long, paired with its Currency.
 */
package com.evmemex.datastore.model

import java.util.Currency

interface MutableMoney : MutableEntity, Money
{
	override var amount: Long
	override var currencyCode: Currency
}
