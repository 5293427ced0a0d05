package com.evmemex.trackedtime.detail

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.TrackedTime
import com.evmemex.uipattern.EntitiesToBeDeleted

sealed class Command : com.evmemex.trackedtime.detail.Command {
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

    data class TriggerDeletion(
        val isConfirmed: Boolean,
        val entities: EntitiesToBeDeleted
    ) : Command()

    object Finish : Command()
}
