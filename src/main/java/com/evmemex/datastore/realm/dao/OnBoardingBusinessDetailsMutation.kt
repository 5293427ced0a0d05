/*
 * Copies onboarding input into settings as a function object, overwriting the company name and the
 * free-text company address.
 */
package com.evmemex.datastore.realm.dao

import com.evmemex.datastore.model.MutableSettings

internal class OnBoardingBusinessDetailsMutation(
  private val businessName: String,
  private val businessAddress: String
) : (MutableSettings) -> Unit {

  override fun invoke(mutate: MutableSettings) {
    mutate.content.companyInfo.companyName = businessName
    mutate.content.companyInfo.address = businessAddress
  }
}
