/*
 * Contract for reading and writing onboarding state: account, legal and customer details,
 * payments, enabled features and the MFA setting. Every member suspends, so callers need a
 * coroutine.
 */
package com.evmemex.ftu.data

import com.evmemex.datastore.model.AddressData
import com.evmemex.datastore.model.CompanySettings

interface FtuAccountOnboardingRepository {
    suspend fun getAccountOnboardingData(): AccountOnBoardingInfoData
    suspend fun getPayments(): CompanySettings.Payments
    /**
     * This result is nullable, unlike getAccountOnboardingData, so callers must handle absent
     * legal data.
     */
    suspend fun getAccountOnboardingLegalData(): AccountOnboardingLegalData?
    suspend fun isUsUser(): Boolean
    /**
     * The return type is nested in the implementation class, so this interface depends on that
     * class.
     */
    suspend fun getEnabledFeatures(): FtuAccountOnboardingRepositoryImpl.EnabledFeaturesData
    suspend fun getMFASetting(): Boolean
    suspend fun shouldRemindMfaSubscriberAddNumber(): Boolean
    suspend fun refreshPhoneNumber()
    suspend fun updateMFASetting(checked: Boolean)
    suspend fun saveAccountInfo()
    suspend fun getAccountOnboardingCustomerData(): AccountOnboardingCustomerData?
    suspend fun updateBusinessDetails(
        businessName: String?,
        businessAddress: String?,
        businessPhone: String?,
        businessUrl: String?
    )
    suspend fun updateBusinessLegalDetails(
        businessLegalName: String?,
        businessLegalPhone: String?,
        businessLegalAddress: String?,
        businessLegalAddressVendorId: String?,
        businessLegalAddressBreakdown: AddressData.Breakdown?
    )
    suspend fun updatePaymentOptions(paymentOptions: List<String>)
}
