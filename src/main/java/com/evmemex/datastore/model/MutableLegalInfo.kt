/*
 * Writable legal details whose address, phone and place-of-business parts are typed with the
 * nested mutable interfaces, so each can be edited in place or cleared with null.
 */
package com.evmemex.datastore.model

interface MutableLegalInfo: MutableEntity, LegalInfo
{
	override var address: MutableLegalInfo.MutableLegalAddressData?
	override var addressSameAsPrimaryPlace: Boolean?
	override var entityType: String?
	override var legalName: String?
	override var phone: MutableLegalInfo.MutableLegalPhoneData?
	override var primaryPlaceOfBusiness: MutableLegalInfo.MutableLegalAddressData?

	interface MutableLegalAddressData: MutableEntity, LegalInfo.LegalAddressData
	{
		override var breakdown: AddressData.Breakdown?
		override var text: String?
		override var vendorId: String
	}
	interface MutableLegalPhoneData: MutableEntity, LegalInfo.LegalPhoneData
	{
		interface MutablePhoneBreakdown: MutableEntity, LegalInfo.LegalPhoneData.PhoneBreakdown

		override var text: String
	}
}
