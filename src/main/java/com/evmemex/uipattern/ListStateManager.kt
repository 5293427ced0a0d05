/*
 * Contract for saving a list's scroll state to a Bundle and restoring it on a later render.
 */
package com.evmemex.uipattern

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

interface ListStateManager {

    fun restoreListStateOnRender(layoutManager: LinearLayoutManager)

    fun captureListState(savedState: Bundle)

    fun saveListState(layoutManager: LinearLayoutManager, out: Bundle)
}
