/*
 * Maps a TabLayout tab to the Tab enum constant at the same index; a position out of range throws.
 */
package com.evmemex.trackedtime

import com.google.android.material.tabs.TabLayout
import io.reactivex.functions.Function

internal object TabForPosition : Function<TabLayout.Tab, TrackedTimeList.Tab> {
    override fun apply(tab: TabLayout.Tab): TrackedTimeList.Tab = TrackedTimeList.Tab.values()[tab.position]
}
