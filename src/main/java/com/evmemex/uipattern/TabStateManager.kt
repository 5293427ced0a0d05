package com.evmemex.uipattern

import android.os.Bundle
import android.view.View
import com.google.android.material.tabs.TabLayout

/**
 * Keeps the selected tab across view state saves and restores.
 */
interface TabStateManager {

    var tabs: TabLayout

    fun restoreTabViewState(view: View, savedViewState: Bundle)

    fun saveTabViewState(view: View, outState: Bundle)
}
