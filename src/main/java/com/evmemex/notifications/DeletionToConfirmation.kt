/*
 * Maps entities picked for deletion to a command that asks the page to show a delete confirmation.
 */
package com.evmemex.notifications

import com.evmemex.uipattern.EntitiesToBeDeleted

internal object DeletionToConfirmation : Function1<EntitiesToBeDeleted, NotificationsPage.Command> {
    override fun invoke(entities: EntitiesToBeDeleted): NotificationsPage.Command =
        NotificationsPage.Command.Delete.ShowConfirmation(entities)
}
