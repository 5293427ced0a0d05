/*
 * Variant names; CONTROL and NOT_APPLICABLE join neither email eligibility group.
 */
package com.evmemex.datastore.model.feature.payload

internal enum class EmailPdfRemovalPayloadVariations {
    VARIANT,
    NEW_TEMPLATE_WITH_PDF,
    NEW_TEMPLATE_WITHOUT_PDF,
    CONTROL,
    NOT_APPLICABLE
}
