/*
 * Wraps the country from the company settings in an Optional, so that settings streams can filter
 * out a missing country.
 */
package com.evmemex.page

import com.evmemex.datastore.model.Settings
import com.evmemex.rx.Optional
import com.evmemex.rx.toOptional

internal object CountryOptionalMapper : (Settings) -> Optional<String> {

    override fun invoke(settings: Settings): Optional<String> {
        return settings.content.companySettings.country.toOptional()
    }
}
