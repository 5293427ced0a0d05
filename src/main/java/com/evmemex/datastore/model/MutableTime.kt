/*
 * Writable time entry combining server identity, dirty tracking and deletion; header, content and
 * billing client are fixed references that callers edit in place, while billedDocument can be
 * reassigned or cleared.
 */
package com.evmemex.datastore.model

import java.util.Date
import java.util.Locale

interface MutableTime : Time, MutableServerEntity, MutableDirtyEntity, MutableDeletableEntity
{
    override var billedDocument: LinkedDocument?

    override val header: MutableTimeHeader

    override val content: MutableContent

    interface MutableContent : Time.Content, MutableDirtyEntity
    {
        override var startDate: Date

        override var duration: Long

        override var locale: Locale

        override var notes: String

        override val billingClient: MutableBillingClient

        interface MutableBillingClient : Time.Content.BillingClient, MutableDirtyEntity
        {
            override val reference: Reference

            // The client can be swapped or set to null, while reference stays read-only.
            override var client: Client?
        }
    }
}
