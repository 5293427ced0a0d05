package com.evmemex

import io.reactivex.Observable

/**
 * Unlike ConfirmExitViewModel, title and negative button are required here, and continuing is a
 * direct call instead of a Consumer.
 */
interface ConfirmExitViewModel2 : ViewModel {
    val pageExitEvents: Observable<Unit>

    fun continueExiting()

    /**
     * Show confirmation dialog using default string resources, or pass in as needed.  The return type is an Observable that should be sent back when the expected response comes
     * back.  For instance, if a confirmation dialog is shown and an event is emitted into the Observable, the task that was being confirmed should then execute.  If no items
     * are emitted, then resources should be cleaned up, release locks, show messages, etc
     */
    fun showConfirmation(title: CharSequence, message: CharSequence,
            positiveButton: CharSequence, negativeButton: CharSequence): Observable<Boolean>
}
