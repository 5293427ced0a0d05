/*
 * Runs the view model's input validation with no extra views and returns its result for the save
 * click.
 */
package com.evmemex.client

import android.view.View

internal class SaveClientValidation(private val viewModel: EditClient.ViewModel) : (Unit) -> Boolean {
    override fun invoke(saveClick: Unit): Boolean = viewModel
            .validateInputs(arrayOf<View>())

}
