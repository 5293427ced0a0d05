/*
 * Decides whether a document action must first send the user to the industry code screen, and
 * sends navigation events to that screen and to the required business info screen.
 * isIndustryInfoCompleted turns settings, the money context and a feature flag into true, false or
 * null. shouldNavigateToIndustryScreen combines that value with the document type.
 * userActionNeedsIndustry applies the result as an Rx filter, so one stream can be split into a
 * branch that needs the industry screen and a branch that goes ahead.
 */
package com.evmemex.payments.i2gmoney.ccp.industry

import androidx.annotation.VisibleForTesting
import com.evmemex.controller.changehandler.I2GVerticalChangeHandler
import com.evmemex.datastore.model.CompanyInfo
import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.DocumentType
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings
import com.evmemex.datastore.model.docType
import com.evmemex.datastore.model.hasReadAccess
import com.evmemex.datastore.model.hasWriteAccess
import com.evmemex.deeplink.generated.i2gCcp
import com.evmemex.deeplink.generated.i2g_money_kyc_industry_code
import com.evmemex.ftu.RequiredBusinessInfoRoutes
import com.evmemex.rx.Bus
import com.evmemex.rx.Quint
import io.reactivex.Observable

object IndustryCodeNeededHelper {

    /**
     * Only invoices and estimates can ask for an industry code; every other type skips the check.
     */
    fun isIndustryApplicable(documentType: DocumentType): Boolean {
        return documentType == DocumentType.INVOICE || documentType == DocumentType.ESTIMATE
    }

    // Returns null when there is no CCP application or the outcome can't be determined
    fun isIndustryInfoCompleted(
        settings: Settings,
        latestMoneyContext: I2gMoneyContext,
        industryAndCcpFeatureEnabled: Boolean
    ): Boolean? {
        // If i2gMoney, ccp or the status is missing, the status counts as NOT_APPLIED, and the
        // result is null.
        val i2gMoneyApplicationStatus = settings.content.companySettings.payments.i2gMoney?.ccp?.applicationStatus
            ?: CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.NOT_APPLIED
        return try {
            when {
                i2gMoneyApplicationStatus == CompanySettings.Payments.I2gMoney.CcpSettings.ApplicationStatus.NOT_APPLIED -> null
                // The true case is tested before the false case. Company name, legal name and
                // address text all set, the feature on and a NAICS code set gives true, even on
                // bill rails.
                isRequiredInfoCompleted(settings.content.companyInfo) && industryAndCcpFeatureEnabled &&
                        latestMoneyContext.ccpDetails.naicsCode.isNullOrBlank().not() -> true
                // False needs the feature on and bill rails, with the true case not met. For
                // example, a blank NAICS code on BILL_RAILS gives false, while the same blank code
                // on other rails gives null.
                industryAndCcpFeatureEnabled &&
                        latestMoneyContext.ccpDetails.paymentRails == I2gMoneyContext.CcpDetails.PaymentRails.BILL_RAILS -> false
                else -> null
            }
        } catch (e: Exception) {
            // Any exception while reading the context gives the same null as an unknown outcome.
            null
        }
    }

    /**
     * A null legalInfo or address counts as blank, so the check fails.
     */
    fun isRequiredInfoCompleted(companyInfo: CompanyInfo): Boolean {
        return companyInfo.companyName.isNullOrBlank().not() &&
                companyInfo.legalInfo?.legalName.isNullOrBlank().not() &&
                companyInfo.legalInfo?.address?.text.isNullOrBlank().not()
    }

    fun navigateToIndustryScreen(
        navigation: Bus<Bus.Navigation.Event>,
        isFromOfac: Boolean = false
    ) {
        // isFromOfac is passed on to the route, so the same screen can be opened from the OFAC
        // flow.
        val controller = IndustryCodeRoutes.getController(isFromOfac)

        navigation.send(
            Bus.Navigation.Event.GoTo(
                controller,
                changeHandler = I2GVerticalChangeHandler(),
                requestCode = REQUEST_CODE_INDUSTRY_CODE
            )
        )
    }

    /**
     * Only a definite false from isIndustryInfoCompleted leads to navigation; null never does.
     * Example: an invoice with an application in place, the feature on, no NAICS code and
     * BILL_RAILS gives true.
     */
    @VisibleForTesting
    internal fun shouldNavigateToIndustryScreen(
        latestDocument: Document,
        latestSettings: Settings,
        latestMoneyContext: I2gMoneyContext,
        featureSet: FeatureSet.DOC_ACTION
    ): Boolean {
        return with(
            IndustryCodeNeededHelper
        ) {
            isIndustryApplicable(documentType = latestDocument.docType) &&
                    isIndustryInfoCompleted(
                        latestSettings,
                        latestMoneyContext,
                        industryAndCcpFeatureEnabled = featureSet.i2g_money_kyc_industry_code.hasWriteAccess &&
                                featureSet.i2gCcp.hasReadAccess
                    ) == false
        }
    }

    /**
     * With positiveIndustryCheck true, the filter keeps the emissions that need the industry
     * screen; with false, it keeps the rest. The first element T passes through unchanged.
     */
    fun <T> Observable<Quint<T, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>>.userActionNeedsIndustry(
        @Suppress("SameParameterValue") positiveIndustryCheck: Boolean
    ): Observable<Quint<T, Document, Settings, I2gMoneyContext, FeatureSet.DOC_ACTION>> {
        return this.filter { (_, latestDocument, latestSettings, latestMoneyContext, featureSet) ->
            when {
                positiveIndustryCheck -> {
                    shouldNavigateToIndustryScreen(latestDocument, latestSettings, latestMoneyContext, featureSet)
                }

                else -> {
                    !shouldNavigateToIndustryScreen(latestDocument, latestSettings, latestMoneyContext, featureSet)
                }
            }
        }
    }

    fun navigateToOfacScreen(
        navigation: Bus<Bus.Navigation.Event>,
        documentId: String,
        documentType: DocumentType
    ) {
        val controller = RequiredBusinessInfoRoutes.getController(
            documentId = documentId,
            documentType = documentType
        )

        navigation.send(
            Bus.Navigation.Event.GoTo(
                controller,
                changeHandler = I2GVerticalChangeHandler(),
                requestCode = REQUEST_CODE_OFAC
            )
        )
    }
    /**
     * Distinct codes let the caller tell an industry-screen result from an OFAC-screen result.
     */
    private const val REQUEST_CODE_INDUSTRY_CODE = 444993
    private const val REQUEST_CODE_OFAC = 444992
}
