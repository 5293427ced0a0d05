package com.evmemex.client

import com.evmemex.datastore.model.MutableDocument

internal class SetRemindersDisabled(private val isToggledOn: Boolean) : Function1<MutableDocument, Unit> {

    override fun invoke(document: MutableDocument) {
        // The toggle means reminders on, so the stored disabled flag is its inverse.
        document.content.settings.remindersDisabled = !isToggledOn
    }

}
