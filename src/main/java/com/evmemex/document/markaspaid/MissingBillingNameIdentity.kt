/*
 * Returns its Boolean unchanged, so when used as a filter it keeps only true values.
 */
package com.evmemex.document.markaspaid

internal object MissingBillingNameIdentity : (Boolean) -> Boolean {
    override fun invoke(missing: Boolean) = missing
}
