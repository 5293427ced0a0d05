/*
 * Implements each flag through FeatureFlagDelegate, which looks the value up by property name.
 * Each lambda supplies the value used when no entry exists or reading the entry fails.
 */
package com.evmemex.datastore.model

class FeatureFlagAccessor : FeatureFlag {
    override val testFlag1Bool: Boolean by FeatureFlagDelegate { false }
    override val testFlag2Bool: Boolean by FeatureFlagDelegate { false }
    override val testFlag3String: String by FeatureFlagDelegate { "I am a feature flag: Yes!" }
    override val testFlag4Int: Int by FeatureFlagDelegate { Integer.MAX_VALUE }
    override val testFlag5Long: Long by FeatureFlagDelegate { Long.MAX_VALUE }
    override val testFlag6Double: Double by FeatureFlagDelegate { 255.0178 }
}
