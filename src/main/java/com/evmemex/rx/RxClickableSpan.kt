/*
 * A clickable text span that forwards each click's widget to a subject and sets underlining from
 * the constructor flag.
 */
package com.evmemex.rx

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

class RxClickableSpan(private val isUnderlineText: Boolean = true) : ClickableSpan() {
    private val subject = PublishSubject.create<View>()

    override fun onClick(widget: View) {
        subject.onNext(widget)
    }

    override fun updateDrawState(ds: TextPaint) {
        ds.isUnderlineText = isUnderlineText
    }

    /**
     * hide keeps callers from pushing items into the subject.
     */
    fun clicks(): Observable<View> = subject.hide()
}
