package com.evmemex.client

import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

/**
 * Maps [Settings] to whether the document preset shows the shipping address.
 */
internal object ShowShippingMapper : Function<Settings, Boolean> {
    /**
     * Preset flag only. ViewStateCombiner also requires a non-empty shipping address.
     */
    override fun apply(settings: Settings): Boolean = settings.content.documentPresetSettings.showShipping
}
