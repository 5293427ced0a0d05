/*
 * Keeps an unbound property reference to the fob label of mutable preset rendering labels.
 */
package com.evmemex.settings

import com.evmemex.datastore.model.MutableDocumentPresetSettings

private val shippingDetailsFob = MutableDocumentPresetSettings.MutableRendering.MutableLabels::fob
