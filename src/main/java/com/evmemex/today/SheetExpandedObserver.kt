/*
 * Receives changes to the sheet's expanded state and ignores them.
 */
package com.evmemex.today

internal object SheetExpandedObserver : (Boolean) -> Unit {

    override fun invoke(expanded: Boolean) {
        // no op
    }
}
