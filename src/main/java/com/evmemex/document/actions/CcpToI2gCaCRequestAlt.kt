/*
 * Builds the same I2gCaC sync request as CcpToI2gCaCRequest, from the provider's educationType.
 */
package com.evmemex.document.actions

import com.evmemex.document.actions.DocumentActions.Presenter

internal val CcpToI2gCaCRequestAlt =
    { i2gCcp: ChargeACardProviderInfo.I2gCcp ->
        Presenter.DocumentSyncRequest.I2gCaC(i2gCcp.educationType)
    }
