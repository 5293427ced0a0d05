/*
 * Combines one document, the settings and the document-action feature set into a single
 * charge-a-card provider result. Each of the three DAO queries goes through async() and
 * takeResults(), and zip pairs their emissions in order, so a result appears only once all three
 * sources have emitted. Documents that are not invoices resolve to None, as do invoices for which
 * asInvoice or chargeCardStatus yields null.
 */
package com.evmemex.payments

import com.evmemex.datastore.model.DocumentDao
import com.evmemex.datastore.model.FeatureDao
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.SettingsDao
import com.evmemex.datastore.model.asInvoice
import com.evmemex.datastore.model.chargeCardStatus
import com.evmemex.datastore.model.feature.payload.I2gCcpChargeACardPayload
import com.evmemex.datastore.model.feature.payload.VerifyAccountPayload
import com.evmemex.datastore.model.feature.payload.isVerificationRequired
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.datastore.model.isInvoice
import com.evmemex.datastore.model.parsePayload
import com.evmemex.datastore.takeResults
import com.evmemex.deeplink.generated.chargeCardInApp
import com.evmemex.deeplink.generated.verifyAccount
import com.evmemex.deeplink.generated.adyenCac
import com.evmemex.di.getDI
import com.evmemex.document.actions.ChargeACardProviderInfo

import io.reactivex.Observable
import io.reactivex.rxkotlin.Observables

class ChargeACardRepositoryImpl(
        private val documentDao: DocumentDao = getDI().instance(),
        private val settingsDao: SettingsDao = getDI().instance(),
        private val featureDao: FeatureDao = getDI().instance()
) : ChargeACardRepository {

    // Receiver for the dependency lookups in the constructor defaults
    private companion object {}

    override fun getChargeACardProvider(documentId: String): Observable<ChargeACardProviderInfo> {

        // zip combines the nth item of each source, so a source that emits more often than the
        // others does not produce extra results, and the stream completes when any source
        // completes.
        return Observables.zip(
                documentDao.get(documentId).async().takeResults(),
                settingsDao.getSettings().async().takeResults(),
                featureDao.getByFeatureSet(FeatureSet.DOC_ACTION).async().takeResults())
                .map { (document, settings, action: FeatureSet.DOC_ACTION) ->
                    if (document.isInvoice) {
                        // Passes the verify-account check built from its payload predicate, the
                        // in-app charge write access, the Adyen variant and the settings.
                        document.asInvoice?.chargeCardStatus(
                                action.verifyAccount.hasWriteAccessWithPayload<VerifyAccountPayload> { it.isVerificationRequired() },
                                action.chargeCardInApp.hasWriteAccess,
                                getChargeACardPayload(action),
                                settings
                        ) ?: ChargeACardProviderInfo.None
                    } else {
                        ChargeACardProviderInfo.None
                    }
                }

    }

    /**
     * Gives the payload variant only when the adyenCac feature has write access; missing access, a
     * null parse result or a null variant all fall back to NOT_APPLICABLE.
     */
    private fun getChargeACardPayload(action: FeatureSet.DOC_ACTION) =
            (action
                    .adyenCac
                    .takeIf { it.hasWriteAccess }
                    ?.parsePayload<I2gCcpChargeACardPayload>())
                    ?.variant
                    ?: I2gCcpChargeACardPayload.Variant.NOT_APPLICABLE

}
