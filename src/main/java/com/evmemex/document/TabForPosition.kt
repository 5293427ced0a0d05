/*
 * Maps a selected tab to the Tabs value at the same index in the controller's tabsValues list.
 */
package com.evmemex.document

import com.google.android.material.tabs.TabLayout

internal class TabForPosition internal constructor(private val controller: DocumentList.Controller) : Function1<TabLayout.Tab, DocumentList.Tabs> {

    override fun invoke(tab: TabLayout.Tab): DocumentList.Tabs =
        controller.tabsValues[tab.position]
}
