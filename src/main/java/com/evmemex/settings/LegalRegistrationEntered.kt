/*
 * Writes entered text as the value of one legal registration entry, chosen by the _id of the
 * KeyValue given at construction.
 */
package com.evmemex.settings

import com.evmemex.datastore.asyncSubscribe
import com.evmemex.datastore.model.KeyValue

internal class LegalRegistrationEntered(
    private val listLambda: BindSettingsList,
    private val keyValue: KeyValue
) : (String) -> Unit {
    override fun invoke(id: String) {
        listLambda.presenter.updateStrategy.mutateLegalRegistration(keyValue._id) {
            value = id
        }.asyncSubscribe()
    }
}
