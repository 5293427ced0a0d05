/*
 * Builds a mapper that swaps each Unit emission for the captured provider.
 */
package com.evmemex.document.actions

internal fun ReturnI2gCcp(i2gCcp: ChargeACardProviderInfo.I2gCcp) =
    { _: Unit -> i2gCcp }
