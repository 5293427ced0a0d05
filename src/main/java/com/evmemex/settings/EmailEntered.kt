/*
 * Stores an entered email address as the EMAIL contact detail through the presenter's update
 * strategy, subscribing via asyncSubscribe.
 */
package com.evmemex.settings

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.ContactDetails

internal class EmailEntered(private val listLambda: BindSettingsList) : (String) -> Unit {
    override fun invoke(email: String) {
        listLambda.presenter.updateStrategy.mutateContactDetail(ContactDetails.EMAIL, email).asyncSubscribe()
    }
}
