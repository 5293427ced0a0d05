/*
 * Function object yielding false every time it is called with no arguments.
 */
package com.evmemex.preference

internal object HasShownFirstInvoiceConfettiDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
