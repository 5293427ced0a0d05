/*
 * Maps card payment settings to a button-tapped tracking action, with the identifier derived from
 * those settings by the card payment button identifier helper.
 */
package com.evmemex.document.edit

import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpButtonIdentifier
import com.evmemex.payments.i2gmoney.ccp.data.I2gCcpSettings
import com.evmemex.tracking.TrackingAction

internal object CcpSettingsTrackingMapper : (I2gCcpSettings) -> TrackingAction {

    override fun invoke(settings: I2gCcpSettings): TrackingAction {
        return TrackingAction.ButtonTapped(I2gCcpButtonIdentifier.getIdentifier(settings))
    }
}
