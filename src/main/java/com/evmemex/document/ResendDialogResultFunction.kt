/*
 * Serves as an RxJava Function turning a Boolean dialog result into Unit.
 */
package com.evmemex.document

import io.reactivex.functions.Function

private object ResendDialogResultFunction : Function<Boolean, Unit> {
    override fun apply(result: Boolean) {
    }
}
