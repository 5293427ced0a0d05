/*
 * Maps any app version to Unit, dropping the value so downstream only sees that an emission
 * happened.
 */
package com.evmemex.page

import com.evmemex.datastore.model.AppVersion
import com.evmemex.rx.Optional
import io.reactivex.functions.Function
import kotlin.Unit

internal object IgnoreAppVersion : Function<Optional<AppVersion>, Unit> {
    override fun apply(appVersion: Optional<AppVersion>) {
        // nothing
    }
}
