/*
 * Bridges TextView edits and editor actions to RxJava; each subscription must start on the main
 * thread and detaches its listener when disposed.
 */
package com.evmemex.widget.rx

import android.text.Editable
import android.text.TextWatcher
import android.widget.TextView
import io.reactivex.Observable

fun TextView.textChanges(): Observable<CharSequence> {

    return Observable.create<CharSequence> { emitter ->
        throwIfNotOnMainThread()

        val listener = object : TextWatcher {

            override fun afterTextChanged(s: Editable) {}

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (!emitter.isDisposed) {
                    // A null sequence is sent as an empty string, so subscribers never receive
                    // null.
                    emitter.onNext(s ?: "")
                }
            }
        }

        emitter.setCancellable { removeTextChangedListener(listener) }

        addTextChangedListener(listener)

        // Sends the current text at once, so a subscriber starts from the existing content, e.g.
        // "abc", before any edit.
        emitter.onNext(text ?: "")
    }
}

fun TextView.editorActionEvents(): Observable<TextViewEditorActionEvent> {

    return Observable.create<TextViewEditorActionEvent> { emitter ->
        throwIfNotOnMainThread()

        // The TextView holds one editor action listener, so a later subscription replaces this
        // one.
        emitter.setCancellable { setOnEditorActionListener(null) }

        setOnEditorActionListener { _, actionId, keyEvent ->
            if (!emitter.isDisposed) {
                emitter.onNext(TextViewEditorActionEvent(this, actionId, keyEvent))
                true

            } else false
        }
    }
}
