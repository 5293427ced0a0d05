/*
 * Turns any menu-item click into the command stream that viewModel.removeContact() returns. The
 * clicked item itself is never inspected.
 */
package com.evmemex.jobs.pages.contacts

import android.view.MenuItem
import io.reactivex.ObservableSource

internal class RemoveContactOnMenu(
    private val viewModel: JobsContactViewModel
) : (MenuItem) -> ObservableSource<out JobContactDetailContract.JobsContactCommand> {
    override fun invoke(v: MenuItem) : ObservableSource<out JobContactDetailContract.JobsContactCommand> {
        return viewModel.removeContact()
    }
}
