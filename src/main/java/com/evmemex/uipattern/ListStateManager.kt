package com.evmemex.uipattern

import androidx.recyclerview.widget.LinearLayoutManager

interface ListStateManager {

    /**
     * Applies any stored list state to the layout manager once the list renders.
     */
    fun restoreListStateOnRender(layoutManager: LinearLayoutManager)
}
