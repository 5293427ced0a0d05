/*
 * Yields true only when a Feature is present, allows WRITE, and was not shown before; an empty
 * Optional counts as not allowed.
 */
package com.evmemex.expenses

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.allowed
import com.evmemex.rx.Optional
import io.reactivex.functions.BiFunction

internal object WriteAllowedNotShown : BiFunction<Optional<Feature>, Boolean, Boolean> {
    override fun apply(feature: Optional<Feature>, showedBefore: Boolean): Boolean =
        (feature.toNullable()?.allowed(Feature.Toggle.WRITE) ?: false) && !showedBefore
}
