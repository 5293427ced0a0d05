package com.evmemex.trackedtime.detail

import com.evmemex.uipattern.EntitiesToBeDeleted

sealed class ViewEffect : com.evmemex.trackedtime.detail.ViewEffect {

    /**
     * Asks the view to confirm before these entities are deleted.
     */
    data class ConfirmDeletion(
        val entities: EntitiesToBeDeleted
    ) : ViewEffect()

    object Exit : ViewEffect()
}
