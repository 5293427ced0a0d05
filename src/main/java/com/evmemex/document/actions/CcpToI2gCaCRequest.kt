/*
 * Maps an I2gCcp to an I2gCaC sync request carrying only its educationType.
 */
package com.evmemex.document.actions

import com.evmemex.document.actions.DocumentActions.Presenter

internal val CcpToI2gCaCRequest =
    { i2gCcp: ChargeACardProviderInfo.I2gCcp ->
        Presenter.DocumentSyncRequest.I2gCaC(i2gCcp.educationType)
    }
