/*
 * Two eligibility checks on the email feature set read the same experiment's String payload and
 * test it against a lowercase group of variant names; VARIANT and NEW_TEMPLATE_WITHOUT_PDF fall in
 * both groups.
 */
package com.evmemex.datastore.model.feature.payload

import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.hasWriteAccessWithPayload
import com.evmemex.deeplink.generated.emailPdfRemovalExperiment

fun FeatureSet.EMAIL.isEligibleForEmailPdfRemoval() =
    this.emailPdfRemovalExperiment.hasWriteAccessWithPayload<String> {
        noPdfGroup.contains(it)
    }

fun FeatureSet.EMAIL.isEligibleForRevisedEmailCopy() =
    this.emailPdfRemovalExperiment.hasWriteAccessWithPayload<String> {
        newEmailTemplateGroup.contains(it)
    }

/**
 * Names are lowercased, so a payload of new_template_without_pdf matches NEW_TEMPLATE_WITHOUT_PDF;
 * list contains compares by equality and is case-sensitive.
 */
private val noPdfGroup = listOf(
    EmailPdfRemovalPayloadVariations.VARIANT,
    EmailPdfRemovalPayloadVariations.NEW_TEMPLATE_WITHOUT_PDF
).map { it.name.lowercase() }

private val newEmailTemplateGroup = listOf(
    EmailPdfRemovalPayloadVariations.VARIANT,
    EmailPdfRemovalPayloadVariations.NEW_TEMPLATE_WITH_PDF,
    EmailPdfRemovalPayloadVariations.NEW_TEMPLATE_WITHOUT_PDF
).map { it.name.lowercase() }
