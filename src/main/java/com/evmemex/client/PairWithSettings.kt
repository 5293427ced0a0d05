/*
 * Pairs the fixed boolean given at construction with each settings value it receives.
 */
package com.evmemex.client

import com.evmemex.datastore.model.Settings

internal class PairWithSettings(private val value: Boolean) : Function1<Settings, Pair<Boolean, Settings>> {

    override fun invoke(settings: Settings) =
        value to settings

}
