/*
 * Computes from the document, settings and features whether all supported non-ACH payment options
 * are toggled off, and pairs that flag with the settings.
 */
package com.evmemex.document

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.Feature
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.allSupportedNonACHOptionsAreToggledOff

import io.reactivex.functions.Function

internal object SaveShouldTriggerEnablementMapper :
    Function<Triple<Document, Settings, Map<Feature.Name<*>, Feature>>, Pair<Boolean, Settings>> {
    override fun apply(t: Triple<Document, Settings, Map<Feature.Name<*>, Feature>>): Pair<Boolean, Settings> {
        val (document, settings, features) = t
        // The CARD_PAYMENTS, PAYPAL_EC and STRIPE_ACH_DEBIT features are looked up by name; a
        // feature missing from the map is passed as null.
        return settings.content.companySettings.payments.allSupportedNonACHOptionsAreToggledOff(
            document,
            features[Feature.Name.CARD_PAYMENTS],
            features[Feature.Name.PAYPAL_EC],
            features[Feature.Name.STRIPE_ACH_DEBIT]
        ) to settings
    }
}
