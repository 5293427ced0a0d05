/*
 * Serves as an RxJava Function turning a menu item click into Unit.
 */
package com.evmemex.document

import android.view.MenuItem
import io.reactivex.functions.Function

private object SaveClickFunction : Function<MenuItem, Unit> {
    override fun apply(menuItem: MenuItem) {
    }
}
