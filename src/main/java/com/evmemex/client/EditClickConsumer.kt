/*
 * Maps any MenuItem to Unit, so only the click event itself is kept.
 */
package com.evmemex.client

import android.view.MenuItem
import io.reactivex.functions.Function

object EditClickConsumer : Function<MenuItem, Unit> {
    override fun apply(t: MenuItem) = Unit
}
