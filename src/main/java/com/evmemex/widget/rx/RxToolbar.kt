/*
 * Exposes Toolbar menu item and navigation clicks as RxJava streams, each setting the toolbar's
 * listener on subscribe and clearing it on dispose.
 */
package com.evmemex.widget.rx

import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import io.reactivex.Observable

fun Toolbar.itemClicks(): Observable<MenuItem> {

    return Observable.create<MenuItem> { emitter ->
        throwIfNotOnMainThread()

        emitter.setCancellable { setOnMenuItemClickListener(null) }

        setOnMenuItemClickListener { item ->
            if (!emitter.isDisposed) {
                emitter.onNext(item)
                // True marks the click as handled.
                true

            } else false
        }
    }
}

fun Toolbar?.navigationClicks(): Observable<Unit> {
    // A null toolbar yields a stream that completes at once without items.
    return if (this == null) Observable.empty()

    else Observable.create<Unit> { emitter ->
        throwIfNotOnMainThread()

        emitter.setCancellable { setNavigationOnClickListener(null) }

        setNavigationOnClickListener { if (!emitter.isDisposed) emitter.onNext(Unit) }
    }
}
