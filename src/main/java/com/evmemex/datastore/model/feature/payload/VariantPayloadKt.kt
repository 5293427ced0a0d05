/*
 * True only when the payload exists and its variant equals "ada"; a null payload yields false.
 */
package com.evmemex.datastore.model.feature.payload

fun VariantPayload?.isAdaEnable() = this?.variant == "ada"
