/*
 * Maps a menu-item click to the single Edit command and ignores the clicked item.
 */
package com.evmemex.jobs.pages.contacts

import android.view.MenuItem

internal object EditCommand : (MenuItem) -> JobContactDetailContract.JobsContactCommand.Edit {
    override fun invoke(v: MenuItem): JobContactDetailContract.JobsContactCommand.Edit {
        return JobContactDetailContract.JobsContactCommand.Edit
    }
}
