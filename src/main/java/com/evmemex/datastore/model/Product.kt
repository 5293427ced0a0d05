/*
 * Product model: a common header plus a Content block with name, code, pricing, currency, locale,
 * unit type and taxable flag, along with options for sorting product lists.
 */
package com.evmemex.datastore.model

import com.evmemex.Locales
import com.evmemex.datastore.DaoSort
import com.evmemex.tracking.Trackable
import java.util.Currency
import java.util.Locale

interface Product : ServerEntity, DirtyEntity, DeletableEntity, Billable, Trackable {
    val header: CommonHeader
    val content: Content

    data class Sorting(
            val type: SortType = SortType.DESCRIPTION,
            val order: DaoSort = DaoSort.ASC
    ) {
        companion object {
            /**
             * Sorts by CODE when product codes are shown and by DESCRIPTION otherwise, and keeps
             * the ASC default order, so getDefault(true) gives Sorting(CODE, ASC).
             */
            fun getDefault(showProductCode: Boolean): Sorting {
                val type = if (showProductCode) SortType.CODE else SortType.DESCRIPTION
                return Sorting(type)
            }
        }
    }

    /**
     * sortKey is the plain string for each type, either "code" or "description".
     */
    enum class SortType(val sortKey: String) {
        CODE("code"), DESCRIPTION("description")
    }

    interface Content : DirtyEntity {
        val name: String
        val code: String?
        val details: String
        val rate: Long
        val cost: Long
        val currencyCode: Currency
        val locale: Locale
        val unitType: UnitType
        val taxable: Boolean


        companion object : EntityCreator<Content, MutableProduct.MutableContent> by generateCreatorDelegate() {
            /**
             * Defaults for new content: company currency and locale, PARTS units, taxable true and
             * an empty, non-null code.
             */
            override val initBlock: MutableProduct.MutableContent.() -> Unit = {
                currencyCode = Locales.companyCurrency
                locale = Locales.company
                unitType = UnitType.PARTS
                taxable = true
                code = ""
            }
        }
    }

    companion object : EntityCreator<Product, MutableProduct> by generateCreatorDelegate()
}
