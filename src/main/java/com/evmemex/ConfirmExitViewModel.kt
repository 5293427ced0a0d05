package com.evmemex

import io.reactivex.Observable

interface ConfirmExitViewModel : ViewModel {
    /**
     * Emits Unit, so only the occurrence of an exit attempt matters, not a value.
     */
    val pageExitEvents: Observable<Unit>
    /**
     * Applying it to an Observable returns a Disposable, which the caller holds and disposes.
     */
    val continueExiting: Consumer<Unit>

    /**
     * Show confirmation dialog using default string resources, or pass in as needed.  The return type is an Observable that should be sent back when the expected response comes
     * back.  For instance, if a confirmation dialog is shown and an event is emitted into the Observable, the task that was being confirmed should then execute.  If no items
     * are emitted, then resources should be cleaned up, release locks, show messages, etc
     */
    fun showConfirmation(title: CharSequence? = null, message: CharSequence,
            positiveButton: CharSequence, negativeButton: CharSequence? = null): Observable<Boolean>
}
