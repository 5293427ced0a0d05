/*
 * Calls hideKeyboard on the controller's root view for each handled menu item, whichever it is.
 */
package com.evmemex.jobs.pages.contacts

import android.view.MenuItem
import com.evmemex.widget.hideKeyboard

internal class HideKeyboardOnMenu(private val controller: JobsContactController) : (MenuItem) -> Unit {
    override fun invoke(v: MenuItem) {
        controller.viewBinding.root.hideKeyboard()
    }
}
