/*
 * Models a time entry as a server-synced, dirty-tracked, deletable and billable entity made of a
 * header and a content block. The content holds notes, start date, duration, locale and a billing
 * client. Each nested entity type has a companion factory paired with its Mutable counterpart, and
 * Sorting bundles the list sort settings.
 */
package com.evmemex.datastore.model

import com.google.gson.annotations.SerializedName
import com.evmemex.datastore.DaoSort
import com.evmemex.year
import java.io.Serializable
import java.util.Date
import java.util.Locale

interface Time:
    ServerEntity,
    DirtyEntity,
    DeletableEntity,
    Billable {

    val billedDocument: LinkedDocument?

    val header: TimeHeader

    val content: Content

    interface Content: DirtyEntity {

        val notes: String

        val startDate: Date
        val duration: Long

        val billingClient: BillingClient

        val locale: Locale

        val pTime: Time?

        interface
        BillingClient:
            DirtyEntity {

            val reference: Reference

            val client: Client?

            companion object: EntityCreator<BillingClient, MutableTime.MutableContent.MutableBillingClient> by EntityClassInfoEntityCreator(BillingClient::class)
        }

        companion object: EntityCreator<Content, MutableTime.MutableContent> by EntityClassInfoEntityCreator(Content::class)
    }

    /**
     * Each constant carries a fixed sortKey string; for example, CLIENT maps to client_name.
     */
    enum class SortType(val sortKey: String) {
        DATE("start_date"),
        CLIENT("client_name")
    }

    /**
     * With no arguments it sorts by DATE in DESC order, and the JSON keys come from the
     * SerializedName values, not the property names.
     */
    data class Sorting(
        @SerializedName("sortType")
        val type: SortType = SortType.DATE,
        @SerializedName("sortOrder")
        val order: DaoSort = DaoSort.DESC,
        // Defaults to the current year
        @SerializedName("yearFilter")
        val yearFilter: Int? = Date().year()
    ) : Serializable

    companion object:
        EntityCreator<Time, MutableTime> by EntityClassInfoEntityCreator(Time::class)
}
