/*
 * Maps a TabLayout tab to the ClientProfile.Tab at its position, so both orders must match.
 */
package com.evmemex.client

import com.google.android.material.tabs.TabLayout
import io.reactivex.functions.Function

object TabLayoutTabMapper: Function<TabLayout.Tab, ClientProfile.Tab> {
    override fun apply(t: TabLayout.Tab) = ClientProfile.Tab.values()[t.position]
}
