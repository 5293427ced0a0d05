/*
 * Passes any app version whose status is not force update. An empty Optional becomes null through
 * the safe call and also passes.
 */
package com.evmemex.page

import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.safeStatus
import com.evmemex.rx.Optional
import io.reactivex.functions.Predicate

internal object HomeStreamFilter : Predicate<Optional<AppVersion>> {
    override fun test(it: Optional<AppVersion>) = it.toNullable()?.safeStatus != AppVersion.Status.FORCE_UPDATE
}
