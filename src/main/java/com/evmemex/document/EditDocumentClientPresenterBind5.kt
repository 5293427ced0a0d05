/*
 * Swallows every Throwable passed to it, since accept has an empty body.
 */
package com.evmemex.document

import io.reactivex.functions.Consumer

object EditDocumentClientPresenterBind5 : Consumer<Throwable> {
    override fun accept(it: Throwable) {}
}
