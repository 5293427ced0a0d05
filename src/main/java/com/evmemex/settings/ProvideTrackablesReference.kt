package com.evmemex.settings

import com.evmemex.datastore.model.Settings

private class ProvideTrackablesReference(private val presenter: CompanyProfile2.Presenter) : (Settings) -> Unit {

    /**
     * Forwards each Settings value to the presenter's provideTrackables without changing it.
     */
    override fun invoke(p1: Settings) = presenter.provideTrackables(p1)
}
