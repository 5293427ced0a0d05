/*
 * Forwards each Unit event to the controller's minimizeSubject as a new emission.
 */
package com.evmemex.today

import kotlin.Unit

class MinimizeSubjectEmitter(private val controller: Today.Controller) : (Unit) -> Unit{
    override fun invoke(event: Unit) {
        controller.minimizeSubject.onNext(Unit)
    }
}
