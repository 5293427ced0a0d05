/*
 * Turns a menu item selection into the TrackSave tracker command; the menu item itself is never
 * read.
 */
package com.evmemex.jobs.pages.contacts

import android.view.MenuItem

private object TrackSaveMapper : (MenuItem) -> JobContactDetailContract.JobsContactCommand.TrackerCommand.TrackSave {
    override fun invoke(menuItem: MenuItem) = JobContactDetailContract.JobsContactCommand.TrackerCommand.TrackSave
}
