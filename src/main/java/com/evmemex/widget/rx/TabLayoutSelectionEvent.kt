/*
 * Sealed event type whose subclass tells which TabLayout callback fired; the tab is public while
 * the view stays private.
 */
package com.evmemex.widget.rx

import com.google.android.material.tabs.TabLayout

sealed class TabLayoutSelectionEvent(private val view: TabLayout, val tab: TabLayout.Tab) {

    class Selected(view: TabLayout, tab: TabLayout.Tab) : TabLayoutSelectionEvent(view, tab)

    class Unselected(view: TabLayout, tab: TabLayout.Tab) : TabLayoutSelectionEvent(view, tab)

    class Reselected(view: TabLayout, tab: TabLayout.Tab) : TabLayoutSelectionEvent(view, tab)
}
