/*
 * Pairs each incoming deposit toggle feature payload with the Settings captured at construction,
 * so that both travel together downstream.
 */
package com.evmemex.document

import com.evmemex.datastore.model.FeatureWithPayload
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.feature.payload.DepositTogglePayload

import io.reactivex.functions.Function

internal class PresenterSettingsPairing(
    private val settings: Settings
) : Function<FeatureWithPayload<DepositTogglePayload>, Pair<Settings, FeatureWithPayload<DepositTogglePayload>>> {

    /**
     * The same Settings instance is the first element of every pair.
     */
    override fun apply(featureWithPayload: FeatureWithPayload<DepositTogglePayload>) = this.settings to featureWithPayload
}
