/*
 * Implements StatefulPresenter with a BehaviorSubject and keeps the latest state in a Bundle under
 * one fixed key, so saving and restoring pass the same Serializable value back and forth.
 */
package com.evmemex.controller

import android.os.Bundle
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable

class SimpleStatefulPresenter<S : Serializable>(defaultValue: S? = null) : StatefulPresenter<S> {
    /**
     * With a default, the subject replays it to each new subscriber; without one, currentState()
     * stays null until the first update.
     */
    override val stateSubject: BehaviorSubject<S> = (defaultValue?.let { BehaviorSubject.createDefault(it)   } ?: BehaviorSubject.create<S>())

    override fun handleSaveInstance(bundle: Bundle) {
        // Stores null when no state has been emitted yet.
        bundle.putSerializable(SERIALIZABLE_STATE_KEY, currentState())
    }

    override fun handleRestoreInstance(bundle: Bundle) {
        val serializableExtra = bundle.getSerializable(SERIALIZABLE_STATE_KEY)
        // A missing or null value leaves the state as it is; otherwise updateState emits it to
        // current subscribers.
        serializableExtra?.let {
            @Suppress("UNCHECKED_CAST")
            updateState(it as S)
        }
    }

    companion object {
        private const val SERIALIZABLE_STATE_KEY = "statefulPresenterInstance"
    }
}
