/*
 * Lets a Unit event through only when the view model's validateInputs returns true at the moment
 * the event arrives.
 */
package com.evmemex.document

import io.reactivex.functions.Predicate

internal class EditDocumentClientPresenterBind19(private val viewModel: com.evmemex.document.EditDocumentClient.ViewModel) : Predicate<kotlin.Unit> {
    override fun test(it: Unit): kotlin.Boolean {
        return viewModel.validateInputs()
    }

}
