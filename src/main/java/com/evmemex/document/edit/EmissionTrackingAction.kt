/*
 * Maps a payment-info emission, along with settings and an edit-document feature set, to a
 * button-tap tracking action.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.Settings
import com.evmemex.tracking.TrackingAction

private object EmissionTrackingAction :
    (Triple<PaymentInfoEmission, Settings, FeatureSet.EDIT_DOCUMENT>) -> TrackingAction {
    override fun invoke(
        emissionSettingsFeatureSet: Triple<PaymentInfoEmission, Settings, FeatureSet.EDIT_DOCUMENT>
    ): TrackingAction {
        // Only the first component is destructured, so the settings and feature set never affect
        // the result.
        val (emission) = emissionSettingsFeatureSet
        return TrackingAction.ButtonTapped(emission.trackingId)
    }
}
