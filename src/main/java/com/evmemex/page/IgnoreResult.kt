/*
 * Maps a dialog result to Unit, discarding which choice was made.
 */
package com.evmemex.page

import io.reactivex.functions.Function

internal object IgnoreResult : Function<Int, Unit?> {
    override fun apply(result: Int) {
        // nothing
    }
}
