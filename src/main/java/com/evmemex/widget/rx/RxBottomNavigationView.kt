/*
 * Exposes bottom navigation selections as an observable of menu items. It also offers a debounced
 * variant that drops repeated selections.
 */
package com.evmemex.widget.rx

import android.view.MenuItem

import com.google.android.material.bottomnavigation.BottomNavigationView
import com.evmemex.widget.debounceDefaultUi

import io.reactivex.Observable

fun BottomNavigationView.itemSelected(): Observable<MenuItem> =
  Observable.create { emitter ->
    throwIfNotOnMainThread()

    setOnNavigationItemSelectedListener { item ->
      if (!emitter.isDisposed) {
        emitter.onNext(item)
      }

      // Returning true lets the tapped item show as selected.
      true
    }

    emitter.setCancellable { setOnNavigationItemSelectedListener(null) }
  }

/**
 * distinctUntilChanged drops an item equal to the one before it, so reselecting the same item
 * emits nothing.
 */
fun BottomNavigationView.itemSelectionChanged(): Observable<MenuItem> {
  return this.itemSelected()
      .debounceDefaultUi()
      .distinctUntilChanged()
}
