/*
 * Writes the dialog identifier and the optional variant key into a tracking map, then hands the
 * map to the extra-data mapping.
 */
package com.evmemex.tracking

internal class TrackingObjectDialogMapping(
  private val identifier: InputIdentifier.Dialog.Identifier,
  private val variantKey: String?,
  private val extraDataMapping: (MutableMap<String, Any?>) -> Unit
) : (MutableMap<String, Any?>) -> Unit {
  override fun invoke(map: MutableMap<String, Any?>) {
    map["dialog_identifier"] = identifier.trackingValue
    variantKey?.let { map["variant_key"] = it }
    // This runs last, so it can overwrite dialog_identifier or variant_key.
    extraDataMapping.invoke(map)
  }
}
