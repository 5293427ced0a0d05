/*
 * Stores an entered website as the WEBSITE contact detail through the presenter's update strategy,
 * subscribing via asyncSubscribe.
 */
package com.evmemex.settings

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.ContactDetails

internal class WebsiteEntered(private val listLambda: BindSettingsList) : (String) -> Unit {
    override fun invoke(website: String) {
        listLambda.presenter.updateStrategy.mutateContactDetail(ContactDetails.WEBSITE, website).asyncSubscribe()
    }
}
