/*
 * Keeps a LinearLayoutManager's saved state under the "list_state" Bundle key. Captured state is
 * held until the next render, which applies it once.
 */
package com.evmemex.uipattern

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager

class ListStateManagerDelegate : ListStateManager {

    private var listState: LinearLayoutManager.SavedState? = null

    override fun captureListState(savedState: Bundle) {
        listState = savedState.getParcelable("list_state")
    }

    override fun saveListState(layoutManager: LinearLayoutManager, out: Bundle) {
        out.putParcelable("list_state", layoutManager.onSaveInstanceState())
    }

    override fun restoreListStateOnRender(layoutManager: LinearLayoutManager) {
        listState?.let {
            layoutManager.onRestoreInstanceState(it)
            // Cleared after use, so later renders leave the scroll position as it is until state
            // is captured again.
            listState = null
        }
    }

    companion object
}
