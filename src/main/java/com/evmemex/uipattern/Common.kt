/*
 * Maps each emitted entity to a Boolean, asking for exit confirmation only when that entity is
 * dirty.
 */
package com.evmemex.uipattern

import com.evmemex.ConfirmExitViewModel
import com.evmemex.confirmExit
import com.evmemex.datastore.model.DirtyEntity

import io.reactivex.Observable

fun Observable<out DirtyEntity>.confirmExitIfDirty(
                viewModel: ConfirmExitViewModel,
                message: CharSequence,
                positiveButton: CharSequence ,
                negativeButton: CharSequence ): Observable<Boolean> {
    // switchMap drops a pending prompt when a newer entity arrives, so only the latest entity's
    // answer is emitted.
    return switchMap {
        if (it.isDirty()) {
            Observable.just(Unit)
                    .confirmExit(
                            viewModel,
                            message = message,
                            positiveButton = positiveButton,
                            negativeButton = negativeButton)
        } else {
            // Clean entities emit false at once, with no prompt.
            Observable.just(false)
        }
    }
}
