/*
 * Maps a settings edit response to the updated Settings it holds, with no error check.
 */
package com.evmemex.network

import com.evmemex.datastore.model.Settings
import com.evmemex.network.response.EditSettingsResponse

private object ChangeCurrencySettingsMapper : (EditSettingsResponse) -> Settings {

    override fun invoke(response: EditSettingsResponse) = response.updatedSettings
}
