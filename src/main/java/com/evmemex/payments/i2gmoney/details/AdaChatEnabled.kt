/*
 * Wraps a chatbot Feature check in a Success result. The Boolean is true when
 * hasWriteAccessWithPayload accepts AdaChatEnabledPayload.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.hasWriteAccessWithPayload

internal object AdaChatEnabled : (Feature) -> I2gMoneyDetailsRepository.Result<Boolean> {
    override fun invoke(chatBot: Feature): I2gMoneyDetailsRepository.Result<Boolean> {
        val hasWriteAccess = chatBot.hasWriteAccessWithPayload(
                AdaChatEnabledPayload)

        // The check itself never yields Error, so a false flag still comes back as Success.
        return I2gMoneyDetailsRepository.Result.Success(hasWriteAccess)
    }
}
