/*
 * Reduces a selected tab to its position index within the TabLayout.
 */
package com.evmemex.settings

import com.google.android.material.tabs.TabLayout

internal object CompanyProfile2ControllerTabPosition : (TabLayout.Tab) -> Int {
    override fun invoke(tab: TabLayout.Tab): Int = tab.position
}
