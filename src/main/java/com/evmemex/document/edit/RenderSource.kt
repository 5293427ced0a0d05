/*
 * Bundles the document, settings, money context, edit features and setup-email flag so they travel
 * together as one render input.
 */
package com.evmemex.document.edit

import com.evmemex.datastore.model.Document
import com.evmemex.datastore.model.FeatureSet
import com.evmemex.datastore.model.I2gMoneyContext
import com.evmemex.datastore.model.Settings

data class RenderSource(
    val document: Document,
    val settings: Settings,
    val i2gMoneyContext: I2gMoneyContext,
    val features: FeatureSet.EDIT_DOCUMENT,
    val hasSentSetupPaymentsOptionEmail: Boolean
)
