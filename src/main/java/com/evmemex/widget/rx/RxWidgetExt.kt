/*
 * Throws a RuntimeException naming the current thread when Ui.isMainThread() returns false.
 */
package com.evmemex.widget.rx

import com.evmemex.Ui

fun throwIfNotOnMainThread() {
    if (!Ui.isMainThread()) throw RuntimeException(
        "Must be invoked from the main thread - current thread: ".plus(
            Thread.currentThread().name
        )
    )
}
