/*
 * This mutation turns payment reminders off in a document's settings and never turns them back on.
 */
package com.evmemex.client

import com.evmemex.datastore.model.MutableDocument

object DisableReminders : (MutableDocument) -> Unit {

    override fun invoke(document: MutableDocument) {
        document.content.settings.remindersDisabled = true
    }
}
