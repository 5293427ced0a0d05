/*
 * Answers each menu-item click with viewModel.validateInputs() and ignores which item was clicked.
 */
package com.evmemex.jobs.pages.contacts

import android.view.MenuItem

internal class ValidateInputsOnMenu(
    private val viewModel: JobsContactViewModel
) : (MenuItem) -> Boolean {
    override fun invoke(v: MenuItem): Boolean {
        return viewModel.validateInputs()
    }
}
