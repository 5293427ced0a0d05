/*
 * Maps a refresh signal to the currently selected tab index, read from the page binding, which
 * must be a PageCompanyProfile2Binding.
 */
package com.evmemex.settings

import com.evmemex.app.databinding.PageCompanyProfile2Binding

internal class CompanyProfile2ControllerRefreshTabs(private val controller: CompanyProfile2.Controller) : ((Unit) -> Int) {
    override fun invoke(refresh: Unit): Int {
        return (controller.dataBinding as PageCompanyProfile2Binding).tabs.selectedTabPosition
    }
}
