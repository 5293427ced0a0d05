/*
 * Applies OFAC details to settings as a function object. It writes the trading name into the
 * company name, then sets the legal name and the legal address, creating the legal info and
 * address records first if they are absent.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.MutableSettings

internal class OfacDetailsMutation(
  private val doingBusinessAs: String,
  private val dao: RealmSettingsDao,
  private val legalName: String,
  private val legalAddress: String,
  private val legalAddressVendorId: String,
  private val legalAddressBreakdown: AddressData.Breakdown?
) : (MutableSettings) -> Unit {

  override fun invoke(mutate: MutableSettings) {
    mutate.content.companyInfo.companyName = doingBusinessAs
    with(dao) {
      mutate.content.companyInfo.getOrCreateLegalInfo().also {
        it.legalName = legalName
        // The inner it is the address and shadows the legal info; a null breakdown clears any
        // stored breakdown.
        it.getOrCreateAddress().also {
          it.text = legalAddress
          it.vendorId = legalAddressVendorId
          it.breakdown = legalAddressBreakdown
        }
      }
    }
  }
}
