/*
 * Money holds a Long amount with a Currency; its companion supplies an init block that sets the
 * currency to the company currency.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import java.util.Currency

interface Money: Entity {
    val amount: Long
    val currencyCode: Currency

    companion object: EntityCreator<Money, MutableMoney> by EntityClassInfoEntityCreator(Money::class) {
        override val initBlock: MutableMoney.() -> Unit = {
            currencyCode = Locales.companyCurrency
        }
    }
}
