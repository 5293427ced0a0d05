/*
 * Removes an email input from the presenter's list by matching its identifier, then renumbers the
 * rest so the identifiers stay 0 to n-1.
 */
package com.evmemex.client

import com.evmemex.widget.EmailInput

internal class EmailRemoval(private val viewModel: EditClient.ViewModel, private val presenter: EditClient.Presenter) : (EmailInput) -> List<EmailInput> {
    override fun invoke(inputToBeDeleted: EmailInput): List<EmailInput> {
        viewModel.clearFocus()

        // Every entry with that identifier is dropped. For example, removing 1 from [0,1,2] leaves
        // two entries, and the old 2 becomes 1.
        presenter.userEmails = presenter.userEmails
                .mapNotNull { if (it.identifier == inputToBeDeleted.identifier) null else it }
                .mapIndexed { index, emailDto -> emailDto.copy(identifier = index.toLong()) }

        return presenter.userEmails
    }
}
