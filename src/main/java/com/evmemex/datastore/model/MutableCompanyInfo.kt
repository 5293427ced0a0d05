/*
 * Writable company info with address, name, description, industry, legal info and sub-industries.
 * Contact details and legal registrations are val lists of mutable key-value pairs: their entries
 * can be edited, but the lists cannot be reassigned.
 */
package com.evmemex.datastore.model

interface MutableCompanyInfo: MutableEntity, CompanyInfo {
    override var address: String
    override var addressData: AddressData?
    override var additionalInformation: String
    override var companyName: String
    override val contactDetails: List<MutableKeyValue>
    override var description: String?
    override var industry: String?
    override var legalInfo: MutableLegalInfo?
    override val legalRegistrations: List<MutableKeyValue>
    override var numOfEmployees: String?
    override var subIndustries: List<String>
}
