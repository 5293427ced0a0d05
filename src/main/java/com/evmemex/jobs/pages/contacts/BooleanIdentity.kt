/*
 * Passes a Boolean through unchanged, for use as a mapping function.
 */
package com.evmemex.jobs.pages.contacts

internal object BooleanIdentity : (Boolean) -> Boolean {
    override fun invoke(v : Boolean) : Boolean {
        return v
    }
}
