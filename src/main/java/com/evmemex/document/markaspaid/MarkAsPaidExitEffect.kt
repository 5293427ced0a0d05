package com.evmemex.document.markaspaid

internal object MarkAsPaidExitEffect : (Boolean) -> Any {
    /**
     * Whatever the Boolean, the result is always ContinueExit.
     */
    override fun invoke(it: Boolean): Any = MarkAsPaidEffect.ContinueExit
}
