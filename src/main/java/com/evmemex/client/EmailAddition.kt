/*
 * Adds an empty, new email input to the end of the presenter's list and returns the whole updated
 * list.
 */
package com.evmemex.client

import com.evmemex.widget.EmailInput

internal class EmailAddition(private val viewModel: EditClient.ViewModel, private val presenter: EditClient.Presenter) : (Unit) -> List<EmailInput> {
    override fun invoke(addEvent: Unit): List<EmailInput> {
        viewModel.clearFocus()

        // The identifier equals the current list size, so a third input gets 2, matching the
        // renumbering done by EmailRemoval.
        val newEmail = EmailInput(presenter.userEmails.size.toLong(), "", true)

        presenter.userEmails = presenter.userEmails + newEmail

        return presenter.userEmails
    }

}
