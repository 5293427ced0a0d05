/*
 * Maps any Boolean, true or false, to the ContinueExit effect.
 */
package com.evmemex.document.markaspaid

internal object MarkAsPaidExitEffect : (Boolean) -> Any {
    override fun invoke(flag: Boolean): Any = MarkAsPaidEffect.ContinueExit
}
