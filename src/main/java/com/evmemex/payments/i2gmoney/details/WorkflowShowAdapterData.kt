/*
 * Wraps the adapter data from an update command in a ShowAdapterData effect so the view can
 * display it, without altering it.
 */
package com.evmemex.payments.i2gmoney.details

import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.Command.UpdateAdapterData
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect
import com.evmemex.payments.i2gmoney.details.I2gMoneyDetailsContract.ViewEffect.ShowAdapterData

internal object WorkflowShowAdapterData
  : (UpdateAdapterData) -> ViewEffect.ShowAdapterData {
  override fun invoke(updateAdapterData: UpdateAdapterData): ViewEffect.ShowAdapterData {
    return ShowAdapterData(updateAdapterData.data)
  }
}
