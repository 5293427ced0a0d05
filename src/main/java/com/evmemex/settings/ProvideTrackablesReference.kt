/*
 * Passes each Settings value straight to the presenter's provideTrackables.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.Settings

private class ProvideTrackablesReference(private val presenter: CompanyProfile2.Presenter) : (Settings) -> Unit {

    override fun invoke(settings: Settings) = presenter.provideTrackables(settings)
}
