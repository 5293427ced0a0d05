/*
 * Declares the content fields of an expense and a companion creator whose init block seeds new
 * mutable content.
 */
package com.evmemex.datastore.model

import com.evmemex.DateTimeZoneLess
import com.evmemex.Locales
import java.util.Currency
import java.util.Locale

interface ExpenseContent : Entity {

    val merchant: String?
    val date: DateTimeZoneLess
    val category: String?
    val total: Long
    val tax: Long
    val tip: Long
    val currency: Currency
    val description: String

    val file: File?

    val locale: Locale

    companion object : EntityCreator<ExpenseContent, MutableExpenseContent>
    by EntityClassInfoEntityCreator(ExpenseContent::class) {

        /**
         * New content gets a fresh DateTimeZoneLess date and the company currency and locale from
         * Locales.
         */
        override val initBlock: MutableExpenseContent.() -> Unit = {
            date = DateTimeZoneLess()
            currency = Locales.companyCurrency
            locale = Locales.company
        }
    }
}
