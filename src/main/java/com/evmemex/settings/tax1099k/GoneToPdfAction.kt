/*
 * Adapts a callback into a function object that runs it when invoked.
 */
package com.evmemex.settings.tax1099k

internal class GoneToPdfAction(
    private val onGoneToPdf: () -> Unit,
) : () -> Unit {
    override operator fun invoke() {
        onGoneToPdf()
    }
}
