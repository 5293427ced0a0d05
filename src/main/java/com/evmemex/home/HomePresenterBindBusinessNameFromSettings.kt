/*
 * Reads the company name from the settings content and returns an empty string when it is null.
 */
package com.evmemex.home

import com.evmemex.datastore.model.Settings

internal object HomePresenterBindBusinessNameFromSettings : (Settings) -> String {
    override fun invoke(settings: Settings): String {
        return settings.content.companyInfo.companyName.orEmpty()
    }
}
