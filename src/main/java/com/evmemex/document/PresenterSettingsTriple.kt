/*
 * Builds a triple from the Settings and deposit toggle payload captured at construction plus each
 * incoming deposit state cache.
 */
package com.evmemex.document

import com.evmemex.datastore.model.FeatureWithPayload
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.feature.payload.DepositTogglePayload
import com.evmemex.preference.I2GPreference.DepositStateCache

import io.reactivex.functions.Function

internal class PresenterSettingsTriple(
    private val settings: Settings,
    private val depositTogglePayload: FeatureWithPayload<DepositTogglePayload>
) : Function<DepositStateCache, Triple<Settings, FeatureWithPayload<DepositTogglePayload>, DepositStateCache>> {

    /**
     * Both captured values are reused unchanged for every cache passed in, so only the third
     * element varies between emissions.
     */
    override fun apply(depositStateCache: DepositStateCache) = Triple(settings, depositTogglePayload, depositStateCache)

}
