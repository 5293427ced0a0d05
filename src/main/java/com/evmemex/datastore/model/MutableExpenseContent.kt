/*
 * Writable expense data in which total, tax and tip are Long vars. Category, file and merchant are
 * nullable and can be cleared.
 */
package com.evmemex.datastore.model

import com.evmemex.DateTimeZoneLess
import java.util.Currency
import java.util.Locale

interface MutableExpenseContent : ExpenseContent, MutableEntity {

    override var total: Long

    override var tax: Long

    override var tip: Long

    override var currency: Currency

    override var date: DateTimeZoneLess

    override var locale: Locale

    override var description: String

    override var category: String?

    override var file: File?

    override var merchant: String?
}
