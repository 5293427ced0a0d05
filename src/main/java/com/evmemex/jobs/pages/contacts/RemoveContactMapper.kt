/*
 * Turns a menu item selection into the RemoveContact tracker command; the menu item itself is
 * never read.
 */
package com.evmemex.jobs.pages.contacts

import android.view.MenuItem

private object RemoveContactMapper : (MenuItem) -> JobContactDetailContract.JobsContactCommand.TrackerCommand.RemoveContact {
    override fun invoke(menuItem: MenuItem) = JobContactDetailContract.JobsContactCommand.TrackerCommand.RemoveContact
}
