/*
 * Turns a menu item selection into the TrackEdit tracker command; the menu item itself is never
 * read.
 */
package com.evmemex.jobs.pages.contacts

import android.view.MenuItem

private object TrackEditMapper : (MenuItem) -> JobContactDetailContract.JobsContactCommand.TrackerCommand.TrackEdit {
    override fun invoke(menuItem: MenuItem) = JobContactDetailContract.JobsContactCommand.TrackerCommand.TrackEdit
}
