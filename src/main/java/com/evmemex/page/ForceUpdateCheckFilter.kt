/*
 * Passes an app version only when its safeStatus is force update; it makes the same test as
 * ForceUpdateFilter.
 */
package com.evmemex.page

import com.evmemex.datastore.model.AppVersion
import com.evmemex.datastore.model.safeStatus
import com.evmemex.rx.Optional
import io.reactivex.functions.Predicate

internal object ForceUpdateCheckFilter : Predicate<Optional<AppVersion>> {
    override fun test(appVersion: Optional<AppVersion>) =
            appVersion.toNullable().safeStatus == AppVersion.Status.FORCE_UPDATE
}
