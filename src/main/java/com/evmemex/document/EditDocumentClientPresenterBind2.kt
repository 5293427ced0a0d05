/*
 * Discards every Throwable it receives, without logging or rethrowing it.
 */
package com.evmemex.document

import io.reactivex.functions.Consumer

internal object EditDocumentClientPresenterBind2 : Consumer<Throwable> {
    override fun accept(e: Throwable) { /* Errors are ignored. */
    }

}
