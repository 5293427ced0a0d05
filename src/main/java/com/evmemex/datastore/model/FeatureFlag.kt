/*
 * Lists typed feature flags, each exposed as a read-only property.
 */
package com.evmemex.datastore.model

interface FeatureFlag {
    val testFlag1Bool: Boolean
    val testFlag2Bool: Boolean
    val testFlag3String: String
    val testFlag4Int: Int
    val testFlag5Long: Long
    val testFlag6Double: Double
}
