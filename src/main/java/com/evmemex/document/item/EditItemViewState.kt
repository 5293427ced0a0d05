/*
 * Derives what the item edit screen shows from the item, its tax items and feature flags, all
 * computed once as properties at construction, so a copy with new values recomputes them. Discount
 * availability comes from the item's parent document and gates both the discount row and the
 * wording of the more-options subtitle. That subtitle picks one of eight string resources from
 * parts-and-labor mode, whether taxes exist and discount availability. The search subtitle and
 * currency also read the item's content, with fallbacks when it is missing.
 */
package com.evmemex.document.item

import com.evmemex.Locales
import com.evmemex.StringInfo
import com.evmemex.datastore.model.Discount
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Reference
import com.evmemex.datastore.model.isDiscountAvailable
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.TaxInfo
import com.evmemex.document.item.list.TaxItem
import com.evmemex.invoice2goplus.R
import com.evmemex.widget.DiscountInfo
import java.util.Currency

data class EditItemViewState(
        val item: Document.Content.Item,
        val taxItems: List<TaxItem>,
        val originalUnitPrice: Long = 0L,
        val showMoreOptions: Boolean = false,
        val isProductNameEnabled: Boolean = false,
        private val isExpense: Boolean = false,
        val markupData: DiscountInfo = DiscountInfo(Discount.DiscountType.NO_DISCOUNT, 0L, 0.0),
        val hasTimeFeature: Boolean,
        val saveItemsExperimentEnabled: Boolean = false,
        val showSearchOption: Boolean = false,
        private val showReverseCharge: Boolean = false,
) {
    /**
     * False whenever pContent or pDocument is null.
     */
    private val discountAvailable = item.pContent?.pDocument?.isDiscountAvailable == true

    val isProductNameEditable = when (item.reference?.type) {
        // A product-linked item stays editable only while its name is null or empty; items with
        // any other reference, or none, are always editable.
        Reference.Type.PRODUCT -> item.name.isNullOrEmpty()
        else -> true
    }
    /**
     * Markup and discount rows both stay hidden until more options are shown.
     */
    val showMarkup = showMoreOptions && isExpense
    val showDiscount = showMoreOptions && discountAvailable

    /**
     * Example: parts and labor on, taxes named GST and PST, no discount gives the tax_parts_labor
     * string with "GST, PST"; null settings give "".
     */
    val moreOptionsSubtitle: CharSequence = item.pContent?.settings?.run {
        // With no taxes this is "", but then only the no-tax strings are picked, and they take no
        // argument.
        val taxNames = taxItems.joinToString(", ") { info: TaxInfo -> info.name }
        when {
            this.separatePartsAndLabor && taxItems.isNotEmpty() && discountAvailable
            ->
                StringInfo(R.string.doc_add_item_more_options_subtitle_tax_parts_labor_discount, taxNames)
            this.separatePartsAndLabor && taxItems.isNotEmpty() && !discountAvailable
            ->
                StringInfo(R.string.doc_add_item_more_options_subtitle_tax_parts_labor, taxNames)
            this.separatePartsAndLabor && taxItems.isEmpty() && discountAvailable
            ->
                StringInfo(R.string.doc_add_item_more_options_subtitle_parts_labor_discount)
            this.separatePartsAndLabor && taxItems.isEmpty() && !discountAvailable
            ->
                StringInfo(R.string.doc_add_item_more_options_subtitle_parts_labor)
            !this.separatePartsAndLabor && taxItems.isNotEmpty() && discountAvailable
            ->
                StringInfo(R.string.doc_add_item_more_options_subtitle_tax_days_hours_discount, taxNames)
            !this.separatePartsAndLabor && taxItems.isNotEmpty() && !discountAvailable
            ->
                StringInfo(R.string.doc_add_item_more_options_subtitle_tax_days_hours, taxNames)
            !this.separatePartsAndLabor && taxItems.isEmpty() && discountAvailable
            ->
                StringInfo(R.string.doc_add_item_more_options_subtitle_days_hours_discount)
            !this.separatePartsAndLabor && taxItems.isEmpty() && !discountAvailable
            ->
                StringInfo(R.string.doc_add_item_more_options_subtitle_days_hours)
            else -> ""
        }

    } ?: ""
    /**
     * The time wording needs both an invoice and the time feature; otherwise the plain
     * item-and-expense wording is used.
     */
    val searchSubtitle = if (item.pContent?.pDocument.isInvoice && hasTimeFeature)
        StringInfo(R.string.invoice_item_search_subtitle_item_expense_time)
    else
        StringInfo(R.string.invoice_item_search_subtitle_item_expense)

    /**
     * Falls back to the company currency when content, settings or the code are null.
     */
    val currency: Currency = item.pContent?.settings?.currencyCode ?: Locales.companyCurrency
}
