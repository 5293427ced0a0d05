/*
 * Emits Unit on the wrapped emitter for each view passed in, ignoring the view.
 */
package com.evmemex.document.email

import android.view.View

import io.reactivex.ObservableEmitter

private class SendingSnackBarDismissEmitter(private val emitter: ObservableEmitter<Unit>)
    : (View) -> Unit {

    override fun invoke(view: View) = emitter.onNext(Unit)
}
