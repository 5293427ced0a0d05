/*
 * Turns a pair of tax info and an optional number into a pair holding that number as a nullable
 * value.
 */
package com.evmemex.document

import com.evmemex.datastore.model.TaxInfo
import com.evmemex.rx.Optional

import io.reactivex.functions.Function

/**
 * The tax info is passed through as it is; only the second element is converted.
 */
val TaxPairMapper: Function<Pair<TaxInfo, Optional<Double>>, Pair<TaxInfo, Double?>> = Function { pair -> pair.first to pair.second.toNullable() }
