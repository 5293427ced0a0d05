package com.evmemex.client

internal object EditClientPresenterBindSaveExit2 : (Boolean) -> Unit {
    /**
     * Does nothing: the flag is accepted and discarded without side effects.
     */
    override fun invoke(it: Boolean) {
    }
}
