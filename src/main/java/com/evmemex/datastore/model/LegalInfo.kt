/*
 * Models a business's legal details as Entity interfaces: legal name, entity type, phone and two
 * addresses, with nested address, phone and phone-breakdown types. Every interface has a companion
 * EntityCreator that delegates to EntityClassInfoEntityCreator with its own class and is paired
 * with a mutable counterpart under MutableLegalInfo.
 */
package com.evmemex.datastore.model

@Entity.Annotation
interface LegalInfo : Entity {

    val address: LegalAddressData?

    val addressSameAsPrimaryPlace: Boolean?

    val entityType: String?

    val legalName: String?

    val phone: LegalPhoneData?

    val primaryPlaceOfBusiness: LegalAddressData?

    companion object : EntityCreator<LegalInfo, MutableLegalInfo> by EntityClassInfoEntityCreator(LegalInfo::class) {

        // Expected entityType values; entityType is a plain nullable String, so nothing here
        // restricts it to these.
        const val SOLE_PROPRIETORSHIP = "sole_proprietorship"
        const val PARTNERSHIP = "partnership"
        const val LIMITED_LIABILITY_COMPANY = "limited_liability_company"
        const val CORPORATION = "corporation"
    }

    @Entity.Annotation
    interface LegalAddressData : Entity {

        /**
         * vendorId is the only non-null field of an address.
         */
        val breakdown: AddressData.Breakdown?

        val text: String?

        val vendorId: String

        companion object : EntityCreator<LegalAddressData, MutableLegalInfo.MutableLegalAddressData> by
        EntityClassInfoEntityCreator(LegalAddressData::class)
    }

    @Entity.Annotation
    interface LegalPhoneData : Entity {

        val breakdown: PhoneBreakdown?

        val text: String

        companion object : EntityCreator<LegalPhoneData, MutableLegalInfo.MutableLegalPhoneData> by
        EntityClassInfoEntityCreator(LegalPhoneData::class)

        @Entity.Annotation
        interface PhoneBreakdown : Entity {
            val countryCode: String?

            val number: String?

            companion object : EntityCreator<PhoneBreakdown, MutableLegalInfo.MutableLegalPhoneData.MutablePhoneBreakdown> by
            EntityClassInfoEntityCreator(PhoneBreakdown::class)
        }
    }
}
