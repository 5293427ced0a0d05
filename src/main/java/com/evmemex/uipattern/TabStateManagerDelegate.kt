/*
 * Saves the selected tab index of a TabLayout into a Bundle under one key and restores it later.
 * tabs must be assigned before either call.
 */
package com.evmemex.uipattern

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout

class TabStateManagerDelegate : TabStateManager {
    override lateinit var tabs: TabLayout

    override fun restoreTabViewState(view: View, savedViewState: Bundle) {
        // A missing key reads as 0, and an out-of-range index yields null, so no tab gets
        // selected.
        tabs.getTabAt(savedViewState.getInt(selected_pos))?.select()
    }

    override fun saveTabViewState(view: View, outState: Bundle) {
        outState.putInt(selected_pos, tabs.selectedTabPosition)
    }

    companion object {
        private const val selected_pos = "selected_pos"
    }
}
