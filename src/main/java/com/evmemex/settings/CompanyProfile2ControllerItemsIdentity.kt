/*
 * Passes the action stream through unchanged, for use wherever a transform from actions to an
 * action source is expected.
 */
package com.evmemex.settings

import io.reactivex.Observable
import io.reactivex.ObservableSource

internal object CompanyProfile2ControllerItemsIdentity : ((Observable<() -> Unit>) -> ObservableSource<out (() -> Unit)>) {
    override fun invoke(items: Observable<() -> Unit>): ObservableSource<out (() -> Unit)> {
        return items
    }
}
