/*
 * Declares the read-only client model: a header, contact content, per-currency owed totals, and
 * two cached values for one currency that updateTotalCache derives from totals. Each nested type
 * gets a companion creator delegated to EntityClassInfoEntityCreator. The content and total
 * creators add an init block that seeds defaults from Locales. Sorting pairs a sort type with a
 * direction for list queries.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.Locales
import com.evmemex.datastore.DaoSort
import com.evmemex.tracking.Trackable
import java.util.Currency
import java.util.Locale

interface Client : ServerEntity, DirtyEntity, DeletableEntity, Customer, Trackable {

    val header: CommonHeader
    val content: Content
    val totals: List<Total>
    /**
     * Owed amount of the total matching the currency given to updateTotalCache; it is 0 both for a
     * zero balance and for no matching total, so read hasDocumentForCompanyCurrency to tell them
     * apart.
     */
    val totalOwedForCompanyCurrency: Long
    val hasDocumentForCompanyCurrency: Boolean
    val achCreditBankDetails: AchCreditBankDetail?

    enum class SortType(val sortBy: String, val trackingIdentifier: String) {
        BILLING_NAME("billing_name", "alphabetical"),
        TOTAL_OWED("total_owed", "balance_owed")
    }

    /**
     * Defaults to billing name ascending; the SerializedName keys fix the JSON field names, so
     * renaming the properties keeps stored values readable.
     */
    data class Sorting(
        @SerializedName("sortType") val type: SortType = SortType.BILLING_NAME,
        @SerializedName("sortOrder") val order: DaoSort = DaoSort.ASC
    )

    interface Content : Entity {

        val billingName: String?
        val contactName: String?
        val billingAddress: String?
        val billingAddressData: AddressData?
        val shippingAddress: String?
        val shippingAddressData: AddressData?
        val useBillingForShipping: Boolean
        val phone: String?
        val fax: String?
        val mobile: String?
        val emailAddress: String?
        val website: String?
        val latitude: Double?
        val longitude: Double?
        val notes: String?
        val referenceNumber: String?
        val other: String?
        val pager: String?
        val territory: String?
        val terms: Int?
        val taxNumber: String?
        val locale: Locale?

        companion object : EntityCreator<Content, MutableClient.MutableContent> by EntityClassInfoEntityCreator(Content::class) {
            // Runs on each new mutable content: shipping follows billing and the locale starts as
            // the company locale until the caller changes them.
            override val initBlock: MutableClient.MutableContent.() -> Unit = {
                useBillingForShipping = true
                locale = Locales.company
            }
        }
    }

    interface Total : Entity {

        val currency: Currency
        val owed: Long

        companion object : EntityCreator<Total, MutableClient.MutableTotal> by EntityClassInfoEntityCreator(Total::class) {
            /**
             * New totals start in the company currency; this block leaves owed untouched.
             */
            override val initBlock: MutableClient.MutableTotal.() -> Unit = {
                currency = Locales.companyCurrency
            }
        }
    }

    companion object : EntityCreator<Client, MutableClient> by EntityClassInfoEntityCreator(Client::class) {

        /**
         * Sentinel terms value kept apart from null and from 0, both of which already have their
         * own meaning in displayTerms.
         */
        val NO_TERMS = Int.MIN_VALUE
    }
}
