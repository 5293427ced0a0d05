/*
 * Describes a company's profile: name, contact and legal details, address and industry. The
 * creator's initBlock only gives subIndustries an empty ArrayList, and the other properties get no
 * value there.
 */
package com.evmemex.datastore.model

interface CompanyInfo: Entity {
    val companyName: String
    val description: String?
    val contactDetails: List<KeyValue>
    val numOfEmployees: String?
    val industry: String?
    val subIndustries: List<String>
    val address: String?
    val addressData: AddressData?
    val additionalInformation: String?
    val legalInfo: LegalInfo?
    val legalRegistrations: List<KeyValue>?

    companion object : EntityCreator<CompanyInfo, MutableCompanyInfo> by EntityClassInfoEntityCreator<CompanyInfo, MutableCompanyInfo>(CompanyInfo::class) {
        override val initBlock: MutableCompanyInfo.() -> Unit = {
            subIndustries = arrayListOf()
        }
    }
}
