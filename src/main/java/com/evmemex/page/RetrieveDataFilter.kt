/*
 * Passes an app version unless its safeStatus is force update, the inverse of ForceUpdateFilter on
 * the same input.
 */
package com.evmemex.page

import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.safeStatus
import com.evmemex.rx.Optional
import io.reactivex.functions.Predicate

internal object RetrieveDataFilter : Predicate<Optional<AppVersion>> {
    override fun test(appVersion: Optional<AppVersion>) =
            appVersion.toNullable().safeStatus != AppVersion.Status.FORCE_UPDATE
}
