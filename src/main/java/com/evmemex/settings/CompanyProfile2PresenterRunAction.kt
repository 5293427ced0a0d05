/*
 * Runs the received action at once, on the caller's thread.
 */
package com.evmemex.settings

internal object CompanyProfile2PresenterRunAction : (() -> Unit) -> Unit {
    override fun invoke(function: () -> Unit) {
        function.invoke()
    }
}
