/*
 * Pairs each dynamic menu visibility value with the merchant financing payment settings taken from
 * the Settings given at construction.
 */
package com.evmemex.page

import com.evmemex.datastore.model.CompanySettings
import com.evmemex.datastore.model.Settings
import io.reactivex.functions.Function

internal class MainPresenterBindMerchantFinancing  constructor(private val settings: Settings) : Function<Main.DynamicMenuVisibility, Pair<Main.DynamicMenuVisibility, CompanySettings.Payments.MerchantFinancing>>
 {
  /**
   * The settings path is read again on each call, not captured once when the object is built.
   */
  override fun apply(visibility: Main.DynamicMenuVisibility): Pair<Main.DynamicMenuVisibility, CompanySettings.Payments.MerchantFinancing> = visibility to settings.content.companySettings.payments.merchantFinancing
}
