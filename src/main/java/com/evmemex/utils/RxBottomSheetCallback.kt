/*
 * Adapts bottom sheet callbacks into two outputs at once. Each slide or state change first calls
 * the matching lambda given to the constructor, then pushes a CallbackData value into one shared
 * subject, which asObservable exposes.
 */
package com.evmemex.utils

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxBottomSheetCallback(
    private val slideFunc: (View, Float) -> Unit = { _, _ -> },
    private val stateChangeFunc: (View, Int) -> Unit = { _, _ -> }
) : BottomSheetBehavior.BottomSheetCallback() {
    // A PublishSubject keeps no history, so subscribers receive only events sent after they
    // subscribe.
    private val subject: PublishSubject<CallbackData> = PublishSubject.create()

    sealed class CallbackData {
        data class Slide(val slideOffset: Float) : CallbackData()
        data class State(val newState: Int) : CallbackData()
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        slideFunc(bottomSheet, slideOffset)
        subject.onNext(CallbackData.Slide(slideOffset))
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        stateChangeFunc(bottomSheet, newState)
        subject.onNext(CallbackData.State(newState))
    }

    fun asObservable(): Observable<CallbackData> = subject.hide()
}
