/*
 * Defines the tracked-time detail page's contract: the commands it handles, the one-off effects it
 * asks of the view and the state it renders. DisplayData carries a tracked time and its fetched
 * document, and ViewState.from turns that pair into display texts and billing flags. EMPTY is used
 * before any data arrives. Deletion has a ConfirmDeletion effect and a TriggerDeletion command
 * whose isConfirmed flag travels with the entities.
 */
package com.evmemex.trackedtime.detail

import com.evmemex.Locales
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.LinkedDocument
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.trackedtime.formatBillingName
import com.evmemex.trackedtime.formatTimeEntryDuration
import com.evmemex.trackedtime.formatTrackedTimeStartDateDetailPage
import com.evmemex.uipattern.EntitiesToBeDeleted

object TrackedTimeDetailContract {
    sealed class Command : com.evmemex.Command {
        object FetchData : Command()

        /**
         * document is null when the tracked time has no linked document; ViewState.from then reports
         * it as not billed.
         */
        data class DisplayData(
            val trackedTime: TrackedTime,
            val document: Document?
        ) : Command()

        object ClickClient : Command()

        object ClickLink : Command()

        object ClickBill : Command()

        object ClickEdit : Command()

        object ClickDelete : Command()

        /**
         * Carries the entities with a flag telling whether deletion was confirmed.
         */
        data class TriggerDeletion(
            val isConfirmed: Boolean,
            val entities: EntitiesToBeDeleted
        ) : Command()

        object Finish : Command()
    }

    sealed class ViewEffect : com.evmemex.ViewEffect {

        /**
         * Asks the view to confirm before these entities are deleted.
         */
        data class ConfirmDeletion(
            val entities: EntitiesToBeDeleted
        ) : ViewEffect()

        /**
         * Asks the view to leave the page.
         */
        object Exit : ViewEffect()
    }

    /**
     * clientId and docNumber are null when there is no client or no found document; the text
     * fields hold ready-formatted display values.
     */
    data class ViewState(
        val trackedTimeId: String,
        val clientId: String?,
        val billedDocument: BilledDocument?,
        val isBilled: Boolean,
        val docNumber: String?,
        val startDateText: String,
        val durationText: CharSequence,
        val clientText: CharSequence,
        val notes: String
    ) : com.evmemex.ViewState {

        /**
         * Identifies the linked document by its type and its local and server ids, either of which
         * may be null.
         */
        data class BilledDocument(
            val type: DocumentType,
            val referencedLocalId: String?,
            val referencedServerId: String?
        ) {
            companion object {
                /**
                 * Returns null when there is no linked document, so an unbilled entry has no
                 * BilledDocument.
                 */
                fun from(linkedDocument: LinkedDocument?): BilledDocument? =
                    linkedDocument?.run {
                        // Copies type and both ids from the link unchanged.
                        BilledDocument(type, referencedLocalId, referencedServerId)
                    }
            }
        }

        /**
         * In from, clientId is null when the billing client holds no client, and the start date is
         * formatted with the app locale.
         */
        companion object {
            /**
             * Placeholder before data loads: not billed, no client and all texts empty.
             */
            val EMPTY: ViewState =
                ViewState(
                    trackedTimeId = "",
                    clientId = null,
                    billedDocument = null,
                    isBilled = false,
                    docNumber = null,
                    durationText = "",
                    startDateText = "",
                    clientText = "",
                    notes = ""
                )

            /**
             * isBilled follows the fetched document, not trackedTime.billedDocument, so billedDocument
             * can be set while isBilled is false if no document was found.
             */
            fun from(trackedTime: TrackedTime, linkedDocument: Document?): ViewState =
                ViewState(
                    trackedTimeId = trackedTime._id,
                    clientId = trackedTime.content.billingClient.client?._id,
                    billedDocument = BilledDocument.from(trackedTime.billedDocument),
                    isBilled = linkedDocument != null,
                    docNumber = linkedDocument?.content?.docNumber,
                    durationText = trackedTime.content.duration.formatTimeEntryDuration(),
                    startDateText =
                        trackedTime.content.startDate.formatTrackedTimeStartDateDetailPage(
                            Locales.app
                        ),
                    clientText = trackedTime.formatBillingName(),
                    notes = trackedTime.content.notes
                )
        }
    }
}
