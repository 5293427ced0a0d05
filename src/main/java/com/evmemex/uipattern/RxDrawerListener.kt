/*
 * Turns drawer open and close callbacks into a stream of Event values; subscribers see only events
 * sent after they subscribe, and opened() narrows it to OPENED as Unit.
 */
package com.evmemex.uipattern

import android.view.View

import com.mikepenz.materialdrawer.Drawer

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxDrawerListener : Drawer.OnDrawerListener {

    enum class Event {
        CLOSED, OPENED, OPENING, CLOSING
    }

    private val subject = PublishSubject.create<RxDrawerListener.Event>()

    override fun onDrawerOpened(drawerView: View) {
        subject.onNext(Event.OPENED)
    }

    override fun onDrawerClosed(drawerView: View) {
        subject.onNext(Event.CLOSED)
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {
    }

    fun toObservable(): Observable<RxDrawerListener.Event> {
        return subject.hide()
    }

    fun opened(): Observable<Unit> = toObservable().filter{ it == Event.OPENED}.map{}
}
