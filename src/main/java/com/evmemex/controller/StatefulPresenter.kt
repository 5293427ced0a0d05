package com.evmemex.controller

import android.os.Bundle
import io.reactivex.subjects.BehaviorSubject
import java.io.Serializable

interface StatefulPresenter<S : Serializable> {
    val stateSubject: BehaviorSubject<S>

    /**
     * Every subscriber of stateSubject receives the new state at once.
     */
    fun updateState(newState: S) {
        stateSubject.onNext(newState)
    }

    fun handleSaveInstance(bundle: Bundle)

    fun handleRestoreInstance(bundle: Bundle)
}
