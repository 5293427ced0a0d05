/*
 * Passes each clicked menu item through unchanged, as an identity mapping.
 */
package com.evmemex.page

import android.view.MenuItem
import io.reactivex.functions.Function

object HomeSignupClickHandler : Function<MenuItem, MenuItem> {

    override fun apply(p1: MenuItem) = p1
}
